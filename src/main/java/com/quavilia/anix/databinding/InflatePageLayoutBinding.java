/*
 * Wraps the inflate_page_layout layout: two ImageViews named bookDetailsImage and pageDelete and a
 * TextView named pageTitle, under a RelativeLayout root. inflate builds and binds in one step.
 * bind checks all three IDs before the private constructor runs, so each field refers to a view
 * inside the same tree that getRoot returns.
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

public final class InflatePageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookDetailsImage;

  @NonNull
  public final ImageView pageDelete;

  @NonNull
  public final TextView pageTitle;

  private InflatePageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookDetailsImage, @NonNull ImageView pageDelete,
      @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.bookDetailsImage = bookDetailsImage;
    this.pageDelete = pageDelete;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view and returning the parent. The
    // addView below attaches it when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups go book_details_image, page_delete, then page_title. If pageDelete is absent,
    // the message names page_delete and pageTitle is never searched for.
    missingId: {
      id = R.id.book_details_image;
      ImageView bookDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsImage == null) {
        break missingId;
      }

      id = R.id.page_delete;
      ImageView pageDelete = ViewBindings.findChildViewById(rootView, id);
      if (pageDelete == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      return new InflatePageLayoutBinding((RelativeLayout) rootView, bookDetailsImage, pageDelete,
          pageTitle);
    }
    // id still holds the lookup that failed, because the break leaves the block right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
