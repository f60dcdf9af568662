/*
 * Binds R.layout.fragment_score, a FrameLayout that holds two included sections, view_scoreboard
 * and view_start_tracking. Each child that is found is handed to the binding class for its own
 * layout, so this binding exposes nested bindings rather than raw views. A failure inside either
 * nested bind propagates out unchanged.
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

public final class FragmentScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentScoreboardBinding viewScoreboard;

  @NonNull
  public final FragmentStartTrackingBinding viewStartTracking;

  private FragmentScoreBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentScoreboardBinding viewScoreboard,
      @NonNull FragmentStartTrackingBinding viewStartTracking) {
    this.rootView = rootView;
    this.viewScoreboard = viewScoreboard;
    this.viewStartTracking = viewStartTracking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The children are checked in order, so when both are missing the message names
      // view_scoreboard and view_start_tracking is never looked up.
      id = R.id.view_scoreboard;
      View viewScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreboard == null) {
        break missingId;
      }
      // The nested bind checks this view's own children and casts it to LinearLayout, throwing its
      // own exception if any part fails.
      FragmentScoreboardBinding binding_viewScoreboard = FragmentScoreboardBinding.bind(viewScoreboard);

      id = R.id.view_start_tracking;
      View viewStartTracking = ViewBindings.findChildViewById(rootView, id);
      if (viewStartTracking == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout before it looks up its txtButton.
      FragmentStartTrackingBinding binding_viewStartTracking = FragmentStartTrackingBinding.bind(viewStartTracking);

      return new FragmentScoreBinding((FrameLayout) rootView, binding_viewScoreboard,
          binding_viewStartTracking);
    }
    // id holds whichever of the two ids was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
