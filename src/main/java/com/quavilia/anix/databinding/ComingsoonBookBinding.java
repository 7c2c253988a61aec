/*
 * Holds typed references into comingsoon_book: a LinearLayout root with the children a, book and
 * text1. Both inflate overloads build the view tree and hand it to bind, which performs the ID
 * lookups in that order. Only then does it call the private constructor, so every public field is
 * non-null in any instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ComingsoonBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ImageView book;

  @NonNull
  public final TextView text1;

  private ComingsoonBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout a,
      @NonNull ImageView book, @NonNull TextView text1) {
    this.rootView = rootView;
    this.a = a;
    this.book = book;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingsoonBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingsoonBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, then calling addView only when attachToParent is set, means the returned root
    // is the inflated layout in both cases.
    View root = inflater.inflate(R.layout.comingsoon_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingsoonBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup starts here and stops at the first absent ID; once one fails, later IDs are not
      // searched.
      LinearLayout a = ViewBindings.findChildViewById(rootView, R.id.a);
      if (a == null) {
        id = R.id.a;
        break missingId;
      }
      ImageView book = ViewBindings.findChildViewById(rootView, R.id.book);
      if (book == null) {
        id = R.id.book;
        break missingId;
      }
      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        id = R.id.text1;
        break missingId;
      }
      // Casting to LinearLayout relies on the layout's root element being that type.
      return new ComingsoonBookBinding((LinearLayout) rootView, a, book, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
