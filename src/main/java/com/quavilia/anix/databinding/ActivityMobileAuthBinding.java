/*
 * Binds the activity_mobile__auth layout, exposing two EditTexts (registerMobile and
 * registerPassword), three TextViews (forgetpassword, registertext, submit) and t as final fields.
 * inflate produces the tree and bind resolves the six ids in order, building the object only when
 * all are found. No nested binding is involved: t is looked up as a plain LinearLayout, unlike the
 * t of several other bindings in this package.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityMobileAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetpassword;

  @NonNull
  public final EditText registerMobile;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final TextView registertext;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout t;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private ActivityMobileAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetpassword, @NonNull EditText registerMobile,
      @NonNull EditText registerPassword, @NonNull TextView registertext,
      @NonNull TextView submit, @NonNull LinearLayout t) {
    this.rootView = rootView;
    this.forgetpassword = forgetpassword;
    this.registerMobile = registerMobile;
    this.registerPassword = registerPassword;
    this.registertext = registertext;
    this.submit = submit;
    this.t = t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked and requires a non-null
    // parent then.
    View root = inflater.inflate(R.layout.activity_mobile__auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.forgetpassword;
      TextView forgetpassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetpassword == null) {
        break missingId;
      }

      // register_mobile becomes registerMobile. If it is absent, the break happens before
      // register_password is checked, so only the first missing id is reported.
      id = R.id.register_mobile;
      EditText registerMobile = ViewBindings.findChildViewById(rootView, id);
      if (registerMobile == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.registertext;
      TextView registertext = ViewBindings.findChildViewById(rootView, id);
      if (registertext == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t;
      // The target type drives the generic lookup, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      LinearLayout t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMobileAuthBinding((LinearLayout) rootView, forgetpassword, registerMobile,
          registerPassword, registertext, submit, t);
    }
    // For a missing submit, id still holds R.id.submit and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
