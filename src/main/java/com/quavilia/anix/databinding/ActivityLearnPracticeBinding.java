/*
 * Binds the activity_learn_practice layout to typed fields. inflate creates the view tree and
 * passes it to bind, which looks up the include_layout, recyclerview and t children by id. bind
 * wraps the two included sections in their own binding classes. Callers keep the returned object
 * and read its public fields, and getRoot gives the RelativeLayout root to attach. If any required
 * child is missing from the tree, bind throws instead of returning a partial binding.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityLearnPracticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityLoadingLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppToolbarHomeBinding t;

  private ActivityLearnPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityLoadingLayoutBinding includeLayout,
      @NonNull RecyclerView recyclerview, @NonNull AppToolbarHomeBinding t) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.recyclerview = recyclerview;
    this.t = t;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_learn_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // ActivityLoadingLayoutBinding.bind checks the included section's own children. It can throw
      // naming one of them, such as refresh, before this method ever reaches recyclerview.
      ActivityLoadingLayoutBinding binding_includeLayout = ActivityLoadingLayoutBinding.bind(includeLayout);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }
      AppToolbarHomeBinding binding_t = AppToolbarHomeBinding.bind(t);

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityLearnPracticeBinding((RelativeLayout) rootView, binding_includeLayout,
          recyclerview, binding_t);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing recyclerview is
    // reported by its entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
