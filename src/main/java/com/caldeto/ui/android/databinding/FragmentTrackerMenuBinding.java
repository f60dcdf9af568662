/*
 * Binds a layout whose LinearLayout root has no children with IDs, so the binding exposes nothing
 * but getRoot. inflate reads the layout and passes the root to bind, which null-checks and casts
 * it; a root of any other type fails with ClassCastException.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class FragmentTrackerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTrackerMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, so the returned view is the new root itself.
    View root = inflater.inflate(R.layout.fragment_tracker_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerMenuBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what keeps a null root out of the instance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTrackerMenuBinding((LinearLayout) rootView);
  }
}
