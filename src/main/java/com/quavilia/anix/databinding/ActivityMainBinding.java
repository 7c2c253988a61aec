/*
 * Binds the activity_main layout to typed fields: eight views found directly by id, plus t, which
 * is wrapped in an AppToolbarHomeBinding. inflate creates the tree without letting the inflater
 * attach it, optionally adds it to a parent, and then calls bind. bind resolves the nine ids in
 * order and throws on the first one missing. The fields and lookup order match
 * ActivityLearnPracticePagesBinding, except that this layout has no recyclerview.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView board;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intPage;

  @NonNull
  public final TextView name;

  /**
   * Held as a nested binding, so the views inside t are reached through this field rather than
   * directly on this object.
   */
  @NonNull
  public final AppToolbarHomeBinding t;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout a,
      @NonNull TextView activity, @NonNull TextView board, @NonNull TextView category,
      @NonNull TextView desc, @NonNull ImageView image, @NonNull TextView intPage,
      @NonNull TextView name, @NonNull AppToolbarHomeBinding t) {
    this.rootView = rootView;
    this.a = a;
    this.activity = activity;
    this.board = board;
    this.category = category;
    this.desc = desc;
    this.image = image;
    this.intPage = intPage;
    this.name = name;
    this.t = t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, with activity and desc both absent, id holds
      // R.id.activity when the block is left.
      id = R.id.a;
      RelativeLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.activity;
      TextView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.board;
      TextView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id.int_page maps to the field intPage, since underscores in ids become camel case in
      // field names.
      id = R.id.int_page;
      TextView intPage = ViewBindings.findChildViewById(rootView, id);
      if (intPage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }
      // AppToolbarHomeBinding.bind checks the section's own children and can throw naming an id
      // inside t.
      AppToolbarHomeBinding binding_t = AppToolbarHomeBinding.bind(t);

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, a, activity, board, category, desc,
          image, intPage, name, binding_t);
    }
    // The resource name of the failing id, in package:type/entry form, becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
