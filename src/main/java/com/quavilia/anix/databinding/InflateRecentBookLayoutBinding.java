/*
 * Wraps the inflate_recent_book_layout layout, an ImageView and a TextView under a RelativeLayout
 * root. inflate creates the tree and passes it to bind, which looks up book_imageview and then
 * book_name. It builds the holder only if both exist.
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

public final class InflateRecentBookLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImageview;

  @NonNull
  public final TextView bookName;

  private InflateRecentBookLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookImageview, @NonNull TextView bookName) {
    this.rootView = rootView;
    this.bookImageview = bookImageview;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateRecentBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateRecentBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching happens through the addView below.
    // Asking to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.inflate_recent_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateRecentBookLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If both views were absent, only book_imageview would be named, because the first failed
    // lookup ends the block.
    missingId: {
      id = R.id.book_imageview;
      ImageView bookImageview = ViewBindings.findChildViewById(rootView, id);
      if (bookImageview == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. If it is not, the cast throws ClassCastException after
      // both lookups have passed.
      return new InflateRecentBookLayoutBinding((RelativeLayout) rootView, bookImageview,
          bookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
