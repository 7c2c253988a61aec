/*
 * Binds the alert_seekbar layout, a LinearLayout root holding a SeekBar and two TextViews, select
 * and showsize. Inflation goes through inflate, which hands the new root to bind. bind checks
 * seekBar, select and showsize in that order and stops at the first absent one with a
 * NullPointerException that carries its resource name.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AlertSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView showsize;

  private AlertSeekbarBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView select, @NonNull TextView showsize) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.select = select;
    this.showsize = showsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only supplies layout params, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.alert_seekbar, parent, false);
    // A null parent combined with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSeekbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.showsize;
      TextView showsize = ViewBindings.findChildViewById(rootView, id);
      if (showsize == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a root of another type fails with a
      // ClassCastException only after all three views were found.
      return new AlertSeekbarBinding((LinearLayout) rootView, seekBar, select, showsize);
    }
    // The exception reports the full resource name, for example one ending in ":id/showsize" when
    // only showsize is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
