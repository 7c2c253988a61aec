/*
 * Binds the activity_learn_practice_pages layout, giving typed access to nine views found directly
 * by id plus the t section, which is wrapped in an AppToolbarHomeBinding. inflate builds the tree
 * without letting the inflater attach it and passes the root to bind. bind resolves each child id
 * in a fixed order and only constructs the object once all ten lookups succeed. The field set
 * matches ActivityMainBinding plus recyclerview, so the shared names read the same in both.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityLearnPracticePagesBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppToolbarHomeBinding t;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, which check every
   * field for null first.
   */
  private ActivityLearnPracticePagesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout a, @NonNull TextView activity, @NonNull TextView board,
      @NonNull TextView category, @NonNull TextView desc, @NonNull ImageView image,
      @NonNull TextView intPage, @NonNull TextView name, @NonNull RecyclerView recyclerview,
      @NonNull AppToolbarHomeBinding t) {
    this.rootView = rootView;
    this.a = a;
    this.activity = activity;
    this.board = board;
    this.category = category;
    this.desc = desc;
    this.image = image;
    this.intPage = intPage;
    this.name = name;
    this.recyclerview = recyclerview;
    this.t = t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnPracticePagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnPracticePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because attaching is handled separately by
    // addView; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_learn_practice_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnPracticePagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // one. For example, with both board and name absent, id still holds R.id.board at the break.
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }
      // The t view is handed to AppToolbarHomeBinding.bind, which may throw for a child missing
      // inside that section even though t itself was found.
      AppToolbarHomeBinding binding_t = AppToolbarHomeBinding.bind(t);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLearnPracticePagesBinding((LinearLayout) rootView, a, activity, board,
          category, desc, image, intPage, name, recyclerview, binding_t);
    }
    // The message carries the resource name of the first id that failed, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
