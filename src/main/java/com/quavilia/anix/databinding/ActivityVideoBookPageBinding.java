/*
 * Binds a view tree inflated from activity_video_book__page_ to its LinearLayout root and four
 * child views found by id. inflate builds the tree and passes the root to bind. bind checks each
 * id in turn and constructs the binding only when all four children exist; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityVideoBookPageBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final TextView booknotfound;

  @NonNull
  public final LinearLayout pageLoad;

  @NonNull
  public final RecyclerView workbookRecylerview;

  private ActivityVideoBookPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout a, @NonNull TextView booknotfound,
      @NonNull LinearLayout pageLoad, @NonNull RecyclerView workbookRecylerview) {
    this.rootView = rootView;
    this.a = a;
    this.booknotfound = booknotfound;
    this.pageLoad = pageLoad;
    this.workbookRecylerview = workbookRecylerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so that the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_book__page_, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBookPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // For example, if page_load is absent, a and booknotfound are found, id stays at page_load's
    // id and the exception names it, and workbook_recylerview is never looked up.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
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

      id = R.id.workbook_recylerview;
      RecyclerView workbookRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (workbookRecylerview == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new ActivityVideoBookPageBinding((LinearLayout) rootView, a, booknotfound,
          pageLoad, workbookRecylerview);
    }
    // The id that failed is reported by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
