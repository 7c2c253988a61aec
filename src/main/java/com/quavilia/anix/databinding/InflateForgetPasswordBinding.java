/*
 * Gives typed access to the views of the inflate_forget_password layout under a RelativeLayout
 * root. These are two EditText fields named phone and otp, two Buttons, a LinearLayout named
 * forgetlayout and a RelativeLayout named load. inflate builds the tree, and bind looks up the six
 * IDs in declaration order, throwing on the first one that is absent. A binding that gets built
 * therefore holds six non-null children. The fields are final, so a binding stays tied to the tree
 * it was made from, and inflating again needs a new binding.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class InflateForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel2;

  @NonNull
  public final LinearLayout forgetlayout;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final EditText otp;

  @NonNull
  public final Button otpBtn;

  @NonNull
  public final EditText phone;

  private InflateForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel2,
      @NonNull LinearLayout forgetlayout, @NonNull RelativeLayout load, @NonNull EditText otp,
      @NonNull Button otpBtn, @NonNull EditText phone) {
    this.rootView = rootView;
    this.cancel2 = cancel2;
    this.forgetlayout = forgetlayout;
    this.load = load;
    this.otp = otp;
    this.otpBtn = otpBtn;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for its layout params. Attaching happens below, so the root is
    // added to the parent only once.
    View root = inflater.inflate(R.layout.inflate_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block means every lookup succeeded. Any break skips the constructor
    // and lands on the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.cancel2;
      Button cancel2 = ViewBindings.findChildViewById(rootView, id);
      if (cancel2 == null) {
        break missingId;
      }

      id = R.id.forgetlayout;
      LinearLayout forgetlayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetlayout == null) {
        break missingId;
      }

      id = R.id.load;
      RelativeLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otp_btn;
      Button otpBtn = ViewBindings.findChildViewById(rootView, id);
      if (otpBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout. If it is not, this cast throws
      // ClassCastException instead of the missing-view message.
      return new InflateForgetPasswordBinding((RelativeLayout) rootView, cancel2, forgetlayout,
          load, otp, otpBtn, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
