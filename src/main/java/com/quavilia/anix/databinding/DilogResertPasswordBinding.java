/*
 * Wraps the views of the dilog_resert_password layout so callers get typed, non-null references
 * instead of looking each view up by id. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves the seven child views in a fixed order and fails fast with the resource
 * name of the first one that is absent. The resulting object holds the root and children as final
 * fields, so it stays tied to the one view tree it was built from.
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

public final class DilogResertPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel2;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final EditText otp;

  @NonNull
  public final Button otpBtn;

  @NonNull
  public final EditText password1;

  @NonNull
  public final EditText password2;

  @NonNull
  public final LinearLayout resetlayout;

  private DilogResertPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel2,
      @NonNull RelativeLayout load, @NonNull EditText otp, @NonNull Button otpBtn,
      @NonNull EditText password1, @NonNull EditText password2, @NonNull LinearLayout resetlayout) {
    this.rootView = rootView;
    this.cancel2 = cancel2;
    this.load = load;
    this.otp = otp;
    this.otpBtn = otpBtn;
    this.password1 = password1;
    this.password2 = password2;
    this.resetlayout = resetlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogResertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogResertPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately below, so a null parent works only when attachToParent is
    // false, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dilog_resert_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogResertPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absence; for example, if cancel2 exists
      // but load does not, id still holds R.id.load when the block is left, so the message names
      // load and the later views are never searched.
      id = R.id.cancel2;
      Button cancel2 = ViewBindings.findChildViewById(rootView, id);
      if (cancel2 == null) {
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

      id = R.id.password1;
      EditText password1 = ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.resetlayout;
      LinearLayout resetlayout = ViewBindings.findChildViewById(rootView, id);
      if (resetlayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DilogResertPasswordBinding((RelativeLayout) rootView, cancel2, load, otp, otpBtn,
          password1, password2, resetlayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
