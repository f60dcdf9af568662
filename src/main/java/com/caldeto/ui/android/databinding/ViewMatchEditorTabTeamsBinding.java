/*
 * Binds the view_match_editor_tab_teams layout: a ScrollView root holding doubles and team-event
 * check boxes, a match score view, a players selector and a change-score text. bind looks up each
 * of these by id. inflate creates the tree, optionally adds it to a parent, and then goes through
 * the same bind path. So a binding never exists with any of its five child fields null.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView;
import com.caldeto.ui.android.activity.match.list.views.MatchScoreView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewMatchEditorTabTeamsBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * Like the other child fields, this is final and assigned only in the constructor. Only bind
   * calls the constructor, after checking that the lookup returned non-null.
   */
  @NonNull
  public final CheckBox checkBoxDoubles;

  @NonNull
  public final CheckBox checkBoxTeamEvent;

  @NonNull
  public final MatchScoreView matchScore;

  @NonNull
  public final SelectPlayersView mcPlayersView;

  @NonNull
  public final RobotoTextView txtChangeMatchScore;

  private ViewMatchEditorTabTeamsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBoxDoubles, @NonNull CheckBox checkBoxTeamEvent,
      @NonNull MatchScoreView matchScore, @NonNull SelectPlayersView mcPlayersView,
      @NonNull RobotoTextView txtChangeMatchScore) {
    this.rootView = rootView;
    this.checkBoxDoubles = checkBoxDoubles;
    this.checkBoxTeamEvent = checkBoxTeamEvent;
    this.matchScore = matchScore;
    this.mcPlayersView = mcPlayersView;
    this.txtChangeMatchScore = txtChangeMatchScore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchEditorTabTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchEditorTabTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated layout root itself rather than
    // the parent, which is the view bind must search and cast. The manual addView then performs
    // the attach.
    View root = inflater.inflate(R.layout.view_match_editor_tab_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchEditorTabTeamsBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, and the first null skips the rest. For example, if
    // matchScore and txtChangeMatchScore are both absent, id is left at R.id.matchScore, and only
    // that name appears in the exception.
    missingId: {
      id = R.id.checkBoxDoubles;
      CheckBox checkBoxDoubles = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDoubles == null) {
        break missingId;
      }

      id = R.id.checkBoxTeamEvent;
      CheckBox checkBoxTeamEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTeamEvent == null) {
        break missingId;
      }

      id = R.id.matchScore;
      MatchScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.mcPlayersView;
      SelectPlayersView mcPlayersView = ViewBindings.findChildViewById(rootView, id);
      if (mcPlayersView == null) {
        break missingId;
      }

      id = R.id.txtChangeMatchScore;
      RobotoTextView txtChangeMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeMatchScore == null) {
        break missingId;
      }

      return new ViewMatchEditorTabTeamsBinding((ScrollView) rootView, checkBoxDoubles,
          checkBoxTeamEvent, matchScore, mcPlayersView, txtChangeMatchScore);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
