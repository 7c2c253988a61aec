/*
 * Wraps the activity_testing_ layout, exposing its RelativeLayout root and the Button with id
 * cast. inflate builds the tree, optionally attaches it, and passes the root to bind. bind returns
 * a binding only if that button is found and otherwise throws, naming the id.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityTestingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cast;

  private ActivityTestingBinding(@NonNull RelativeLayout rootView, @NonNull Button cast) {
    this.rootView = rootView;
    this.cast = cast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The trailing underscore in activity_testing_ comes from the layout file name; attachToRoot
    // is false so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_testing_, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestingBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing by its resource name.
    int id;
    missingId: {
      Button cast = ViewBindings.findChildViewById(rootView, R.id.cast);
      if (cast == null) {
        id = R.id.cast;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityTestingBinding((RelativeLayout) rootView, cast);
    }
    // A missing cast button gives "Missing required view with ID: <package>:id/cast".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
