/*
 * Exposes the single GridView of the fragment_ar__bookshelf__frg layout together with its
 * FrameLayout root. inflate builds the tree and defers to bind. bind finds the grid by id and
 * returns the binding, or throws NullPointerException naming grid_view_for_books when it is
 * absent.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class FragmentArBookshelfFrgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gridViewForBooks;

  private FragmentArBookshelfFrgBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gridViewForBooks) {
    this.rootView = rootView;
    this.gridViewForBooks = gridViewForBooks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArBookshelfFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArBookshelfFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the inflater only derives layout parameters from parent; a true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ar__bookshelf__frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArBookshelfFrgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.grid_view_for_books;
      GridView gridViewForBooks = ViewBindings.findChildViewById(rootView, id);
      if (gridViewForBooks == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentArBookshelfFrgBinding((FrameLayout) rootView, gridViewForBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
