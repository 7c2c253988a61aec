/*
 * Holds typed references into ar_catgory_home_layout: a RelativeLayout root containing the
 * ImageViews imageview and layout and the TextView title. Instances come only from bind, reached
 * directly or through either inflate overload. Every field is non-null once construction succeeds.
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

public final class ArCatgoryHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView layout;

  @NonNull
  public final TextView title;

  private ArCatgoryHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArCatgoryHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArCatgoryHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ar_catgory_home_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArCatgoryHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either yields its view or records the missing ID and breaks out of this
    // block, which skips the constructor call. The recorded ID is then used after the block.
    missingId: {
      ImageView imageview = ViewBindings.findChildViewById(rootView, R.id.imageview);
      if (imageview == null) {
        id = R.id.imageview;
        break missingId;
      }
      ImageView layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast assumes the layout root is a RelativeLayout; a view of another type throws
      // ClassCastException here.
      return new ArCatgoryHomeLayoutBinding((RelativeLayout) rootView, imageview, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
