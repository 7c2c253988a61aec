/*
 * Binds the book pages layout, a LinearLayout root, to typed fields. Three children are required
 * (a, book_details_recycler, msg) and four are optional (home, mycart, title, toolbar). bind
 * checks only the required ones, throwing on the first absent. It stores the optional lookups as
 * found, null or not. Code that uses home, mycart, title or toolbar must null-check them, while
 * the other fields are non-null once bind returns.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityBookPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final RecyclerView bookDetailsRecycler;

  /**
   * Nullable: bind does not require this view, so it may be null in a bound instance.
   */
  @Nullable
  public final ImageView home;

  @NonNull
  public final TextView msg;

  @Nullable
  public final ImageView mycart;

  @Nullable
  public final TextView title;

  @Nullable
  public final Toolbar toolbar;

  private ActivityBookPagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout a,
      @NonNull RecyclerView bookDetailsRecycler, @Nullable ImageView home, @NonNull TextView msg,
      @Nullable ImageView mycart, @Nullable TextView title, @Nullable Toolbar toolbar) {
    this.rootView = rootView;
    this.a = a;
    this.bookDetailsRecycler = bookDetailsRecycler;
    this.home = home;
    this.msg = msg;
    this.mycart = mycart;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name activity_book__pages_ is used as it stands; renaming the XML file means
    // changing this reference.
    View root = inflater.inflate(R.layout.activity_book__pages_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookPagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name;
    // home, mycart, title and toolbar are optional.
    int id;
    // Only a, bookDetailsRecycler and msg can trigger the break; the four optional lookups in
    // between never do. Example: with home absent and msg present, binding succeeds and home is
    // null.
    missingId: {
      LinearLayout a = ViewBindings.findChildViewById(rootView, R.id.a);
      if (a == null) {
        id = R.id.a;
        break missingId;
      }

      RecyclerView bookDetailsRecycler = ViewBindings.findChildViewById(rootView, R.id.book_details_recycler);
      if (bookDetailsRecycler == null) {
        id = R.id.book_details_recycler;
        break missingId;
      }

      // Not checked, so a missing home leaves a null here that is passed straight to the
      // constructor.
      ImageView home = ViewBindings.findChildViewById(rootView, R.id.home);

      TextView msg = ViewBindings.findChildViewById(rootView, R.id.msg);
      if (msg == null) {
        id = R.id.msg;
        break missingId;
      }

      ImageView mycart = ViewBindings.findChildViewById(rootView, R.id.mycart);

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

      // Like home, mycart and title, the toolbar lookup has no check; its null result is kept
      // rather than reported.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      // Reached once the three required views are found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBookPagesBinding((LinearLayout) rootView, a, bookDetailsRecycler, home,
          msg, mycart, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
