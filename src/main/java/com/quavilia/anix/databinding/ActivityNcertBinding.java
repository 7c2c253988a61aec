/*
 * Binds the activity_ncert_ layout, whose RelativeLayout root holds a LinearLayout a, an
 * ExpandableListView, ncertRecyclerview and two title TextViews. inflate creates the tree and bind
 * resolves the five ids in order. bind builds the binding only once all are present; otherwise it
 * throws with the first missing id's resource name. Unlike most bindings here, the list fields are
 * named expandableListView and ncertRecyclerview rather than recyclerview.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityNcertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final RecyclerView ncertRecyclerview;

  @NonNull
  public final TextView ncertTitle;

  @NonNull
  public final TextView ncertTitle2;

  /**
   * Private, so instances come only from bind, which has checked all five views for null.
   */
  private ActivityNcertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull ExpandableListView expandableListView, @NonNull RecyclerView ncertRecyclerview,
      @NonNull TextView ncertTitle, @NonNull TextView ncertTitle2) {
    this.rootView = rootView;
    this.a = a;
    this.expandableListView = expandableListView;
    this.ncertRecyclerview = ncertRecyclerview;
    this.ncertTitle = ncertTitle;
    this.ncertTitle2 = ncertTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNcertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNcertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout parameters; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ncert_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNcertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      // The id expandableListView is used unchanged as the field name, while ncert_recyclerview
      // below becomes ncertRecyclerview.
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ncert_recyclerview;
      RecyclerView ncertRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ncertRecyclerview == null) {
        break missingId;
      }

      id = R.id.ncert_title;
      TextView ncertTitle = ViewBindings.findChildViewById(rootView, id);
      if (ncertTitle == null) {
        break missingId;
      }

      // ncert_title2 is checked last, so its absence is only reported if every earlier view was
      // found.
      id = R.id.ncert_title2;
      TextView ncertTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ncertTitle2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // here.
      return new ActivityNcertBinding((RelativeLayout) rootView, a, expandableListView,
          ncertRecyclerview, ncertTitle, ncertTitle2);
    }
    // For example, a missing ncert_title leaves R.id.ncert_title in id, and its package:type/entry
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
