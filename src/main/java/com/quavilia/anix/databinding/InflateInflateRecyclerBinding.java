/*
 * Wraps the inflate_inflate_recycler layout, a RelativeLayout root holding one ImageView named
 * inflateInflateImageview. inflate creates the tree and passes it to bind, which looks up the
 * image and builds the holder. Callers never have to cast or search for views themselves.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class InflateInflateRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inflateInflateImageview;

  private InflateInflateRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inflateInflateImageview) {
    this.rootView = rootView;
    this.inflateInflateImageview = inflateInflateImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateInflateRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateInflateRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call so the inflater returns the layout root
    // itself rather than the parent. The optional addView below then attaches it.
    View root = inflater.inflate(R.layout.inflate_inflate_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateInflateRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // There is only one lookup, so a failure message can only name inflate_inflate_imageview.
      id = R.id.inflate_inflate_imageview;
      ImageView inflateInflateImageview = ViewBindings.findChildViewById(rootView, id);
      if (inflateInflateImageview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; if it is not, the cast throws ClassCastException.
      return new InflateInflateRecyclerBinding((RelativeLayout) rootView,
          inflateInflateImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
