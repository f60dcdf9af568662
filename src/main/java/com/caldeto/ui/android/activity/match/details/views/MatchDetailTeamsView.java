/*
 * Shows the teams tab of a match. It holds a doubles checkbox, a team-event checkbox and the
 * player selection. For final-score matches it also shows the match score with a link to change
 * it. setModel fills these from the MatchModel with listeners off, then enables or disables the
 * score link and the doubles box depending on whether key properties are editable. Tapping the
 * change link opens a score-editing dialog. On save, that dialog writes a new score snapshot into
 * the model, redraws the score and marks the model dirty.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Objects;
import com.caldeto.RulePresets;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.list.views.MatchScoreView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score.ScoreEditView;
import com.caldeto.ui.util.TeamRenderer;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;

public class MatchDetailTeamsView extends Hilt_MatchDetailTeamsView<MatchModel> {

  private MatchModel model;

  private TextView txtChangeMatchScore;

  private MatchScoreView matchScore;

  /**
   * Exposed as public fields; this class sets their checked state but attaches no listeners to
   * them.
   */
  public CheckBox checkBoxDoubles;
  public CheckBox checkBoxTeamEvent;

  public SelectPlayersView viewPlayers;

  @Inject UserErrorReporter errorReporter;
  @Inject FragmentActivity  activity;

  public MatchDetailTeamsView(final Context context) {
    super(context);
  }

  public MatchDetailTeamsView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public MatchDetailTeamsView(final Context context, final AttributeSet attrs,
                              final int      defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void doInflate() {
    inflate(getContext(), R.layout.view_match_editor_tab_teams, this);
    txtChangeMatchScore = this.findViewById(R.id.txtChangeMatchScore);
    matchScore = this.findViewById(R.id.matchScore);
    checkBoxDoubles = this.findViewById(R.id.checkBoxDoubles);
    checkBoxTeamEvent = this.findViewById(R.id.checkBoxTeamEvent);
    viewPlayers = this.findViewById(R.id.mcPlayersView);
    initListeners();
  }

  private void initListeners() {

    // change match score listener
    txtChangeMatchScore.setOnClickListener(v -> {

      // Objects.equal accepts null, so a null rule and the DUMMY_RULE placeholder both lead to the
      // toast instead of the dialog.
      if (!Objects.equal(model.rule, RulePresets.DUMMY_RULE)
          && !Objects.equal(model.rule, null)) {
        final Context context = getContext();

        // Dialog title is the two team names filled into the X-vs-Y string, both rendered with the
        // same team-event and single flags.
        String title =
            context.getString(R.string._X_vs_Y,
                              TeamRenderer.teamName(model.isTeamEvent,
                                                    model.getTeam1(),
                                                    model.single,
                                                    true),
                              TeamRenderer.teamName(model.isTeamEvent,
                                                    model.getTeam2(),
                                                    model.single,
                                                    true));

        final Context alertDialogContext = getContext();

        // The editor starts from the model's current final-score snapshot.
        final ScoreEditView newScoreView =
            new ScoreEditView(activity, model.finalScoreModel.getSnapshot());

        final AlertDialog.Builder builder = new AlertDialog.Builder(alertDialogContext);
        final AlertDialog alertDialog = builder.setInverseBackgroundForced(false)
            .setIcon(R.drawable.ic_launcher)
            .setTitle(title)
            .setView(newScoreView)
            .setPositiveButton(R.string._Save,
                               (dialog, which) -> {
                                 // The edited simple score becomes a snapshot, with both flags
                                 // true, and is stored before matchScore is redrawn from the model
                                 // entity.
                                 model.finalScoreModel.setSnapshot(
                                     MatchScoreSnapshot.fromSimpleScore(newScoreView.getScore(),
                                                                        true,
                                                                        true));
                                 matchScore.setScore(model.getEntity(), true, true);
                                 model.setDirty(true);

                               })
            .setNegativeButton(android.R.string.cancel,
                               (dialog, which) -> {
                                 // empty here as the listener is automatically removed
                               }).create();
        // getButton is called only after show, because the dialog's buttons exist once it is
        // shown; the Save button is then handed to the score view.
        alertDialog.show();
        // let the score view control the OK button
        final Button OKbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        newScoreView.setDialogOKButton(OKbutton);
      } else {
        // Without a real rule no score can be entered, so a short toast asks the user to pick one.
        Toast.makeText(getContext(), R.string.me_Rule_undefined_please_select,
                       Toast.LENGTH_SHORT)
            .show();
      }
    });

  }

  @Override
  public void setModel(final MatchModel model) {
    // Listeners are off while the score, checkboxes and players are filled from the model.
    disableListeners();
    this.model = model;
    matchScore.setScore(model.getEntity(), true, true);
    // The checkbox shows doubles, the inverse of model.single.
    checkBoxDoubles.setChecked(!model.single);
    checkBoxTeamEvent.setChecked(model.isTeamEvent);
    refreshPlayersView();
    refreshPreferencesEnablement();

    // match score
    if (!model.isFinalScoreMatch()) {
      // hide Change and MatchScoreView
      txtChangeMatchScore.setVisibility(GONE);
      // The score and its change link are visible only for final-score matches.
      matchScore.setVisibility(GONE);
    } else {
      txtChangeMatchScore.setVisibility(VISIBLE);
      matchScore.setVisibility(VISIBLE);
    }

    enableListeners();
  }

  private void refreshPreferencesEnablement(){
    // Only the change link and the doubles box follow areKeyPropertiesEditable; the team-event box
    // keeps its enabled state.
    boolean changeable = model.areKeyPropertiesEditable();
    txtChangeMatchScore.setEnabled(changeable);
    checkBoxDoubles.setEnabled(changeable);
    }
  private void refreshPlayersView(){
    try {
      // Any exception from setData is reported and swallowed, so setModel still goes on to set
      // enablement and score visibility.
      viewPlayers.setData(model);
    } catch (final Exception e) {
      errorReporter.report(e);
    }
  }

}
