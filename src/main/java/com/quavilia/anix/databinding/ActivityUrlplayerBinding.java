/*
 * Wraps the activity_urlplayer layout, exposing its ConstraintLayout root and the WebView with id
 * my_wb as typed fields. inflate creates the tree, optionally attaches it to a parent, and hands
 * the root to bind. bind returns a binding only when that WebView is found and otherwise throws,
 * naming the missing id.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityUrlplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView myWb;

  private ActivityUrlplayerBinding(@NonNull ConstraintLayout rootView, @NonNull WebView myWb) {
    this.rootView = rootView;
    this.myWb = myWb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root; the parent only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_urlplayer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlplayerBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing by its resource name.
    int id;
    missingId: {
      WebView myWb = ViewBindings.findChildViewById(rootView, R.id.my_wb);
      if (myWb == null) {
        id = R.id.my_wb;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUrlplayerBinding((ConstraintLayout) rootView, myWb);
    }
    // A missing WebView produces "Missing required view with ID: <package>:id/my_wb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
