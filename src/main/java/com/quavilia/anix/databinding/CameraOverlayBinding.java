/*
 * Binds camera_overlay, whose RelativeLayout root contains an ImageView bookImage, a TextView
 * bookName and a ProgressBar loadingIndicator. Callers either inflate the layout through the
 * inflate overloads or pass an already inflated view to bind. In both cases bind checks the three
 * IDs in order and returns a holder whose fields point to those views for the life of the binding.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class CameraOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ProgressBar loadingIndicator;

  private CameraOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView bookName, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookName = bookName;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is generic, so its result is assigned straight to ImageView. A view of a
      // different class under this ID would throw ClassCastException at this assignment.
      ImageView bookImage = ViewBindings.findChildViewById(rootView, R.id.bookImage);
      if (bookImage == null) {
        id = R.id.bookImage;
        break missingId;
      }
      TextView bookName = ViewBindings.findChildViewById(rootView, R.id.book_name);
      if (bookName == null) {
        id = R.id.book_name;
        break missingId;
      }
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading_indicator);
      if (loadingIndicator == null) {
        id = R.id.loading_indicator;
        break missingId;
      }
      return new CameraOverlayBinding((RelativeLayout) rootView, bookImage, bookName,
          loadingIndicator);
    }
    // Thrown only after one lookup fails. The message carries the full resource name of that ID,
    // for example one ending in id/book_name if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
