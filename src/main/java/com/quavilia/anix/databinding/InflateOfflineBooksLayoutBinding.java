/*
 * Gives typed access to the views of the inflate_offline_books_layout layout: eight TextViews and
 * one ImageView under a LinearLayout root. inflate builds the tree, and bind looks up all nine IDs
 * in a fixed order, building the holder only when every one is present. Each public field is final
 * and non-null after construction, so callers can set text and images without null checks.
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

public final class InflateOfflineBooksLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAct;

  @NonNull
  public final TextView bookBoard;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final ImageView bookImageview;

  @NonNull
  public final TextView bookIntr;

  @NonNull
  public final TextView bookLang;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookSubject;

  /**
   * The constructor is private, so the only way to get an instance is through bind and its nine
   * lookups.
   */
  private InflateOfflineBooksLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAct,
      @NonNull TextView bookBoard, @NonNull TextView bookCategory, @NonNull TextView bookDesc,
      @NonNull ImageView bookImageview, @NonNull TextView bookIntr, @NonNull TextView bookLang,
      @NonNull TextView bookName, @NonNull TextView bookSubject) {
    this.rootView = rootView;
    this.bookAct = bookAct;
    this.bookBoard = bookBoard;
    this.bookCategory = bookCategory;
    this.bookDesc = bookDesc;
    this.bookImageview = bookImageview;
    this.bookIntr = bookIntr;
    this.bookLang = bookLang;
    this.bookName = bookName;
    this.bookSubject = bookSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateOfflineBooksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateOfflineBooksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are taken from this call. Attaching is left to the addView
    // below, so the returned root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.inflate_offline_books_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateOfflineBooksLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical ID order, from book_act through book_subject, and the first
    // one that returns null ends the block. Later IDs are then not checked. If book_desc and
    // book_name were both absent, only book_desc would be reported.
    missingId: {
      id = R.id.book_act;
      TextView bookAct = ViewBindings.findChildViewById(rootView, id);
      if (bookAct == null) {
        break missingId;
      }

      id = R.id.book_board;
      TextView bookBoard = ViewBindings.findChildViewById(rootView, id);
      if (bookBoard == null) {
        break missingId;
      }

      id = R.id.book_category;
      TextView bookCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      // This is the only lookup that is not for a TextView. findChildViewById is generic, so a
      // view at this ID that is not an ImageView throws ClassCastException at the assignment.
      id = R.id.book_imageview;
      ImageView bookImageview = ViewBindings.findChildViewById(rootView, id);
      if (bookImageview == null) {
        break missingId;
      }

      id = R.id.book_intr;
      TextView bookIntr = ViewBindings.findChildViewById(rootView, id);
      if (bookIntr == null) {
        break missingId;
      }

      id = R.id.book_lang;
      TextView bookLang = ViewBindings.findChildViewById(rootView, id);
      if (bookLang == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_subject;
      TextView bookSubject = ViewBindings.findChildViewById(rootView, id);
      if (bookSubject == null) {
        break missingId;
      }

      // The root must be a LinearLayout. If it is not, this cast throws ClassCastException even
      // after all nine lookups have passed.
      return new InflateOfflineBooksLayoutBinding((LinearLayout) rootView, bookAct, bookBoard,
          bookCategory, bookDesc, bookImageview, bookIntr, bookLang, bookName, bookSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
