/*
 * Holds typed references to the views of the alert_download_design layout, whose root is a
 * CardView. Both inflate overloads inflate the layout and then call bind; bind can also be given a
 * root that was inflated elsewhere. bind looks up eleven child views by id in a fixed order. If
 * all are found, it passes them to the private constructor. The first one that is absent stops the
 * lookup and is reported by resource name in a NullPointerException. Every field is final and set
 * only in the constructor, so a binding never changes which views it points to.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AlertDownloadDesignBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alertDownloadPercentage;

  @NonNull
  public final LinearLayout cancellayout;

  @NonNull
  public final Button downloadComplete;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadPecentage;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final TextView imDownloadClose;

  @NonNull
  public final TextView no;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView yes;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked are non-null.
   */
  private AlertDownloadDesignBinding(@NonNull CardView rootView,
      @NonNull TextView alertDownloadPercentage, @NonNull LinearLayout cancellayout,
      @NonNull Button downloadComplete, @NonNull LinearLayout downloadLayout,
      @NonNull TextView downloadPecentage, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadStatus, @NonNull TextView imDownloadClose, @NonNull TextView no,
      @NonNull ProgressBar progressBar1, @NonNull TextView yes) {
    this.rootView = rootView;
    this.alertDownloadPercentage = alertDownloadPercentage;
    this.cancellayout = cancellayout;
    this.downloadComplete = downloadComplete;
    this.downloadLayout = downloadLayout;
    this.downloadPecentage = downloadPecentage;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadStatus = downloadStatus;
    this.imDownloadClose = imDownloadClose;
    this.no = no;
    this.progressBar1 = progressBar1;
    this.yes = yes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no container supplies layout params for the root and the
   * root is not attached anywhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static AlertDownloadDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDownloadDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off, so the parent only supplies layout params. Attaching
    // happens in the addView below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.alert_download_design, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView by id. Because the lookups run in a fixed order,
   * that order decides which id is named when several views are missing.
   */
  @NonNull
  public static AlertDownloadDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert_download_percentage;
      TextView alertDownloadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (alertDownloadPercentage == null) {
        break missingId;
      }

      id = R.id.cancellayout;
      LinearLayout cancellayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellayout == null) {
        break missingId;
      }

      id = R.id.download_complete;
      Button downloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (downloadComplete == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_pecentage;
      TextView downloadPecentage = ViewBindings.findChildViewById(rootView, id);
      if (downloadPecentage == null) {
        break missingId;
      }

      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.im_download_close;
      TextView imDownloadClose = ViewBindings.findChildViewById(rootView, id);
      if (imDownloadClose == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds. A root of another type therefore
      // passes all the checks and then fails here with a ClassCastException instead of the
      // missing-view error.
      return new AlertDownloadDesignBinding((CardView) rootView, alertDownloadPercentage,
          cancellayout, downloadComplete, downloadLayout, downloadPecentage, downloadProgressBar,
          downloadStatus, imDownloadClose, no, progressBar1, yes);
    }
    // getResourceName turns the int id into its full package:id/entry name. For example, if the
    // download_status lookup failed, the message ends in ":id/download_status", naming the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
