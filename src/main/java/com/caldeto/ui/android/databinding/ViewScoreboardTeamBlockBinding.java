/*
 * Binds a LinearLayout header block with a match duration text view and a TeamView for each of two
 * teams. Callers reach bind either through the inflate overloads, which inflate the layout first,
 * or directly with an existing view. bind resolves all three children in a fixed order before
 * constructing the binding.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.common.scoreboard.views.TeamView;

public final class ViewScoreboardTeamBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtSBMatchDuration;

  @NonNull
  public final TeamView txtSBTeam1;

  @NonNull
  public final TeamView txtSBTeam2;

  /**
   * Private so that a binding exists only after bind has found every required view.
   */
  private ViewScoreboardTeamBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtSBMatchDuration, @NonNull TeamView txtSBTeam1,
      @NonNull TeamView txtSBTeam2) {
    this.rootView = rootView;
    this.txtSBMatchDuration = txtSBMatchDuration;
    this.txtSBTeam1 = txtSBTeam1;
    this.txtSBTeam2 = txtSBTeam2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardTeamBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardTeamBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root; parent is used for layout params and, when
    // attaching, for addView.
    View root = inflater.inflate(R.layout.view_scoreboard_team_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardTeamBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // Lookups run in the order duration, team 1, team 2, and the first null breaks out with id
    // still on that view. If both team views were missing, only txtSBTeam1 would be reported.
    missingId: {
      id = R.id.txtSBMatchDuration;
      RobotoTextView txtSBMatchDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSBMatchDuration == null) {
        break missingId;
      }

      id = R.id.txtSBTeam1;
      TeamView txtSBTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSBTeam1 == null) {
        break missingId;
      }

      id = R.id.txtSBTeam2;
      TeamView txtSBTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSBTeam2 == null) {
        break missingId;
      }

      return new ViewScoreboardTeamBlockBinding((LinearLayout) rootView, txtSBMatchDuration,
          txtSBTeam1, txtSBTeam2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
