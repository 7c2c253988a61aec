/*
 * Binds the inflate_color layout, whose only view is a CardView root. That root is exposed both
 * through getRoot and as the card field. bind looks up no child IDs, so it fails only on a null
 * view or on one that is not a CardView.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavilia.anix.R;

public final class InflateColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  private InflateColorBinding(@NonNull CardView rootView, @NonNull CardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateColorBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so this check reports a null argument by the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // card and rootView are the same object, and a root that is not a CardView throws
    // ClassCastException here.
    CardView card = (CardView) rootView;

    return new InflateColorBinding((CardView) rootView, card);
  }
}
