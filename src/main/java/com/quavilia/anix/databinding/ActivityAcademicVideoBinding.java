/*
 * Binds the views of the activity_academic__video_ layout to typed fields, with the child under id
 * a wrapped in a nested AppToolbarHomeBinding. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves five required ids in a fixed order and builds the binding only
 * when each lookup succeeds. Otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityAcademicVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppToolbarHomeBinding a;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextView booknotfound;

  @NonNull
  public final LinearLayout pageLoad;

  @NonNull
  public final RecyclerView workbookVideo;

  private ActivityAcademicVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarHomeBinding appToolbar,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView booknotfound,
      @NonNull LinearLayout pageLoad, @NonNull RecyclerView workbookVideo) {
    this.rootView = rootView;
    this.a = appToolbar;
    this.autoCompleteTextView = autoCompleteTextView;
    this.booknotfound = booknotfound;
    this.pageLoad = pageLoad;
    this.workbookVideo = workbookVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no container layout parameters and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the layout's own view; addView then
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_academic__video_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademicVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Check order decides the reported id: if both autoCompleteTextView and workbook_video are
    // missing, the message names autoCompleteTextView, since it is checked first.
    missingId: {
      id = R.id.a;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Built as soon as the child is found, before the other four ids are checked.
      AppToolbarHomeBinding binding_appToolbar = AppToolbarHomeBinding.bind(appToolbar);

      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.booknotfound;
      TextView booknotfound = ViewBindings.findChildViewById(rootView, id);
      if (booknotfound == null) {
        break missingId;
      }

      id = R.id.page_load;
      LinearLayout pageLoad = ViewBindings.findChildViewById(rootView, id);
      if (pageLoad == null) {
        break missingId;
      }

      id = R.id.workbook_video;
      RecyclerView workbookVideo = ViewBindings.findChildViewById(rootView, id);
      if (workbookVideo == null) {
        break missingId;
      }

      // All five lookups have passed by this point; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityAcademicVideoBinding((RelativeLayout) rootView, binding_appToolbar,
          autoCompleteTextView, booknotfound, pageLoad, workbookVideo);
    }
    // For example, a missing page_load gives "Missing required view with ID:
    // com.quavilia.anix:id/page_load".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
