/*
 * Gives typed access to the views of the inflate_playlist card. These are two TextViews, a Volley
 * NetworkImageView and an ImageView named youtubeMore, under a CardView root that also serves as
 * videoCard. inflate builds the tree, and bind checks the four child IDs in order. It builds the
 * holder only when all four are present, and otherwise throws with the name of the first absent
 * ID.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.quavilia.anix.R;

public final class InflatePlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final TextView videoDec;

  @NonNull
  public final NetworkImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView youtubeMore;

  private InflatePlaylistBinding(@NonNull CardView rootView, @NonNull CardView videoCard,
      @NonNull TextView videoDec, @NonNull NetworkImageView videoImage,
      @NonNull TextView videoTitle, @NonNull ImageView youtubeMore) {
    this.rootView = rootView;
    this.videoCard = videoCard;
    this.videoDec = videoDec;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
    this.youtubeMore = youtubeMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's own layout params are not resolved, and the caller attaches the
    // card later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // videoCard is the root cast rather than looked up, so getRoot and videoCard are the same
      // object. This step never takes the missing-view branch.
      CardView videoCard = (CardView) rootView;

      id = R.id.video_dec;
      TextView videoDec = ViewBindings.findChildViewById(rootView, id);
      if (videoDec == null) {
        break missingId;
      }

      id = R.id.video_image;
      // The generic lookup casts to NetworkImageView at the assignment. A plain ImageView at this
      // ID therefore throws ClassCastException instead of reaching the null check.
      NetworkImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.youtube_more;
      ImageView youtubeMore = ViewBindings.findChildViewById(rootView, id);
      if (youtubeMore == null) {
        break missingId;
      }

      // The root must be a CardView, which the earlier cast to videoCard has already required.
      return new InflatePlaylistBinding((CardView) rootView, videoCard, videoDec, videoImage,
          videoTitle, youtubeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
