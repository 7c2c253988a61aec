/*
 * Binds the alerts_download_complete layout, a LinearLayout root with a Button, downloadBtn, and a
 * TextView, downloadText. Both inflate overloads end in bind. bind looks up download_btn and then
 * download_text, and either builds the binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AlertsDownloadCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final TextView downloadText;

  private AlertsDownloadCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button downloadBtn, @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only supplies layout params, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.alerts_download_complete, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsDownloadCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because download_btn is checked first, a layout missing both views reports only
      // download_btn.
      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a root of another type fails
      // here with a ClassCastException.
      return new AlertsDownloadCompleteBinding((LinearLayout) rootView, downloadBtn, downloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
