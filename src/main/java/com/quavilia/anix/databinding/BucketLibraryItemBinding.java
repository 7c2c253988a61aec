/*
 * Gives typed access to bucket_library_item, a LinearLayout whose four required children are an
 * ImageView key and the TextViews keyname, numofbooks and visibleMe. It follows the same path as
 * the bucket_item binding with the extra numofbooks view. inflate builds the view tree, bind finds
 * each child by ID, and the private constructor stores them in final fields.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class BucketLibraryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView key;

  @NonNull
  public final TextView keyname;

  @NonNull
  public final TextView numofbooks;

  @NonNull
  public final TextView visibleMe;

  private BucketLibraryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView key,
      @NonNull TextView keyname, @NonNull TextView numofbooks, @NonNull TextView visibleMe) {
    this.rootView = rootView;
    this.key = key;
    this.keyname = keyname;
    this.numofbooks = numofbooks;
    this.visibleMe = visibleMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built. Any attaching happens in the next step,
    // so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.bucket_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketLibraryItemBinding bind(@NonNull View rootView) {
    // Stays unassigned until a lookup fails. Java's definite-assignment rule holds because every
    // break comes after an assignment.
    int id;
    missingId: {
      ImageView key = ViewBindings.findChildViewById(rootView, R.id.key);
      if (key == null) {
        id = R.id.key;
        break missingId;
      }
      TextView keyname = ViewBindings.findChildViewById(rootView, R.id.keyname);
      if (keyname == null) {
        id = R.id.keyname;
        break missingId;
      }
      TextView numofbooks = ViewBindings.findChildViewById(rootView, R.id.numofbooks);
      if (numofbooks == null) {
        id = R.id.numofbooks;
        break missingId;
      }
      TextView visibleMe = ViewBindings.findChildViewById(rootView, R.id.visible_me);
      if (visibleMe == null) {
        id = R.id.visible_me;
        break missingId;
      }
      // All four views were found, so the NullPointerException path below is skipped and a fully
      // populated binding is returned.
      return new BucketLibraryItemBinding((LinearLayout) rootView, key, keyname, numofbooks,
          visibleMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
