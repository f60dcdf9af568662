/*
 * Gives access to the root of the activity_tracking_depth_manager layout, kept as a plain View
 * with no child references; inflate leads to bind, which checks only that the view is non-null.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ActivityTrackingDepthManagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTrackingDepthManagerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingDepthManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root stays detached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingDepthManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tracking_depth_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingDepthManagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Stored without a cast, so any View type is accepted as root.
    return new ActivityTrackingDepthManagerBinding(rootView);
  }
}
