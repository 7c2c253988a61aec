/*
 * Binds a view tree inflated from activity_videobook_books to its LinearLayout root and four child
 * views. The ids and view types are the same as in ActivityVideoBookPageBinding, but the layout is
 * a different one. The inflate overloads build the tree and pass the root to bind. bind resolves
 * each id in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ActivityVideobookBooksBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and it is returned by getRoot.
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

  private ActivityVideobookBooksBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVideobookBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideobookBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by addView so that inflate returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_videobook_books, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideobookBooksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // For example, if booknotfound is absent, a is found, id is left at booknotfound's id, and
    // page_load and workbook_recylerview are never searched.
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

      // The cast to LinearLayout throws ClassCastException if the root is of another class.
      return new ActivityVideobookBooksBinding((LinearLayout) rootView, a, booknotfound,
          pageLoad, workbookRecylerview);
    }
    // The missing view is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
