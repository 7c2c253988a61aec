/*
 * Binds the eleven child views of the fragment_books_ layout to one object rooted at a
 * RelativeLayout: an AutoCompleteTextView, a ProgressBar, a RecyclerView, two CardViews, three
 * ImageViews, a LinearLayout, a Spinner and a TextView. Either inflate overload produces the tree
 * and hands it to bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * the children in the order of the fields and throws NullPointerException naming the first missing
 * one, so an instance exists only with every field set. getRoot returns the stored root with its
 * concrete type.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class FragmentBooksBinding implements ViewBinding {
  /**
   * Private so that only getRoot exposes it, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ProgressBar bookProgress;

  @NonNull
  public final RecyclerView bookRecyclerview;

  /**
   * bottom and top are both CardViews and are told apart only by their ids, R.id.bottom and
   * R.id.top.
   */
  @NonNull
  public final CardView bottom;

  @NonNull
  public final ImageView btnSpeak;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final ImageView buttonStart;

  @NonNull
  public final LinearLayout internetLayout;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final CardView top;

  @NonNull
  public final TextView totalBook;

  private FragmentBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ProgressBar bookProgress,
      @NonNull RecyclerView bookRecyclerview, @NonNull CardView bottom, @NonNull ImageView btnSpeak,
      @NonNull ImageView buttonFilter, @NonNull ImageView buttonStart,
      @NonNull LinearLayout internetLayout, @NonNull Spinner subjectSpinner, @NonNull CardView top,
      @NonNull TextView totalBook) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.bookProgress = bookProgress;
    this.bookRecyclerview = bookRecyclerview;
    this.bottom = bottom;
    this.btnSpeak = btnSpeak;
    this.buttonFilter = buttonFilter;
    this.buttonStart = buttonStart;
    this.internetLayout = internetLayout;
    this.subjectSpinner = subjectSpinner;
    this.top = top;
    this.totalBook = totalBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root; when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_books_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow this fixed order over eleven ids; for example, if book_progress and bottom
      // are both missing, the block exits at book_progress, so only that name appears and bottom
      // is never searched.
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.book_progress;
      ProgressBar bookProgress = ViewBindings.findChildViewById(rootView, id);
      if (bookProgress == null) {
        break missingId;
      }

      id = R.id.book_recyclerview;
      RecyclerView bookRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      // Each lookup's type is enforced by the implicit cast of the generic result; an id bound to
      // a different widget type throws ClassCastException here instead of breaking out as missing.
      id = R.id.button_filter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_start;
      ImageView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.internet_layout;
      LinearLayout internetLayout = ViewBindings.findChildViewById(rootView, id);
      if (internetLayout == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.top;
      CardView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total_book;
      TextView totalBook = ViewBindings.findChildViewById(rootView, id);
      if (totalBook == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; a root of any type other than
      // RelativeLayout makes the cast throw ClassCastException.
      return new FragmentBooksBinding((RelativeLayout) rootView, autoCompleteTextView, bookProgress,
          bookRecyclerview, bottom, btnSpeak, buttonFilter, buttonStart, internetLayout,
          subjectSpinner, top, totalBook);
    }
    // Converts the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
