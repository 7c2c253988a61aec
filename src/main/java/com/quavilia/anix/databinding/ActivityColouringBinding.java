/*
 * Binds the colouring screen layout, a RelativeLayout root with 14 required children, to typed
 * fields. These are ImageButtons for the tools, a Button, a FrameLayout, two ScrollViews, a
 * DrawableView and a CustomImageView. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up every child by id in declaration order and throws on the first one absent.
 * Only when all 14 are found does it build the holder, so every public field is non-null on any
 * instance.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.ColouringActivity.Model.CustomImageView;
import com.quavilia.anix.ColouringActivity.Model.DrawableView;
import com.quavilia.anix.R;

/**
 * Holds final references only; nothing here reads or changes the views, so drawing and zoom
 * behaviour live wherever these fields are used.
 */
public final class ActivityColouringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton brush;

  @NonNull
  public final ImageButton clearall;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton color;

  /**
   * Typed as the app's DrawableView, so the view with id drawble_view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final DrawableView drawbleView;

  @NonNull
  public final Button enableZoom;

  @NonNull
  public final ImageButton eraser;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ScrollView linear;

  @NonNull
  public final ScrollView linearright;

  @NonNull
  public final ImageButton print;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final ImageButton size;

  /**
   * Typed as the app's CustomImageView; bind assigns the view with id zoom_iv to it.
   */
  @NonNull
  public final CustomImageView zoomIv;

  /**
   * Private, with parameters in the same order as the fields; bind's return must pass the views in
   * this exact order.
   */
  private ActivityColouringBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton brush,
      @NonNull ImageButton clearall, @NonNull ImageButton close, @NonNull ImageButton color,
      @NonNull DrawableView drawbleView, @NonNull Button enableZoom, @NonNull ImageButton eraser,
      @NonNull FrameLayout frame, @NonNull ScrollView linear, @NonNull ScrollView linearright,
      @NonNull ImageButton print, @NonNull ImageButton save, @NonNull ImageButton size,
      @NonNull CustomImageView zoomIv) {
    this.rootView = rootView;
    this.brush = brush;
    this.clearall = clearall;
    this.close = close;
    this.color = color;
    this.drawbleView = drawbleView;
    this.enableZoom = enableZoom;
    this.eraser = eraser;
    this.frame = frame;
    this.linear = linear;
    this.linearright = linearright;
    this.print = print;
    this.save = save;
    this.size = size;
    this.zoomIv = zoomIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes, for
   * example via setContentView.
   */
  @NonNull
  public static ActivityColouringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColouringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attaching happens only through the explicit
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_colouring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColouringBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each failing check records its id and breaks out; the success path returns inside the block,
    // so code after it runs only on failure. Example: if brush, clearall and close exist but color
    // does not, id is R.id.color and the remaining 10 lookups are skipped.
    missingId: {
      ImageButton brush = ViewBindings.findChildViewById(rootView, R.id.brush);
      if (brush == null) {
        id = R.id.brush;
        break missingId;
      }

      ImageButton clearall = ViewBindings.findChildViewById(rootView, R.id.clearall);
      if (clearall == null) {
        id = R.id.clearall;
        break missingId;
      }

      ImageButton close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }

      ImageButton color = ViewBindings.findChildViewById(rootView, R.id.color);
      if (color == null) {
        id = R.id.color;
        break missingId;
      }

      // If a view with id drawble_view exists but is not a DrawableView, this assignment throws
      // ClassCastException instead of the missing-view exception.
      DrawableView drawbleView = ViewBindings.findChildViewById(rootView, R.id.drawble_view);
      if (drawbleView == null) {
        id = R.id.drawble_view;
        break missingId;
      }

      Button enableZoom = ViewBindings.findChildViewById(rootView, R.id.enable_zoom);
      if (enableZoom == null) {
        id = R.id.enable_zoom;
        break missingId;
      }

      ImageButton eraser = ViewBindings.findChildViewById(rootView, R.id.eraser);
      if (eraser == null) {
        id = R.id.eraser;
        break missingId;
      }

      FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        id = R.id.frame;
        break missingId;
      }

      ScrollView linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        id = R.id.linear;
        break missingId;
      }

      ScrollView linearright = ViewBindings.findChildViewById(rootView, R.id.linearright);
      if (linearright == null) {
        id = R.id.linearright;
        break missingId;
      }

      ImageButton print = ViewBindings.findChildViewById(rootView, R.id.print);
      if (print == null) {
        id = R.id.print;
        break missingId;
      }

      ImageButton save = ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        id = R.id.save;
        break missingId;
      }

      ImageButton size = ViewBindings.findChildViewById(rootView, R.id.size);
      if (size == null) {
        id = R.id.size;
        break missingId;
      }

      // Last of the 14 checks; after it every local is known to be non-null.
      CustomImageView zoomIv = ViewBindings.findChildViewById(rootView, R.id.zoom_iv);
      if (zoomIv == null) {
        id = R.id.zoom_iv;
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all lookups succeed, so a root of
      // another class still fails here.
      return new ActivityColouringBinding((RelativeLayout) rootView, brush, clearall, close, color,
          drawbleView, enableZoom, eraser, frame, linear, linearright, print, save, size, zoomIv);
    }
    // id was set by whichever check broke out; the message carries the full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
