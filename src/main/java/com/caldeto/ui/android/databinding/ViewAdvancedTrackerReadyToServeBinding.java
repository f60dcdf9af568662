/*
 * Wraps the view_advanced_tracker_ready_to_serve layout, whose root is itself the single
 * RobotoButton, so bind searches for nothing and rootView and buttonReadyToServe refer to the same
 * object.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;

public final class ViewAdvancedTrackerReadyToServeBinding implements ViewBinding {
  @NonNull
  private final RobotoButton rootView;

  @NonNull
  public final RobotoButton buttonReadyToServe;

  private ViewAdvancedTrackerReadyToServeBinding(@NonNull RobotoButton rootView,
      @NonNull RobotoButton buttonReadyToServe) {
    this.rootView = rootView;
    this.buttonReadyToServe = buttonReadyToServe;
  }

  @Override
  @NonNull
  public RobotoButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedTrackerReadyToServeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvancedTrackerReadyToServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens only below and only when asked; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_advanced_tracker_ready_to_serve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvancedTrackerReadyToServeBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // parameter name as the message. A root of another type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RobotoButton buttonReadyToServe = (RobotoButton) rootView;

    return new ViewAdvancedTrackerReadyToServeBinding((RobotoButton) rootView, buttonReadyToServe);
  }
}
