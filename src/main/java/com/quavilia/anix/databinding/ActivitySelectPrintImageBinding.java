/*
 * Binds activity_select_print_image: a RelativeLayout root, a RecyclerView, several CardViews and
 * TextViews, a LinearLayout, and a nested AppToolbarHomeBinding. inflate builds and optionally
 * attaches the tree, then hands the root to bind. bind checks ten ids in declaration order and
 * throws on the first absent one. Only when all ten are found is the view under id t passed to
 * AppToolbarHomeBinding.bind, so a missing t is reported here before that call runs.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivitySelectPrintImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final CardView b;

  @NonNull
  public final CardView clearall;

  @NonNull
  public final CardView deleteall;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CardView selectall;

  /**
   * Holds the AppToolbarHomeBinding produced by AppToolbarHomeBinding.bind from the view found
   * under id t, rather than the raw View.
   */
  @NonNull
  public final AppToolbarHomeBinding t;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes it only
   * non-null views.
   */
  private ActivitySelectPrintImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
      @NonNull CardView b, @NonNull CardView clearall,
      @NonNull CardView deleteall, @NonNull TextView empty, @NonNull LinearLayout l,
      @NonNull TextView next, @NonNull RecyclerView recyclerview, @NonNull CardView selectall,
      @NonNull AppToolbarHomeBinding t) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.clearall = clearall;
    this.deleteall = deleteall;
    this.empty = empty;
    this.l = l;
    this.next = next;
    this.recyclerview = recyclerview;
    this.selectall = selectall;
    this.t = t;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPrintImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPrintImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is this layout's root, which
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_select_print_image, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPrintImageBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both a and recyclerview are absent, the message names a
      // only.
      TextView a = ViewBindings.findChildViewById(rootView, R.id.a);
      if (a == null) {
        id = R.id.a;
        break missingId;
      }
      CardView b = ViewBindings.findChildViewById(rootView, R.id.b);
      if (b == null) {
        id = R.id.b;
        break missingId;
      }
      CardView clearall = ViewBindings.findChildViewById(rootView, R.id.clearall);
      if (clearall == null) {
        id = R.id.clearall;
        break missingId;
      }
      CardView deleteall = ViewBindings.findChildViewById(rootView, R.id.deleteall);
      if (deleteall == null) {
        id = R.id.deleteall;
        break missingId;
      }
      TextView empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }
      LinearLayout l = ViewBindings.findChildViewById(rootView, R.id.l);
      if (l == null) {
        id = R.id.l;
        break missingId;
      }
      TextView next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        id = R.id.next;
        break missingId;
      }
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }
      CardView selectall = ViewBindings.findChildViewById(rootView, R.id.selectall);
      if (selectall == null) {
        id = R.id.selectall;
        break missingId;
      }
      // Fetched as a plain View because it is only handed to AppToolbarHomeBinding.bind below; the
      // null check keeps a missing t reported with the same message as the other ids.
      View t = ViewBindings.findChildViewById(rootView, R.id.t);
      if (t == null) {
        id = R.id.t;
        break missingId;
      }
      // Runs only after all ten lookups succeed, and any exception it throws leaves this method
      // unchanged since nothing here catches it.
      AppToolbarHomeBinding binding_t = AppToolbarHomeBinding.bind(t);
      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new ActivitySelectPrintImageBinding((RelativeLayout) rootView, a, b, clearall,
          deleteall, empty, l, next, recyclerview, selectall, binding_t);
    }
    // For a missing recyclerview the message reads "Missing required view with ID:
    // <package>:id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
