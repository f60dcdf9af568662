/*
 * View binding for the activity_player_details layout that exposes only the root view, with no
 * child references. inflate builds the tree and passes it to bind, which just wraps the root.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ActivityPlayerDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityPlayerDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching is done below when requested.
    View root = inflater.inflate(R.layout.activity_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerDetailsBinding bind(@NonNull View rootView) {
    // A null root fails right away with an exception naming rootView rather than later on use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlayerDetailsBinding(rootView);
  }
}
