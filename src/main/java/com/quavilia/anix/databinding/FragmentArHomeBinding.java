/*
 * Collects the eight child views of the fragment_ar__home_ layout behind one object rooted at a
 * RelativeLayout: an AutoCompleteTextView, three ImageViews, a FloatingActionButton, a
 * LinearLayout, a RecyclerView and a Spinner. Creation goes through inflate, which builds the tree
 * and calls bind, or through bind directly on an already inflated view. bind resolves the children
 * one by one and either returns a fully populated binding or throws before construction, so a
 * partially filled instance never exists. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentArHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ImageView btnSpeak;

  @NonNull
  public final ImageView btnsearch;

  @NonNull
  public final ImageView buttonStart;

  /**
   * If the view under R.id.extFloatingActionButton is of another type, the implicit cast of the
   * generic lookup in bind throws ClassCastException rather than breaking out as missing.
   */
  @NonNull
  public final FloatingActionButton extFloatingActionButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Spinner subjectSpinner;

  private FragmentArHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ImageView btnSpeak,
      @NonNull ImageView btnsearch, @NonNull ImageView buttonStart,
      @NonNull FloatingActionButton extFloatingActionButton, @NonNull LinearLayout layout,
      @NonNull RecyclerView recycler, @NonNull Spinner subjectSpinner) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.btnSpeak = btnSpeak;
    this.btnsearch = btnsearch;
    this.buttonStart = buttonStart;
    this.extFloatingActionButton = extFloatingActionButton;
    this.layout = layout;
    this.recycler = recycler;
    this.subjectSpinner = subjectSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater,
    // so the bound root is always the layout's own root rather than the parent; addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ar__home_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is written to id before its lookup so that a break leaves the offending id behind;
      // for example, a missing btnsearch exits with id equal to R.id.btnsearch after
      // autoCompleteTextView and btnSpeak were found, and button_start onward are skipped.
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btnsearch;
      ImageView btnsearch = ViewBindings.findChildViewById(rootView, id);
      if (btnsearch == null) {
        break missingId;
      }

      id = R.id.button_start;
      ImageView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.extFloatingActionButton;
      FloatingActionButton extFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (extFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentArHomeBinding((RelativeLayout) rootView, autoCompleteTextView, btnSpeak,
          btnsearch, buttonStart, extFloatingActionButton, layout, recycler, subjectSpinner);
    }
    // Resolves the id left by the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
