/*
 * Binds the alert_print_error layout, a LinearLayout root with two ImageView children. Both
 * inflate overloads end in bind. bind resolves printcancel and then q, and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AlertPrintErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView printcancel;

  @NonNull
  public final ImageView q;

  private AlertPrintErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView printcancel,
      @NonNull ImageView q) {
    this.rootView = rootView;
    this.printcancel = printcancel;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPrintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPrintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching waits for the addView
    // below, so it stays optional.
    View root = inflater.inflate(R.layout.alert_print_error, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPrintErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.printcancel;
      ImageView printcancel = ViewBindings.findChildViewById(rootView, id);
      if (printcancel == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new AlertPrintErrorBinding((LinearLayout) rootView, printcancel, q);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
