/*
 * Binds a layout whose root is itself an ExtraInfoToggleButton and has no looked-up children, so
 * the binding only exposes that root. Both inflate overloads end in bind on the inflated root.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ExtraInfoToggleButton;

public final class ViewSegmentedBtnBinding implements ViewBinding {
  @NonNull
  private final ExtraInfoToggleButton rootView;

  private ViewSegmentedBtnBinding(@NonNull ExtraInfoToggleButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExtraInfoToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentedBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentedBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_segmented_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegmentedBtnBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because a cast alone accepts null and would yield a
    // binding with a null root. A non-null root of another type fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSegmentedBtnBinding((ExtraInfoToggleButton) rootView);
  }
}
