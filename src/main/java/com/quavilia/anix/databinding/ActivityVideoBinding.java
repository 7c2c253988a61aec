/*
 * Wraps a view tree inflated from the activity_video layout in an object that holds typed
 * references to its root RelativeLayout and six child views. Either inflate overload builds the
 * tree and passes its root to bind. bind looks up each child by id and, only when every one is
 * found, hands them all to the private constructor. bind is public, so it also works on a tree
 * inflated elsewhere. No field changes after construction, so one binding stays tied to the one
 * tree it was built from.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is typed as RelativeLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView playlistRecycler;

  @NonNull
  public final TextView videoDec;

  @NonNull
  public final TextView videoTitle;

  /**
   * This is a separate view from videoTitle: it is found under the id videotitle, while videoTitle
   * comes from video_title.
   */
  @NonNull
  public final TextView videotitle;

  @NonNull
  public final YouTubePlayerView youtubeview;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull RecyclerView playlistRecycler, @NonNull TextView videoDec,
      @NonNull TextView videoTitle, @NonNull TextView videotitle,
      @NonNull YouTubePlayerView youtubeview) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.playlistRecycler = playlistRecycler;
    this.videoDec = videoDec;
    this.videoTitle = videoTitle;
    this.videotitle = videotitle;
    this.youtubeview = youtubeview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and no attaching, the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, because inflating with attach set returns the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the exception below when its view is missing.
    int id;
    // id keeps the last id looked up, so a failed lookup leaves the exception naming that view.
    // For example, if video_dec is absent, back_icon and playlist_recycler are found, id holds
    // video_dec's id, and the views after it are never searched.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.playlist_recycler;
      RecyclerView playlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecycler == null) {
        break missingId;
      }

      id = R.id.video_dec;
      TextView videoDec = ViewBindings.findChildViewById(rootView, id);
      if (videoDec == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videotitle;
      TextView videotitle = ViewBindings.findChildViewById(rootView, id);
      if (videotitle == null) {
        break missingId;
      }

      id = R.id.youtubeview;
      YouTubePlayerView youtubeview = ViewBindings.findChildViewById(rootView, id);
      if (youtubeview == null) {
        break missingId;
      }

      // This line is reached only when all six lookups found a view. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityVideoBinding((RelativeLayout) rootView, backIcon, playlistRecycler,
          videoDec, videoTitle, videotitle, youtubeview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
