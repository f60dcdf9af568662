/*
 * Binds a FrameLayout that holds a single TeamTextView for a team name. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up the one child and fails if it is
 * absent.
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
import com.caldeto.ui.android.common.scoreboard.views.basic.TeamTextView;

public final class ViewScoreboardTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TeamTextView txtSBName;

  private ViewScoreboardTeamBinding(@NonNull FrameLayout rootView,
      @NonNull TeamTextView txtSBName) {
    this.rootView = rootView;
    this.txtSBName = txtSBName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root. addView attaches it only when
    // requested, so parent must be non-null then.
    View root = inflater.inflate(R.layout.view_scoreboard_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardTeamBinding bind(@NonNull View rootView) {
    // With one required child no labeled block is needed: a null lookup throws immediately, naming
    // txtSBName through getResourceName.
    int id = R.id.txtSBName;
    TeamTextView txtSBName = ViewBindings.findChildViewById(rootView, id);
    if (txtSBName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewScoreboardTeamBinding((FrameLayout) rootView, txtSBName);
  }
}
