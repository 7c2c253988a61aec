/*
 * Wraps the inflated anistock_subcategory_inflater layout, a CardView root holding one TextView,
 * so callers get typed, non-null view references without repeated lookups. Both inflate overloads
 * lead into bind, which finds the child by ID and builds the instance. Because the constructor is
 * private, bind is the only way an instance is made.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AnistockSubcategoryInflaterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subcategory;

  private AnistockSubcategoryInflaterBinding(@NonNull CardView rootView,
      @NonNull TextView subcategory) {
    this.rootView = rootView;
    this.subcategory = subcategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnistockSubcategoryInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnistockSubcategoryInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps the inflated
    // root as the return value. Attaching is done by addView below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.anistock_subcategory_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnistockSubcategoryInflaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView subcategory = ViewBindings.findChildViewById(rootView, R.id.subcategory);
      if (subcategory == null) {
        id = R.id.subcategory;
        break missingId;
      }

      return new AnistockSubcategoryInflaterBinding((CardView) rootView, subcategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
