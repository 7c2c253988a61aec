/*
 * Binds the alert_video_player layout, whose root is a CardView, to eight child views: two
 * RelativeLayouts, two LinearLayouts, three ImageViews and a VideoView. Callers can inflate it
 * through either inflate overload or pass an existing root to bind. bind checks every id in the
 * fixed order a, card, cast, target_close, target_fullscreen, target_video, traget_playbtn, vr.
 * The first one not found ends the checks with a NullPointerException carrying its resource name.
 * When all are present, the private constructor stores them in final fields that never change
 * afterwards.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class AlertVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final LinearLayout cast;

  @NonNull
  public final ImageView targetClose;

  @NonNull
  public final ImageView targetFullscreen;

  @NonNull
  public final VideoView targetVideo;

  @NonNull
  public final ImageView tragetPlaybtn;

  @NonNull
  public final LinearLayout vr;

  /**
   * The constructor is private, so every instance comes from bind with all eight views already
   * checked non-null.
   */
  private AlertVideoPlayerBinding(@NonNull CardView rootView, @NonNull RelativeLayout a,
      @NonNull RelativeLayout card, @NonNull LinearLayout cast, @NonNull ImageView targetClose,
      @NonNull ImageView targetFullscreen, @NonNull VideoView targetVideo,
      @NonNull ImageView tragetPlaybtn, @NonNull LinearLayout vr) {
    this.rootView = rootView;
    this.a = a;
    this.card = card;
    this.cast = cast;
    this.targetClose = targetClose;
    this.targetFullscreen = targetFullscreen;
    this.targetVideo = targetVideo;
    this.tragetPlaybtn = tragetPlaybtn;
    this.vr = vr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot() into a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation, and the parent only supplies layout params; the
    // addView below attaches when asked, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.alert_video_player, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.a;
      RelativeLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cast;
      LinearLayout cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.target_close;
      ImageView targetClose = ViewBindings.findChildViewById(rootView, id);
      if (targetClose == null) {
        break missingId;
      }

      id = R.id.target_fullscreen;
      ImageView targetFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (targetFullscreen == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at this assignment. If the view
      // with id target_video is not a VideoView, a ClassCastException is thrown here rather than
      // the missing-view error.
      id = R.id.target_video;
      VideoView targetVideo = ViewBindings.findChildViewById(rootView, id);
      if (targetVideo == null) {
        break missingId;
      }

      id = R.id.traget_playbtn;
      ImageView tragetPlaybtn = ViewBindings.findChildViewById(rootView, id);
      if (tragetPlaybtn == null) {
        break missingId;
      }

      id = R.id.vr;
      LinearLayout vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      // The CardView cast runs only after all eight lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new AlertVideoPlayerBinding((CardView) rootView, a, card, cast, targetClose,
          targetFullscreen, targetVideo, tragetPlaybtn, vr);
    }
    // getResourceName gives the full package:id/entry name. For example, a missing target_close
    // view produces a message ending in ":id/target_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
