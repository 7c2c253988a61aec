/*
 * Binds the activity_loading_layout layout: four TextViews, the closeLayout and loadingLayout
 * containers, a ProgressBar and the notfound ImageView, all under a RelativeLayout root. It can be
 * used directly through inflate or bind. It is also used as a nested binding:
 * ActivityLearnPracticeBinding and ActivityLibraryCategoryBinding call bind on their
 * include_layout view. All eight ids must resolve, or bind throws.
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

public final class ActivityLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView ab;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final ImageView notfound;

  @NonNull
  public final TextView refresh;

  /**
   * Private, so every instance comes from bind, which has already checked all eight views for
   * null.
   */
  private ActivityLoadingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
      @NonNull TextView ab, @NonNull TextView close, @NonNull RelativeLayout closeLayout,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar myProgressBar,
      @NonNull ImageView notfound, @NonNull TextView refresh) {
    this.rootView = rootView;
    this.a = a;
    this.ab = ab;
    this.close = close;
    this.closeLayout = closeLayout;
    this.loadingLayout = loadingLayout;
    this.myProgressBar = myProgressBar;
    this.notfound = notfound;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout parameters; addView below attaches on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from an including binding, rootView is the include's root, so these lookups search
   * only inside that included tree.
   */
  @NonNull
  public static ActivityLoadingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.ab;
      TextView ab = ViewBindings.findChildViewById(rootView, id);
      if (ab == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // R.id.my_progressBar maps to the field myProgressBar, while closeLayout and loadingLayout
      // keep their id spelling as field names.
      id = R.id.my_progressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.notfound;
      ImageView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      // refresh is checked last, so its absence is only reported once every earlier view was
      // found.
      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the root, including an included root, to be a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityLoadingLayoutBinding((RelativeLayout) rootView, a, ab, close, closeLayout,
          loadingLayout, myProgressBar, notfound, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
