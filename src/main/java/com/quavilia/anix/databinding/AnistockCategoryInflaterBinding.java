/*
 * Binds the anistock_category_inflater layout to an ImageView, categoryImage, and a TextView,
 * categoryName. Unlike a binding with a typed root, it keeps the root as a plain View and never
 * casts it, so bind accepts a root of any view type. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks category_image and then category_name, throwing a
 * NullPointerException that names the first one missing.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AnistockCategoryInflaterBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot offers only View methods and no cast is needed when building the
   * binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  private AnistockCategoryInflaterBinding(@NonNull View rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnistockCategoryInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnistockCategoryInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by the addView
    // below, and only when it is requested.
    View root = inflater.inflate(R.layout.anistock_category_inflater, parent, false);
    // attachToParent set to true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnistockCategoryInflaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Since the root is never cast, the only way bind can fail is a missing category_image or
      // category_name, or a view under one of those ids that is not of the expected type.
      return new AnistockCategoryInflaterBinding(rootView, categoryImage, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
