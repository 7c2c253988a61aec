/*
 * Binds the views of the activity_acdemic__books layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the tree and passes it to bind. bind finds five required children
 * in a fixed order, stores each one directly with no nested bindings, and throws a
 * NullPointerException naming the first missing id, so an instance exists only when all five views
 * are present.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityAcdemicBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout looked up by id a and stored as found, not wrapped in another binding.
   */
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewreader;

  @NonNull
  public final TextView booknotfound;

  @NonNull
  public final LinearLayout pageLoad;

  @NonNull
  public final RecyclerView workbookRecylerview;

  private ActivityAcdemicBooksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull AutoCompleteTextView autoCompleteTextViewreader, @NonNull TextView booknotfound,
      @NonNull LinearLayout pageLoad, @NonNull RecyclerView workbookRecylerview) {
    this.rootView = rootView;
    this.a = headerLayout;
    this.autoCompleteTextViewreader = autoCompleteTextViewreader;
    this.booknotfound = booknotfound;
    this.pageLoad = pageLoad;
    this.workbookRecylerview = workbookRecylerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityAcdemicBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcdemicBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the call return the layout root rather than the parent; the parent is
    // still used for layout parameters, and must be non-null if attachToParent is true because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_acdemic__books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcdemicBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the order below, so a layout missing both page_load and
    // workbook_recylerview reports page_load.
    missingId: {
      id = R.id.a;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextViewreader;
      AutoCompleteTextView autoCompleteTextViewreader = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewreader == null) {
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

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAcdemicBooksBinding((LinearLayout) rootView, headerLayout,
          autoCompleteTextViewreader, booknotfound, pageLoad, workbookRecylerview);
    }
    // For example, a missing booknotfound ends with "Missing required view with ID:
    // com.quavilia.anix:id/booknotfound".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
