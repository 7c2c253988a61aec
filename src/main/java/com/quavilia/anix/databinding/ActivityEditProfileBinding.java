/*
 * Binds the edit profile layout, a LinearLayout root with 7 required children: two Spinners, two
 * TextViews, an EditText, an ImageView and a Button. inflate inflates the layout and calls bind.
 * bind looks up each child by id in declaration order, throws on the first one absent, and
 * otherwise builds the holder. On any returned instance all fields are non-null.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner age;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final Spinner standard;

  @NonNull
  public final Button submit;

  /**
   * Private, so bind is the only way to build one; the parameters line up with the fields and with
   * the argument order in bind.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Spinner age,
      @NonNull TextView btnCamera, @NonNull TextView btnGallery, @NonNull EditText name,
      @NonNull ImageView profilePic, @NonNull Spinner standard, @NonNull Button submit) {
    this.rootView = rootView;
    this.age = age;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.name = name;
    this.profilePic = profilePic;
    this.standard = standard;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the LayoutParams; with attachToParent
    // true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_edit__profile_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // On a break, id names the missing view and control skips to the throw; on success the block
    // returns. Example: age and btnCamera found but btnGallery absent gives id R.id.btnGallery,
    // and name, profile_pic, standard and submit are never looked up.
    missingId: {
      Spinner age = ViewBindings.findChildViewById(rootView, R.id.age);
      if (age == null) {
        id = R.id.age;
        break missingId;
      }

      TextView btnCamera = ViewBindings.findChildViewById(rootView, R.id.btnCamera);
      if (btnCamera == null) {
        id = R.id.btnCamera;
        break missingId;
      }

      TextView btnGallery = ViewBindings.findChildViewById(rootView, R.id.btnGallery);
      if (btnGallery == null) {
        id = R.id.btnGallery;
        break missingId;
      }

      // The view with id name must be an EditText; a view of another class with this id makes the
      // assignment throw ClassCastException.
      EditText name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      ImageView profilePic = ViewBindings.findChildViewById(rootView, R.id.profile_pic);
      if (profilePic == null) {
        id = R.id.profile_pic;
        break missingId;
      }

      Spinner standard = ViewBindings.findChildViewById(rootView, R.id.standard);
      if (standard == null) {
        id = R.id.standard;
        break missingId;
      }

      // Last check; reaching the return means all seven lookups produced views.
      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }

      // The LinearLayout cast is the final requirement; a root of another class throws
      // ClassCastException here.
      return new ActivityEditProfileBinding((LinearLayout) rootView, age, btnCamera, btnGallery,
          name, profilePic, standard, submit);
    }
    // Reached only through a break, so id is always set; getResourceName gives the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
