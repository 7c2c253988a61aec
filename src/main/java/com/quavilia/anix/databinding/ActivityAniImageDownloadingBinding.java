/*
 * Binds the six required children of the activity_ani__image__downloading_ layout to typed final
 * fields on a LinearLayout root. inflate creates the tree and calls bind, which searches below the
 * root for each id in a fixed order. bind builds the binding only when all six views are present;
 * otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityAniImageDownloadingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RecyclerView subCategoryRecycler;

  private ActivityAniImageDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ProgressBar bar,
      @NonNull RecyclerView imageRecycler, @NonNull TextView msg, @NonNull ImageView search,
      @NonNull RecyclerView subCategoryRecycler) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.bar = bar;
    this.imageRecycler = imageRecycler;
    this.msg = msg;
    this.search = search;
    this.subCategoryRecycler = subCategoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAniImageDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAniImageDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout's own root; the parent still supplies layout parameters and
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ani__image__downloading_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAniImageDownloadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in this order, so missing both bar and search reports bar.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.bar;
      // Looked up only after autoCompleteTextView has been found, as every lookup here depends on
      // the previous one succeeding.
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.image_recycler;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sub_category_recycler;
      RecyclerView subCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecycler == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast throws ClassCastException when the root is
      // not a LinearLayout.
      return new ActivityAniImageDownloadingBinding((LinearLayout) rootView, autoCompleteTextView,
          bar, imageRecycler, msg, search, subCategoryRecycler);
    }
    // For example, a missing msg gives "Missing required view with ID: com.quavilia.anix:id/msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
