/*
 * Holds direct references to the views of the activity_preference layout: a FrameLayout root that
 * is also the preferences container, and a progress bar inside it. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or call bind on a view
 * they already hold. bind looks up the progress bar and throws if it is absent, so a returned
 * instance never has a null field.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityPreferencesContainer;

  @NonNull
  public final ProgressBar prefsActivityProgressBar;

  private ActivityPreferenceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityPreferencesContainer,
      @NonNull ProgressBar prefsActivityProgressBar) {
    this.rootView = rootView;
    this.activityPreferencesContainer = activityPreferencesContainer;
    this.prefsActivityProgressBar = prefsActivityProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it; attaching happens next, only when asked, and then needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so no lookup is needed here, but the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout activityPreferencesContainer = (FrameLayout) rootView;

      id = R.id.prefs_activity_progress_bar;
      ProgressBar prefsActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (prefsActivityProgressBar == null) {
        break missingId;
      }

      return new ActivityPreferenceBinding((FrameLayout) rootView, activityPreferencesContainer,
          prefsActivityProgressBar);
    }
    // Reached only by the break, with id still holding the ID that failed; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
