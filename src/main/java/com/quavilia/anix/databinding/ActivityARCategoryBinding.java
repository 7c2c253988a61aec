/*
 * Binds the views of the activity_a_r__category_ layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each of the eight required child ids in a fixed order and constructs
 * the binding only once every one has been found. A missing child stops construction with a
 * NullPointerException naming that id, so a returned binding never holds a null view.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityARCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aa;

  @NonNull
  public final RecyclerView bookRecyclerview;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path that creates an instance, and every view it receives has
   * already been checked for null.
   */
  private ActivityARCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aaImage,
      @NonNull RecyclerView bookRecyclerview, @NonNull ImageView imageview,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull RecyclerView recyclerview, @NonNull ScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aa = aaImage;
    this.bookRecyclerview = bookRecyclerview;
    this.imageview = imageview;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityARCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityARCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater still build layout
    // parameters from it, while the call returns the layout's own root instead of the parent.
    // addView below attaches the root only when asked; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_a_r__category_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityARCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below, so when several views are absent the first one checked is
    // reported: a layout lacking both scrollView and title names scrollView.
    missingId: {
      id = R.id.aa;
      // findChildViewById searches only below rootView, so the root itself is never matched, and a
      // root that is not a ViewGroup finds nothing.
      ImageView aaImage = ViewBindings.findChildViewById(rootView, id);
      if (aaImage == null) {
        break missingId;
      }

      id = R.id.book_recyclerview;
      RecyclerView bookRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityARCategoryBinding((RelativeLayout) rootView, aaImage, bookRecyclerview,
          imageview, ivBack, ivBackground, recyclerview, scrollView, title);
    }
    // For example, a layout without title ends with "Missing required view with ID:
    // com.quavilia.anix:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
