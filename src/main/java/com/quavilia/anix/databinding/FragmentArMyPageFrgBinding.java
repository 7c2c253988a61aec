/*
 * Holds typed references to the four views of the fragment_ar__my_page__frg layout: an
 * AutoCompleteTextView, two TextViews and a RecyclerView under a LinearLayout root. inflate builds
 * the tree and delegates to bind. bind resolves the children in a fixed order and throws
 * NullPointerException with the resource name of the first absent id. Nothing is constructed
 * unless every lookup succeeds.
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

public final class FragmentArMyPageFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RecyclerView recentRecyerlview;

  @NonNull
  public final TextView viewall;

  private FragmentArMyPageFrgBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView msg,
      @NonNull RecyclerView recentRecyerlview, @NonNull TextView viewall) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.msg = msg;
    this.recentRecyerlview = recentRecyerlview;
    this.viewall = viewall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArMyPageFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArMyPageFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the root's layout parameters, and addView below
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_ar__my_page__frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArMyPageFrgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Reached only after autoCompleteTextView was found; a missing msg ends the search with id
      // set to R.id.msg, leaving recent_recyerlview and viewall unchecked.
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.recent_recyerlview;
      RecyclerView recentRecyerlview = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyerlview == null) {
        break missingId;
      }

      id = R.id.viewall;
      TextView viewall = ViewBindings.findChildViewById(rootView, id);
      if (viewall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentArMyPageFrgBinding((LinearLayout) rootView, autoCompleteTextView, msg,
          recentRecyerlview, viewall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
