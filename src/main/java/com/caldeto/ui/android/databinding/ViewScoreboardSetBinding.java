/*
 * Gives typed access to a set-score layout whose root is a ScoreboardTableLayout holding two
 * ScoreTextView children. The inflate overloads inflate the layout and hand its root to bind. bind
 * can also be called on an existing view, and it returns a binding only when both children are
 * found.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.basic.ScoreTextView;
import com.caldeto.ui.android.common.scoreboard.views.custom.ScoreboardTableLayout;

public final class ViewScoreboardSetBinding implements ViewBinding {
  @NonNull
  private final ScoreboardTableLayout rootView;

  @NonNull
  public final ScoreboardTableLayout scoreboardSetContainer;

  @NonNull
  public final ScoreTextView txtSBScoreSet;

  @NonNull
  public final ScoreTextView txtSBSetScoreTB;

  private ViewScoreboardSetBinding(@NonNull ScoreboardTableLayout rootView,
      @NonNull ScoreboardTableLayout scoreboardSetContainer, @NonNull ScoreTextView txtSBScoreSet,
      @NonNull ScoreTextView txtSBSetScoreTB) {
    this.rootView = rootView;
    this.scoreboardSetContainer = scoreboardSetContainer;
    this.txtSBScoreSet = txtSBScoreSet;
    this.txtSBSetScoreTB = txtSBSetScoreTB;
  }

  @Override
  @NonNull
  public ScoreboardTableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and parent only contributes layout
    // params; the addView call below does the attaching when asked.
    View root = inflater.inflate(R.layout.view_scoreboard_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardSetBinding bind(@NonNull View rootView) {
    // The container field is the root itself rather than a looked-up child, so a root that is not
    // a ScoreboardTableLayout throws ClassCastException before any child is searched.
    ScoreboardTableLayout scoreboardSetContainer = (ScoreboardTableLayout) rootView;

    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // id is set before each search, so breaking out leaves it on the missing view. If only
    // txtSBSetScoreTB is absent, the exception names txtSBSetScoreTB, not txtSBScoreSet.
    missingId: {
      id = R.id.txtSBScoreSet;
      ScoreTextView txtSBScoreSet = ViewBindings.findChildViewById(rootView, id);
      if (txtSBScoreSet == null) {
        break missingId;
      }

      id = R.id.txtSBSetScoreTB;
      ScoreTextView txtSBSetScoreTB = ViewBindings.findChildViewById(rootView, id);
      if (txtSBSetScoreTB == null) {
        break missingId;
      }

      return new ViewScoreboardSetBinding((ScoreboardTableLayout) rootView,
          scoreboardSetContainer, txtSBScoreSet, txtSBSetScoreTB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
