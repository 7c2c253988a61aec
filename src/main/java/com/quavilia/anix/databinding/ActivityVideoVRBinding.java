/*
 * Binds a view tree inflated from activity_video__v_r_ to its LinearLayout root and two VideoView
 * children found under the ids v1 and v2. The inflate overloads build the tree and hand the root
 * to bind. bind checks both ids in order and throws a NullPointerException naming the first one
 * not found.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityVideoVRBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView v1;

  @NonNull
  public final VideoView v2;

  private ActivityVideoVRBinding(@NonNull LinearLayout rootView, @NonNull VideoView v1,
      @NonNull VideoView v2) {
    this.rootView = rootView;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoVRBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoVRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while addView below
    // does the attaching so that bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_video__v_r_, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoVRBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // If v1 is missing, v2 is never searched and the message names v1's id. If only v2 is missing,
    // v1 is found and then dropped when the exception is thrown.
    missingId: {
      id = R.id.v1;
      VideoView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      VideoView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVideoVRBinding((LinearLayout) rootView, v1, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
