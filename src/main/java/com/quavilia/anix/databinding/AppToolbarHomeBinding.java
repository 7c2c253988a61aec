/*
 * Binds app_toolbar_home, whose root is an AppBarLayout, to typed references for two image views,
 * a title text view and a Toolbar. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and hands the root to bind. bind looks up home, mycart, title and
 * toolbar in that order and fails on the first absent one.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView mycart;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private AppToolbarHomeBinding(@NonNull AppBarLayout rootView, @NonNull ImageView home,
      @NonNull ImageView mycart, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.home = home;
    this.mycart = mycart;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView home = ViewBindings.findChildViewById(rootView, R.id.home);
      if (home == null) {
        id = R.id.home;
        break missingId;
      }
      ImageView mycart = ViewBindings.findChildViewById(rootView, R.id.mycart);
      if (mycart == null) {
        id = R.id.mycart;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      return new AppToolbarHomeBinding((AppBarLayout) rootView, home, mycart, title, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
