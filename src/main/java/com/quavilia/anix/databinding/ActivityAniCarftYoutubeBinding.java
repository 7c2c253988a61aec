/*
 * Binds the activity_ani_carft__youtube_ layout's seven required children to typed final fields on
 * a RelativeLayout root. The inflate overloads build the tree and forward it to bind, which
 * searches the root's descendants for each id in a fixed order. A binding is returned only once
 * all seven views are found; otherwise a NullPointerException names the first missing id.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityAniCarftYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The CardView found under id a.
   */
  @NonNull
  public final CardView a;

  /**
   * The ImageView found under id a1, checked right after a.
   */
  @NonNull
  public final ImageView a1;

  @NonNull
  public final LinearLayout anikidzShare;

  @NonNull
  public final TextView anikidzSub;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView playlistRecycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only with views already checked for null.
   */
  private ActivityAniCarftYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView headerCard, @NonNull ImageView headerImage,
      @NonNull LinearLayout anikidzShare, @NonNull TextView anikidzSub,
      @NonNull ImageView backIcon, @NonNull RecyclerView playlistRecycler,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.a = headerCard;
    this.a1 = headerImage;
    this.anikidzShare = anikidzShare;
    this.anikidzSub = anikidzSub;
    this.backIcon = backIcon;
    this.playlistRecycler = playlistRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAniCarftYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAniCarftYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, still taking layout parameters from
    // the parent; addView then attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ani_carft__youtube_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAniCarftYoutubeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters for the report: a layout lacking both a1 and playlist_recycler names a1, since
    // it is checked first.
    missingId: {
      id = R.id.a;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.a1;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.anikidz_share;
      LinearLayout anikidzShare = ViewBindings.findChildViewById(rootView, id);
      if (anikidzShare == null) {
        break missingId;
      }

      id = R.id.anikidz_sub;
      TextView anikidzSub = ViewBindings.findChildViewById(rootView, id);
      if (anikidzSub == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ActivityAniCarftYoutubeBinding((RelativeLayout) rootView, headerCard, headerImage,
          anikidzShare, anikidzSub, backIcon, playlistRecycler, tvTitle);
    }
    // For example, a layout without back_icon ends with "Missing required view with ID:
    // com.quavilia.anix:id/back_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
