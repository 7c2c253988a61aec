/*
 * Binds a view tree inflated from the activity_video_book_ layout, keeping its root RelativeLayout
 * and five child views found by id. The inflate overloads build the tree and pass its root to
 * bind. bind resolves every child in a fixed order and calls the private constructor only when all
 * five are present; otherwise it throws a NullPointerException naming the first missing id. All
 * references are final and set once.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityVideoBookBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and it is exposed
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final RecyclerView ncertRecyclerview;

  @NonNull
  public final TextView ncertTitle;

  @NonNull
  public final TextView ncertTitle2;

  private ActivityVideoBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout a, @NonNull ExpandableListView expandableListView,
      @NonNull RecyclerView ncertRecyclerview, @NonNull TextView ncertTitle,
      @NonNull TextView ncertTitle2) {
    this.rootView = rootView;
    this.a = a;
    this.expandableListView = expandableListView;
    this.ncertRecyclerview = ncertRecyclerview;
    this.ncertTitle = ncertTitle;
    this.ncertTitle2 = ncertTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params, which the caller must add to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it. Attaching is done separately so
    // that bind receives the layout root and not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_video_book_, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // Lookups run in the order a, expandableListView, ncert_recyclerview, ncert_title,
    // ncert_title2. For example, if ncert_title is missing, id is left at its value, ncert_title2
    // is never searched, and the message names ncert_title.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ncert_recyclerview;
      RecyclerView ncertRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ncertRecyclerview == null) {
        break missingId;
      }

      id = R.id.ncert_title;
      TextView ncertTitle = ViewBindings.findChildViewById(rootView, id);
      if (ncertTitle == null) {
        break missingId;
      }

      id = R.id.ncert_title2;
      TextView ncertTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ncertTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityVideoBookBinding((RelativeLayout) rootView, a, expandableListView,
          ncertRecyclerview, ncertTitle, ncertTitle2);
    }
    // The numeric id is converted to its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
