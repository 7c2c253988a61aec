/*
 * Binds bucket_item, a LinearLayout row with an ImageView key and two TextViews, keyname and
 * visibleMe, to typed fields. Both inflate overloads end in bind, which looks up the three
 * children in declaration order. It builds the binding only when all are present and otherwise
 * throws a NullPointerException naming the first absent ID.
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

public final class BucketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView key;

  @NonNull
  public final TextView keyname;

  @NonNull
  public final TextView visibleMe;

  private BucketItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView key,
      @NonNull TextView keyname, @NonNull TextView visibleMe) {
    this.rootView = rootView;
    this.key = key;
    this.keyname = keyname;
    this.visibleMe = visibleMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment. The caller must then
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the bucket_item root itself. With true it would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.bucket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketItemBinding bind(@NonNull View rootView) {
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
      TextView visibleMe = ViewBindings.findChildViewById(rootView, R.id.visible_me);
      if (visibleMe == null) {
        id = R.id.visible_me;
        break missingId;
      }
      return new BucketItemBinding((LinearLayout) rootView, key, keyname, visibleMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
