/*
 * Binds the tracking scoreboard layout, whose root element is itself a ScoreboardView. The single
 * exposed view and the root are therefore the same object. bind does no child lookup; it only
 * rejects null and casts.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.ScoreboardView;

public final class FragmentTrackingScoreboardBinding implements ViewBinding {
  @NonNull
  private final ScoreboardView rootView;

  @NonNull
  public final ScoreboardView viewScoreboard;

  private FragmentTrackingScoreboardBinding(@NonNull ScoreboardView rootView,
      @NonNull ScoreboardView viewScoreboard) {
    this.rootView = rootView;
    this.viewScoreboard = viewScoreboard;
  }

  @Override
  @NonNull
  public ScoreboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScoreboardView comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind always receives the ScoreboardView root, never
    // the parent. That needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tracking_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingScoreboardBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding a null root could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScoreboardView. Afterwards viewScoreboard and
    // getRoot() return one instance.
    ScoreboardView viewScoreboard = (ScoreboardView) rootView;

    return new FragmentTrackingScoreboardBinding((ScoreboardView) rootView, viewScoreboard);
  }
}
