/*
 * Binds a view tree inflated from activity_web_view_ to its RelativeLayout root, a TextView and a
 * WebView found by id. The inflate overloads build the tree and pass its root to bind. bind looks
 * up both children and throws a NullPointerException naming the first missing id, or returns a
 * binding that holds them in final fields.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed to match the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView horiNointernet;

  @NonNull
  public final WebView horizontalWeb;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView horiNointernet, @NonNull WebView horizontalWeb) {
    this.rootView = rootView;
    this.horiNointernet = horiNointernet;
    this.horizontalWeb = horizontalWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below so that bind receives the
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_web_view_, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // hori_nointernet is checked before horizontal_web, so when both are missing only
    // hori_nointernet is reported.
    missingId: {
      id = R.id.hori_nointernet;
      TextView horiNointernet = ViewBindings.findChildViewById(rootView, id);
      if (horiNointernet == null) {
        break missingId;
      }

      id = R.id.horizontal_web;
      WebView horizontalWeb = ViewBindings.findChildViewById(rootView, id);
      if (horizontalWeb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, horiNointernet, horizontalWeb);
    }
    // Reports the failing id by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
