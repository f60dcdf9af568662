/*
 * Binds activity_tracker, a LinearLayout root with one FrameLayout found under
 * scoreboardFragmentContainer. Both inflate overloads inflate and then call bind, which looks up
 * that container and throws a NullPointerException naming its ID if it is absent, so the field is
 * never null once built.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class ActivityTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout scoreboardFragmentContainer;

  private ActivityTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout scoreboardFragmentContainer) {
    this.rootView = rootView;
    this.scoreboardFragmentContainer = scoreboardFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scoreboardFragmentContainer;
      // The lookup searches below rootView; a null result breaks out with id still set to this
      // container's ID.
      FrameLayout scoreboardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardFragmentContainer == null) {
        break missingId;
      }

      return new ActivityTrackerBinding((LinearLayout) rootView, scoreboardFragmentContainer);
    }
    // id can only be R.id.scoreboardFragmentContainer here, since that is the single lookup that
    // can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
