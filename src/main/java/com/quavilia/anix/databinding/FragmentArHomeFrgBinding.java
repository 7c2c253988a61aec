/*
 * Binds the fragment_ar__home__frg layout, whose root is a NestedScrollView holding an ImageView
 * and a RecyclerView. inflate produces the tree and passes it to bind. bind checks for h first and
 * recent_recyerlview second, and throws NullPointerException naming whichever is missing first. A
 * successful bind stores the root and both children as final references.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class FragmentArHomeFrgBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView h;

  @NonNull
  public final RecyclerView recentRecyerlview;

  private FragmentArHomeFrgBinding(@NonNull NestedScrollView rootView, @NonNull ImageView h,
      @NonNull RecyclerView recentRecyerlview) {
    this.rootView = rootView;
    this.h = h;
    this.recentRecyerlview = recentRecyerlview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArHomeFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArHomeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here; attaching happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ar__home__frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArHomeFrgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Looked up only after h was found; if both views are missing, the message names h.
      id = R.id.recent_recyerlview;
      RecyclerView recentRecyerlview = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyerlview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentArHomeFrgBinding((NestedScrollView) rootView, h, recentRecyerlview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
