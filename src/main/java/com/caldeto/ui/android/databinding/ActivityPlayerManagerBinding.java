/*
 * View binding for the activity_player_manager layout, where the root view is also exposed as
 * rootContainer. inflate builds the tree and hands it to bind, which wraps the root without
 * looking up any child.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ActivityPlayerManagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rootContainer;

  private ActivityPlayerManagerBinding(@NonNull View rootView, @NonNull View rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent; attaching happens explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_player_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerManagerBinding bind(@NonNull View rootView) {
    // A null root throws at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootContainer is the same object as the root, so both fields always refer to one view.
    View root_container = rootView;

    return new ActivityPlayerManagerBinding((View) rootView, root_container);
  }
}
