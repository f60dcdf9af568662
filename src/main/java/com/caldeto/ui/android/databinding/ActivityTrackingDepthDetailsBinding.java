/*
 * Wraps the activity_tracking_depth_details layout as a plain View with no child fields; both
 * inflate overloads pass the inflated view to bind, which rejects only null.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ActivityTrackingDepthDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTrackingDepthDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingDepthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingDepthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching follows when attachToParent is true, and a
    // null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_tracking_depth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingDepthDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast, so the root may be any View.
    return new ActivityTrackingDepthDetailsBinding(rootView);
  }
}
