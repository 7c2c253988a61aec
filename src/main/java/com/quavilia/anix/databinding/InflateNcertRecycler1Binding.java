/*
 * Wraps the inflate_ncert_recycler1 layout, a CardView root with a TextView named workbookSubject.
 * bind uses the root itself as ncertBtn and searches only for the text view. As a result, getRoot
 * and ncertBtn return the same CardView.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class InflateNcertRecycler1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView ncertBtn;

  @NonNull
  public final TextView workbookSubject;

  private InflateNcertRecycler1Binding(@NonNull CardView rootView, @NonNull CardView ncertBtn,
      @NonNull TextView workbookSubject) {
    this.rootView = rootView;
    this.ncertBtn = ncertBtn;
    this.workbookSubject = workbookSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateNcertRecycler1Binding inflate(@NonNull LayoutInflater inflater) {
    // The overload with no parent returns a detached card, which the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateNcertRecycler1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_ncert_recycler1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateNcertRecycler1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast instead of found by ID, so this step cannot lead to the missing-view
      // branch. A root of another type throws ClassCastException instead.
      CardView ncertBtn = (CardView) rootView;

      // workbook_subject is the only lookup, so it is the only name the thrown message can carry.
      id = R.id.workbook_subject;
      TextView workbookSubject = ViewBindings.findChildViewById(rootView, id);
      if (workbookSubject == null) {
        break missingId;
      }

      return new InflateNcertRecycler1Binding((CardView) rootView, ncertBtn, workbookSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
