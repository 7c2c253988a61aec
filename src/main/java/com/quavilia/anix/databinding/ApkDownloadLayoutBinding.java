/*
 * Gives typed access to the five required views of apk_download_layout under its FrameLayout root:
 * a download button, two text views and two relative layouts. Callers inflate through either
 * inflate overload or wrap an existing view through bind. Both paths end in bind, which looks up
 * each child in a fixed order and builds a holder whose final fields stay tied to that view tree.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ApkDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button download;

  @NonNull
  public final TextView installing;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final RelativeLayout progress;

  private ApkDownloadLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button download,
      @NonNull TextView installing, @NonNull RelativeLayout load, @NonNull TextView percentage,
      @NonNull RelativeLayout progress) {
    this.rootView = rootView;
    this.download = download;
    this.installing = installing;
    this.load = load;
    this.percentage = percentage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than parent, which is the
    // view bind needs. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.apk_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkDownloadLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the first child whose lookup fails. It is read only after the labeled block
    // is left by a break.
    int id;
    missingId: {
      Button download = ViewBindings.findChildViewById(rootView, R.id.download);
      if (download == null) {
        id = R.id.download;
        break missingId;
      }
      TextView installing = ViewBindings.findChildViewById(rootView, R.id.installing);
      if (installing == null) {
        id = R.id.installing;
        break missingId;
      }
      RelativeLayout load = ViewBindings.findChildViewById(rootView, R.id.load);
      if (load == null) {
        id = R.id.load;
        break missingId;
      }
      TextView percentage = ViewBindings.findChildViewById(rootView, R.id.percentage);
      if (percentage == null) {
        id = R.id.percentage;
        break missingId;
      }
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new ApkDownloadLayoutBinding((FrameLayout) rootView, download, installing, load,
          percentage, progress);
    }
    // The message names only the first missing ID in lookup order, so if both download and
    // progress are absent it reports download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
