/*
 * Binds the book details layout, a RelativeLayout root with 26 required child views (text fields,
 * images, card views, a LinearLayout and a TableLayout), to typed public fields. Both inflate
 * overloads inflate the layout and call bind. bind looks up each child by id in field declaration
 * order, stops at the first one absent and throws, and otherwise passes all 26 views to the
 * private constructor. A holder therefore exists only when every field is non-null. Callers use
 * the fields and getRoot after inflating or binding.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

/**
 * Immutable holder: each field is set once in the constructor and never reassigned, so the
 * references stay tied to the one view tree they were bound from.
 */
public final class ActivityBookDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aa;

  @NonNull
  public final CardView b;

  @NonNull
  public final TextView bookActivity;

  @NonNull
  public final TextView bookBoard;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final ImageView bookDetailImage;

  @NonNull
  public final CardView bookDownload;

  @NonNull
  public final TextView bookIntPage;

  @NonNull
  public final TextView bookIsbnNo;

  @NonNull
  public final TextView bookLangauge;

  @NonNull
  public final TextView bookMore;

  @NonNull
  public final CardView bookOpen;

  @NonNull
  public final TextView bookPage;

  @NonNull
  public final CardView bookProgress;

  @NonNull
  public final TextView bookStandard;

  @NonNull
  public final TextView bookSubject;

  @NonNull
  public final TableLayout bookTbMore;

  @NonNull
  public final TextView bookType;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final CardView d;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView pg;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance; the parameter order matches the argument
   * order in bind's return statement, and the two must change together.
   */
  private ActivityBookDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aa,
      @NonNull CardView b, @NonNull TextView bookActivity, @NonNull TextView bookBoard,
      @NonNull TextView bookDesc, @NonNull ImageView bookDetailImage,
      @NonNull CardView bookDownload, @NonNull TextView bookIntPage,
      @NonNull TextView bookIsbnNo, @NonNull TextView bookLangauge, @NonNull TextView bookMore,
      @NonNull CardView bookOpen, @NonNull TextView bookPage, @NonNull CardView bookProgress,
      @NonNull TextView bookStandard, @NonNull TextView bookSubject,
      @NonNull TableLayout bookTbMore, @NonNull TextView bookType, @NonNull LinearLayout c,
      @NonNull CardView d, @NonNull ImageView imageview, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull TextView name, @NonNull CardView pg,
      @NonNull TextView title) {
    // No null checks here; bind has already rejected any missing view before calling this
    // constructor.
    this.rootView = rootView;
    this.aa = aa;
    this.b = b;
    this.bookActivity = bookActivity;
    this.bookBoard = bookBoard;
    this.bookDesc = bookDesc;
    this.bookDetailImage = bookDetailImage;
    this.bookDownload = bookDownload;
    this.bookIntPage = bookIntPage;
    this.bookIsbnNo = bookIsbnNo;
    this.bookLangauge = bookLangauge;
    this.bookMore = bookMore;
    this.bookOpen = bookOpen;
    this.bookPage = bookPage;
    this.bookProgress = bookProgress;
    this.bookStandard = bookStandard;
    this.bookSubject = bookSubject;
    this.bookTbMore = bookTbMore;
    this.bookType = bookType;
    this.c = c;
    this.d = d;
    this.imageview = imageview;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.name = name;
    this.pg = pg;
    this.title = title;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to hand to
   * setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get LayoutParams that match
    // parent's type without being added to it yet.
    View root = inflater.inflate(R.layout.activity_book__details, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each failed check sets id and then breaks out, so id is definitely assigned after the block.
    // The success path returns from inside the block, so the lines after it run only on failure.
    // Example: if aa and b are found but book_activity is missing, id becomes R.id.book_activity,
    // the other 23 lookups never run, and the exception names book_activity.
    missingId: {
      // The lookups run in field declaration order, so with several views missing, only the first
      // in this order is reported.
      ImageView aa = ViewBindings.findChildViewById(rootView, R.id.aa);
      if (aa == null) {
        id = R.id.aa;
        break missingId;
      }

      CardView b = ViewBindings.findChildViewById(rootView, R.id.b);
      if (b == null) {
        id = R.id.b;
        break missingId;
      }

      TextView bookActivity = ViewBindings.findChildViewById(rootView, R.id.book_activity);
      if (bookActivity == null) {
        id = R.id.book_activity;
        break missingId;
      }

      TextView bookBoard = ViewBindings.findChildViewById(rootView, R.id.book_board);
      if (bookBoard == null) {
        id = R.id.book_board;
        break missingId;
      }

      TextView bookDesc = ViewBindings.findChildViewById(rootView, R.id.book_desc);
      if (bookDesc == null) {
        id = R.id.book_desc;
        break missingId;
      }

      ImageView bookDetailImage = ViewBindings.findChildViewById(rootView, R.id.book_detail_image);
      if (bookDetailImage == null) {
        id = R.id.book_detail_image;
        break missingId;
      }

      CardView bookDownload = ViewBindings.findChildViewById(rootView, R.id.book_download);
      if (bookDownload == null) {
        id = R.id.book_download;
        break missingId;
      }

      TextView bookIntPage = ViewBindings.findChildViewById(rootView, R.id.book_int_page);
      if (bookIntPage == null) {
        id = R.id.book_int_page;
        break missingId;
      }

      TextView bookIsbnNo = ViewBindings.findChildViewById(rootView, R.id.book_isbn_no);
      if (bookIsbnNo == null) {
        id = R.id.book_isbn_no;
        break missingId;
      }

      TextView bookLangauge = ViewBindings.findChildViewById(rootView, R.id.book_langauge);
      if (bookLangauge == null) {
        id = R.id.book_langauge;
        break missingId;
      }

      TextView bookMore = ViewBindings.findChildViewById(rootView, R.id.book_more);
      if (bookMore == null) {
        id = R.id.book_more;
        break missingId;
      }

      CardView bookOpen = ViewBindings.findChildViewById(rootView, R.id.book_open);
      if (bookOpen == null) {
        id = R.id.book_open;
        break missingId;
      }

      TextView bookPage = ViewBindings.findChildViewById(rootView, R.id.book_page);
      if (bookPage == null) {
        id = R.id.book_page;
        break missingId;
      }

      CardView bookProgress = ViewBindings.findChildViewById(rootView, R.id.book_progress);
      if (bookProgress == null) {
        id = R.id.book_progress;
        break missingId;
      }

      TextView bookStandard = ViewBindings.findChildViewById(rootView, R.id.book_standard);
      if (bookStandard == null) {
        id = R.id.book_standard;
        break missingId;
      }

      TextView bookSubject = ViewBindings.findChildViewById(rootView, R.id.book_subject);
      if (bookSubject == null) {
        id = R.id.book_subject;
        break missingId;
      }

      TableLayout bookTbMore = ViewBindings.findChildViewById(rootView, R.id.book_tb_more);
      if (bookTbMore == null) {
        id = R.id.book_tb_more;
        break missingId;
      }

      TextView bookType = ViewBindings.findChildViewById(rootView, R.id.book_type);
      if (bookType == null) {
        id = R.id.book_type;
        break missingId;
      }

      // The lookup result is assigned to the declared type; a view with this id but of another
      // class fails with ClassCastException at this assignment rather than with the missing-view
      // exception.
      LinearLayout c = ViewBindings.findChildViewById(rootView, R.id.c);
      if (c == null) {
        id = R.id.c;
        break missingId;
      }

      CardView d = ViewBindings.findChildViewById(rootView, R.id.d);
      if (d == null) {
        id = R.id.d;
        break missingId;
      }

      ImageView imageview = ViewBindings.findChildViewById(rootView, R.id.imageview);
      if (imageview == null) {
        id = R.id.imageview;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivBackground = ViewBindings.findChildViewById(rootView, R.id.iv_background);
      if (ivBackground == null) {
        id = R.id.iv_background;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      CardView pg = ViewBindings.findChildViewById(rootView, R.id.pg);
      if (pg == null) {
        id = R.id.pg;
        break missingId;
      }

      // This is the last of the 26 checks; control reaches the constructor call only when every
      // lookup above returned a view.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another class fails only after all
      // child lookups succeed.
      return new ActivityBookDetailsBinding((RelativeLayout) rootView, aa, b, bookActivity,
          bookBoard, bookDesc, bookDetailImage, bookDownload, bookIntPage, bookIsbnNo,
          bookLangauge, bookMore, bookOpen, bookPage, bookProgress, bookStandard, bookSubject,
          bookTbMore, bookType, c, d, imageview, ivBack, ivBackground, name, pg, title);
    }
    // The failure is reported as a NullPointerException, so any caller that catches the error must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
