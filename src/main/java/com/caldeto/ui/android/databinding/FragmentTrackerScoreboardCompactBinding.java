/*
 * Binds the compact tracker scoreboard layout, whose root is a FrameLayout, to a holder that
 * exposes its one required child, a MatchGameScoreView. Both inflate overloads end in bind, which
 * looks the child up by ID and either builds the holder or throws a NullPointerException naming
 * the ID it could not find.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.scoreboard.compact.views.MatchGameScoreView;

public final class FragmentTrackerScoreboardCompactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MatchGameScoreView gameScoreView;

  private FragmentTrackerScoreboardCompactBinding(@NonNull FrameLayout rootView,
      @NonNull MatchGameScoreView gameScoreView) {
    this.rootView = rootView;
    this.gameScoreView = gameScoreView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerScoreboardCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerScoreboardCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below so that this call returns the layout root, not the parent. A non-null parent
    // is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tracker_scoreboard_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerScoreboardCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The search runs beneath rootView, so the ID must sit somewhere in the inflated tree.
      MatchGameScoreView gameScoreView = ViewBindings.findChildViewById(rootView, R.id.gameScoreView);
      if (gameScoreView == null) {
        id = R.id.gameScoreView;
        break missingId;
      }
      // Reached only after the lookup succeeds; the layout root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new FragmentTrackerScoreboardCompactBinding((FrameLayout) rootView, gameScoreView);
    }
    // Converts the numeric ID back to its package:type/entry name so the exception message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
