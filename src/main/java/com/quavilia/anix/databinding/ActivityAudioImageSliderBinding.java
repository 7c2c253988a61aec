/*
 * Binds the audio image slider layout, whose RelativeLayout root holds one required
 * FeatureCoverFlow with the id coverflow. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the cover flow and builds the holder. Callers then reach the
 * view through the public field and the root through getRoot.
 */
package com.quavilia.anix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavilia.anix.R;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

public final class ActivityAudioImageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeatureCoverFlow coverflow;

  private ActivityAudioImageSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull FeatureCoverFlow coverflow) {
    this.rootView = rootView;
    this.coverflow = coverflow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and attaching is
    // done separately below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_audio_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioImageSliderBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      FeatureCoverFlow coverflow = ViewBindings.findChildViewById(rootView, R.id.coverflow);
      if (coverflow == null) {
        id = R.id.coverflow;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // the cover flow was found.
      return new ActivityAudioImageSliderBinding((RelativeLayout) rootView, coverflow);
    }
    // Reached only through the break, so id always holds the missing view's id; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
