/*
 * Gives typed access to the three views of the fragment_a_r__my_book_ layout: an
 * AutoCompleteTextView, a RecyclerView and a TextView under a LinearLayout root. The inflate
 * overloads create the view tree and pass it to bind. bind looks the children up by id in
 * declaration order and throws NullPointerException naming the first one not found. All references
 * are final and non-null once construction succeeds.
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

public final class FragmentARMyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final RecyclerView mybookRecycler;

  @NonNull
  public final TextView viewall;

  private FragmentARMyBookBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull RecyclerView mybookRecycler,
      @NonNull TextView viewall) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.mybookRecycler = mybookRecycler;
    this.viewall = viewall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentARMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentARMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only supplies layout parameters, and
    // the explicit addView below requires it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_a_r__my_book_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentARMyBookBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If autoCompleteTextView is missing, the search stops here and mybook_recycler and viewall
      // are never looked up, so only the first absent id is reported.
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.mybook_recycler;
      RecyclerView mybookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mybookRecycler == null) {
        break missingId;
      }

      id = R.id.viewall;
      TextView viewall = ViewBindings.findChildViewById(rootView, id);
      if (viewall == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the root type getRoot declares, or the cast
      // throws ClassCastException.
      return new FragmentARMyBookBinding((LinearLayout) rootView, autoCompleteTextView,
          mybookRecycler, viewall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
