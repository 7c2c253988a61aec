/*
 * Binds the activity_library__category_ layout. inflate creates the tree, and bind looks up
 * imageview, include_layout and recyclerview. include_layout is wrapped in an
 * ActivityLoadingLayoutBinding so its children are reachable through includeLayout. The returned
 * object holds these as final fields alongside the LinearLayout root. bind throws rather than
 * returning when any of them is absent.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityLibraryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * A nested binding rather than a View; its own getRoot gives the included RelativeLayout.
   */
  @NonNull
  public final ActivityLoadingLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityLibraryCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageview, @NonNull ActivityLoadingLayoutBinding includeLayout,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.includeLayout = includeLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so only on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_library__category_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include is bound before recyclerview is checked, so a missing view inside the included
      // section is reported even when recyclerview is also missing.
      ActivityLoadingLayoutBinding binding_includeLayout = ActivityLoadingLayoutBinding.bind(includeLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityLibraryCategoryBinding((LinearLayout) rootView, imageview, binding_includeLayout,
          recyclerview);
    }
    // For a missing imageview, id still holds R.id.imageview and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
