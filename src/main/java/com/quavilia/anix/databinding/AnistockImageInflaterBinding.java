/*
 * Binds the anistock_image_inflater layout, a CardView root with a TextView category, an ImageView
 * imageview and a TextView title. Both inflate overloads inflate the layout and defer to bind.
 * bind resolves the three ids in that order. If one is missing, it throws a NullPointerException
 * naming the first absent id; otherwise it casts the root and builds the binding.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AnistockImageInflaterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  private AnistockImageInflaterBinding(@NonNull CardView rootView, @NonNull TextView category,
      @NonNull ImageView imageview, @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.imageview = imageview;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnistockImageInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnistockImageInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, if requested, happens in
    // the addView below.
    View root = inflater.inflate(R.layout.anistock_image_inflater, parent, false);
    // A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnistockImageInflaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The imageview id is also looked up by AnistockFilterInflateBinding. Each lookup searches
      // only under the rootView it is given, so the two bindings never pick up each other's views.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast is the last step, so a root of another type fails with a
      // ClassCastException only after all three lookups succeed.
      return new AnistockImageInflaterBinding((CardView) rootView, category, imageview, title);
    }
    // If category and title are both missing, only category is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
