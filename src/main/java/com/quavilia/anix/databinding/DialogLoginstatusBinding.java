/*
 * Binds dialog_loginstatus, a LinearLayout root with a TextView loginError and a Button
 * loginErrorFinish, so dialog code can reach both without findViewById. The inflate overloads feed
 * bind, which checks login_error and then login_error_finish. It builds the binding only when both
 * exist.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class DialogLoginstatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final Button loginErrorFinish;

  private DialogLoginstatusBinding(@NonNull LinearLayout rootView, @NonNull TextView loginError,
      @NonNull Button loginErrorFinish) {
    // These assignments only store references. The views stay in the tree under rootView, and no
    // listener or state is set here.
    this.rootView = rootView;
    this.loginError = loginError;
    this.loginErrorFinish = loginErrorFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loginstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginstatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView loginError = ViewBindings.findChildViewById(rootView, R.id.login_error);
      if (loginError == null) {
        id = R.id.login_error;
        break missingId;
      }
      Button loginErrorFinish = ViewBindings.findChildViewById(rootView, R.id.login_error_finish);
      if (loginErrorFinish == null) {
        id = R.id.login_error_finish;
        break missingId;
      }
      return new DialogLoginstatusBinding((LinearLayout) rootView, loginError, loginErrorFinish);
    }
    // Reached only through a break. For example, if login_error exists but login_error_finish does
    // not, id holds R.id.login_error_finish and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
