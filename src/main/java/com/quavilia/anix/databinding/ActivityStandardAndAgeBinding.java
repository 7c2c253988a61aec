/*
 * Binds the activity_standard__and__age_ layout, exposing a RelativeLayout root, two Spinners with
 * ids spinnerAge and spinnerGrade, a Button and a LinearLayout. inflate builds the tree,
 * optionally attaches it, then calls bind. bind checks the four ids in a fixed order and builds
 * the binding only if every one is present. Otherwise it throws for the first missing id.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

public final class ActivityStandardAndAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final Spinner spinnerAge;

  @NonNull
  public final Spinner spinnerGrade;

  @NonNull
  public final Button submit;

  private ActivityStandardAndAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout a, @NonNull Spinner spinnerAge,
      @NonNull Spinner spinnerGrade, @NonNull Button submit) {
    this.rootView = rootView;
    this.a = a;
    this.spinnerAge = spinnerAge;
    this.spinnerGrade = spinnerGrade;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandardAndAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardAndAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R.layout field name follows the layout file name exactly, including the doubled and
    // trailing underscores, so renaming the file changes this reference.
    View root = inflater.inflate(R.layout.activity_standard__and__age_, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardAndAgeBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing by its resource name.
    int id;
    missingId: {
      LinearLayout a = ViewBindings.findChildViewById(rootView, R.id.a);
      if (a == null) {
        id = R.id.a;
        break missingId;
      }
      // Checked before spinnerGrade and submit, so if spinnerAge and submit are both absent, the
      // message names spinnerAge.
      Spinner spinnerAge = ViewBindings.findChildViewById(rootView, R.id.spinnerAge);
      if (spinnerAge == null) {
        id = R.id.spinnerAge;
        break missingId;
      }
      Spinner spinnerGrade = ViewBindings.findChildViewById(rootView, R.id.spinnerGrade);
      if (spinnerGrade == null) {
        id = R.id.spinnerGrade;
        break missingId;
      }
      Button submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityStandardAndAgeBinding((RelativeLayout) rootView, a, spinnerAge,
          spinnerGrade, submit);
    }
    // A missing submit gives "Missing required view with ID: <package>:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
