/*
 * Wraps the activity_school_management layout, giving callers its ConstraintLayout root and its
 * WebView as typed fields. Either inflate overload builds the view tree and passes the root to
 * bind. bind looks up the WebView by id and either returns a new instance or throws when the view
 * is absent, so a binding never holds a null view.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivitySchoolManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView myWeb;

  private ActivitySchoolManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView myWeb) {
    this.rootView = rootView;
    this.myWeb = myWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so bind receives the layout root itself; parent only
    // supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_school_management, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolManagementBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing by its resource name.
    int id;
    missingId: {
      WebView myWeb = ViewBindings.findChildViewById(rootView, R.id.my_web);
      if (myWeb == null) {
        id = R.id.my_web;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySchoolManagementBinding((ConstraintLayout) rootView, myWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
