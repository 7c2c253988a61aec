/*
 * Binds a view tree inflated from the activity_video_player layout, holding its RelativeLayout
 * root and seventeen child views. These are a VideoView, image views, layouts, a ProgressBar, a
 * SeekBar and two TextViews, each found by id. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the children one by one in field order and builds the binding only
 * if none is missing; otherwise it throws a NullPointerException naming the first missing id. All
 * references are final, so the binding stays tied to the tree it was created from.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind's cast fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field shares its name with its type and is found under the id VideoView, not videoview as
   * in ActivityVideoPlayer2Binding.
   */
  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  @NonNull
  public final ImageView closeVideo;

  /**
   * This is a RelativeLayout found under the id play_layput; the field keeps that spelling.
   */
  @NonNull
  public final RelativeLayout playLayput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlClick;

  /**
   * Despite its rl prefix, this field is a LinearLayout, unlike rlClick, which is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlVideoview;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ImageView videoCast;

  @NonNull
  public final ImageView videoVr;

  /**
   * Takes the seventeen children in field order. bind is its only caller, so adding a view means
   * changing the fields, this parameter list, the assignments and the call in bind together.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView, @NonNull ImageView btnStop, @NonNull ImageView button,
      @NonNull ImageView button2, @NonNull ImageView button3, @NonNull ImageView button4,
      @NonNull ImageView closeVideo, @NonNull RelativeLayout playLayput,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlClick,
      @NonNull LinearLayout rlVideoview, @NonNull SeekBar seekBar, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ImageView thumb, @NonNull ImageView videoCast,
      @NonNull ImageView videoVr) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.btnStop = btnStop;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.closeVideo = closeVideo;
    this.playLayput = playLayput;
    this.progress = progress;
    this.rlClick = rlClick;
    this.rlVideoview = rlVideoview;
    this.seekBar = seekBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.thumb = thumb;
    this.videoCast = videoCast;
    this.videoVr = videoVr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below so that inflate
    // returns the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // The seventeen lookups stop at the first failure. For example, if seekBar is missing, the
    // eleven views before it are found, id holds seekBar's id, and textView2 through videoVr are
    // never searched.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      ImageView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      ImageView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      ImageView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.close_video;
      ImageView closeVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.play_layput;
      RelativeLayout playLayput = ViewBindings.findChildViewById(rootView, id);
      if (playLayput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view of another class sits under this id, the
      // assignment throws ClassCastException instead of reaching the null check.
      id = R.id.rl_videoview;
      LinearLayout rlVideoview = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoview == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.video_cast;
      ImageView videoCast = ViewBindings.findChildViewById(rootView, id);
      if (videoCast == null) {
        break missingId;
      }

      id = R.id.video_vr;
      ImageView videoVr = ViewBindings.findChildViewById(rootView, id);
      if (videoVr == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, VideoView, btnStop, button,
          button2, button3, button4, closeVideo, playLayput, progress, rlClick, rlVideoview,
          seekBar, textView2, textView3, thumb, videoCast, videoVr);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
