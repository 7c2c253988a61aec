/*
 * Binds dialog_otp, a RelativeLayout root with six required children: the LinearLayouts
 * accountCreate and otpLayout, the Buttons cancelbtn and otpBtn, the TextView mobileNumber and the
 * EditText otp. Callers go through inflate or bind. bind looks up the children in the order
 * account_create, cancelbtn, mobileNumber, otp, otp_btn, otp_layout, and the private constructor
 * stores them in final fields.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class DialogOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountCreate;

  @NonNull
  public final Button cancelbtn;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Of the views bound here, only otp is an EditText, so it is the one that accepts typed input.
   */
  @NonNull
  public final EditText otp;

  @NonNull
  public final Button otpBtn;

  @NonNull
  public final LinearLayout otpLayout;

  private DialogOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountCreate, @NonNull Button cancelbtn,
      @NonNull TextView mobileNumber, @NonNull EditText otp, @NonNull Button otpBtn,
      @NonNull LinearLayout otpLayout) {
    this.rootView = rootView;
    this.accountCreate = accountCreate;
    this.cancelbtn = cancelbtn;
    this.mobileNumber = mobileNumber;
    this.otp = otp;
    this.otpBtn = otpBtn;
    this.otpLayout = otpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_otp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; addView places the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout accountCreate = ViewBindings.findChildViewById(rootView, R.id.account_create);
      if (accountCreate == null) {
        id = R.id.account_create;
        break missingId;
      }
      Button cancelbtn = ViewBindings.findChildViewById(rootView, R.id.cancelbtn);
      if (cancelbtn == null) {
        id = R.id.cancelbtn;
        break missingId;
      }
      // This ID keeps the camel-case form mobileNumber, while others such as otp_btn are snake
      // case and map to camel-case fields.
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, R.id.mobileNumber);
      if (mobileNumber == null) {
        id = R.id.mobileNumber;
        break missingId;
      }
      EditText otp = ViewBindings.findChildViewById(rootView, R.id.otp);
      if (otp == null) {
        id = R.id.otp;
        break missingId;
      }
      Button otpBtn = ViewBindings.findChildViewById(rootView, R.id.otp_btn);
      if (otpBtn == null) {
        id = R.id.otp_btn;
        break missingId;
      }
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, R.id.otp_layout);
      if (otpLayout == null) {
        id = R.id.otp_layout;
        break missingId;
      }
      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new DialogOtpBinding((RelativeLayout) rootView, accountCreate, cancelbtn, mobileNumber,
          otp, otpBtn, otpLayout);
    }
    // If two views are missing, for example cancelbtn and otp, the first break fires at cancelbtn,
    // so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
