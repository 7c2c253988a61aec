/*
 * Binds the activity_a_r__offline__sourec__list layout's views to typed fields, including a nested
 * AppToolbarHomeBinding for the child with id a. inflate builds the tree and calls bind. bind
 * checks the three required ids in order, builds the nested binding from the first, and throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityAROfflineSourecListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppToolbarHomeBinding a;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final RecyclerView sourceListRecycler;

  private ActivityAROfflineSourecListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarHomeBinding appToolbar, @NonNull ImageView sourceImage,
      @NonNull RecyclerView sourceListRecycler) {
    this.rootView = rootView;
    this.a = appToolbar;
    this.sourceImage = sourceImage;
    this.sourceListRecycler = sourceListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAROfflineSourecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAROfflineSourecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_a_r__offline__sourec__list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAROfflineSourecListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.a;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Runs before source_image and source_list_recycler are looked up, so the nested binding is
      // built even when a later lookup then fails.
      AppToolbarHomeBinding binding_appToolbar = AppToolbarHomeBinding.bind(appToolbar);

      id = R.id.source_image;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = R.id.source_list_recycler;
      RecyclerView sourceListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sourceListRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAROfflineSourecListBinding((RelativeLayout) rootView, binding_appToolbar,
          sourceImage, sourceListRecycler);
    }
    // For example, without source_list_recycler the message ends with
    // com.quavilia.anix:id/source_list_recycler, the full name that getResourceName returns for
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
