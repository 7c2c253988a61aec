/*
 * Binds the inflate_learn_practive layout: three TextViews named bookname, desc and page, plus an
 * ImageView named image, under a RelativeLayout root. bind finds each view by ID in that order and
 * builds the holder only when all four exist. Otherwise it throws, naming the first one that is
 * absent. The static inflate overloads are the usual entry point, while bind alone serves a tree
 * inflated elsewhere.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class InflateLearnPractiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView page;

  private InflateLearnPractiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookname,
      @NonNull TextView desc, @NonNull ImageView image, @NonNull TextView page) {
    this.rootView = rootView;
    this.bookname = bookname;
    this.desc = desc;
    this.image = image;
    this.page = page;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateLearnPractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateLearnPractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_learn_practive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateLearnPractiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id is set again before every lookup, so after a break its value always matches the view that
    // was not found. For example, if bookname was present and desc was not, the message names
    // desc.
    missingId: {
      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      return new InflateLearnPractiveBinding((RelativeLayout) rootView, bookname, desc, image, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
