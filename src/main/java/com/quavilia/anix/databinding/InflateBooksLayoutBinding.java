/*
 * Holds typed references to the views of the inflate_books_layout row: a RelativeLayout root with
 * a nested RelativeLayout named a, an ImageView, a TextView and a CardView named update. inflate
 * builds the tree, and bind checks that all four children exist before it builds the holder. So
 * once construction succeeds, every public field is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class InflateBooksLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final ImageView bookImageview;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final CardView update;

  private InflateBooksLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout a, @NonNull ImageView bookImageview, @NonNull TextView bookName,
      @NonNull CardView update) {
    this.rootView = rootView;
    this.a = a;
    this.bookImageview = bookImageview;
    this.bookName = bookName;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateBooksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateBooksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards. This keeps the parent's
    // layout params but still returns the layout root for bind to use. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.inflate_books_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateBooksLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first absent ID. If book_name and update
    // were both gone, only book_name would appear in the exception.
    missingId: {
      id = R.id.a;
      RelativeLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.book_imageview;
      ImageView bookImageview = ViewBindings.findChildViewById(rootView, id);
      if (bookImageview == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.update;
      CardView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new InflateBooksLayoutBinding((RelativeLayout) rootView, a, bookImageview, bookName,
          update);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
