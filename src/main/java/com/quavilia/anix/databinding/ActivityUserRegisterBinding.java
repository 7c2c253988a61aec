/*
 * Binds the activity_user__register layout rooted at a NestedScrollView. It exposes EditTexts
 * under register_name, register_email, register_mobile and register_password, two Spinners, two
 * TextViews, a LinearLayout, a RelativeLayout and an ImageView. inflate builds the tree,
 * optionally attaches it, and calls bind. bind resolves eleven ids in a fixed order and creates
 * the instance only when every one is present. Otherwise it throws, naming the first absent id.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityUserRegisterBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the root to that type, so getRoot returns it without
   * a further cast by callers.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout load;

  @NonNull
  public final Spinner registerAgeSpinner;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerMobile;

  @NonNull
  public final EditText registerName;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final Spinner registerSpinner;

  @NonNull
  public final TextView submitSignup;

  private ActivityUserRegisterBinding(@NonNull NestedScrollView rootView, @NonNull ImageView a,
      @NonNull TextView back, @NonNull LinearLayout bottom, @NonNull RelativeLayout load,
      @NonNull Spinner registerAgeSpinner, @NonNull EditText registerEmail,
      @NonNull EditText registerMobile, @NonNull EditText registerName,
      @NonNull EditText registerPassword, @NonNull Spinner registerSpinner,
      @NonNull TextView submitSignup) {
    this.rootView = rootView;
    this.a = a;
    this.back = back;
    this.bottom = bottom;
    this.load = load;
    this.registerAgeSpinner = registerAgeSpinner;
    this.registerEmail = registerEmail;
    this.registerMobile = registerMobile;
    this.registerName = registerName;
    this.registerPassword = registerPassword;
    this.registerSpinner = registerSpinner;
    this.submitSignup = submitSignup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout attributes until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R.layout name mirrors the file name, double underscore included; attachToRoot false
    // keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_user__register, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing by its resource name.
    int id;
    missingId: {
      // Lookups follow field order, so if both register_email and submit_signup are absent, the
      // message names register_email only.
      ImageView a = ViewBindings.findChildViewById(rootView, R.id.a);
      if (a == null) {
        id = R.id.a;
        break missingId;
      }
      TextView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      RelativeLayout load = ViewBindings.findChildViewById(rootView, R.id.load);
      if (load == null) {
        id = R.id.load;
        break missingId;
      }
      // The age spinner is checked before the four EditTexts, so its absence is reported even if
      // they are missing too.
      Spinner registerAgeSpinner = ViewBindings.findChildViewById(rootView, R.id.register_age_spinner);
      if (registerAgeSpinner == null) {
        id = R.id.register_age_spinner;
        break missingId;
      }
      EditText registerEmail = ViewBindings.findChildViewById(rootView, R.id.register_email);
      if (registerEmail == null) {
        id = R.id.register_email;
        break missingId;
      }
      EditText registerMobile = ViewBindings.findChildViewById(rootView, R.id.register_mobile);
      if (registerMobile == null) {
        id = R.id.register_mobile;
        break missingId;
      }
      EditText registerName = ViewBindings.findChildViewById(rootView, R.id.register_name);
      if (registerName == null) {
        id = R.id.register_name;
        break missingId;
      }
      EditText registerPassword = ViewBindings.findChildViewById(rootView, R.id.register_password);
      if (registerPassword == null) {
        id = R.id.register_password;
        break missingId;
      }
      Spinner registerSpinner = ViewBindings.findChildViewById(rootView, R.id.register_spinner);
      if (registerSpinner == null) {
        id = R.id.register_spinner;
        break missingId;
      }
      // Last in the order, so a missing submit_signup is reported only when the ten ids before it
      // were all found.
      TextView submitSignup = ViewBindings.findChildViewById(rootView, R.id.submit_signup);
      if (submitSignup == null) {
        id = R.id.submit_signup;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityUserRegisterBinding((NestedScrollView) rootView, a, back, bottom,
          load, registerAgeSpinner, registerEmail, registerMobile, registerName, registerPassword,
          registerSpinner, submitSignup);
    }
    // For a missing register_password the message reads "Missing required view with ID:
    // <package>:id/register_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
