/*
 * Binds the four required children of the activity_acedmic__page_ layout to typed fields on a
 * LinearLayout root. inflate creates the tree and calls bind, which looks each id up in order and
 * constructs the binding only after every lookup has returned a view. The first absent id ends the
 * process with a NullPointerException that carries its resource name.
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

public final class ActivityAcedmicPageBinding implements ViewBinding {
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

  /**
   * Private and called only from bind, after each of the four views has been checked for null.
   */
  private ActivityAcedmicPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView booknotfound,
      @NonNull LinearLayout pageLoad, @NonNull RecyclerView workbookRecylerview) {
    this.rootView = rootView;
    this.a = headerLayout;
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
  public static ActivityAcedmicPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcedmicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_acedmic__page_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcedmicPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first failed lookup decides the report: without both a and booknotfound, the message
    // names a.
    missingId: {
      id = R.id.a;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      // Casting requires a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityAcedmicPageBinding((LinearLayout) rootView, headerLayout, booknotfound,
          pageLoad, workbookRecylerview);
    }
    // For example, without workbook_recylerview the message ends with
    // com.quavilia.anix:id/workbook_recylerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
