/*
 * Summarises a saved score correction as the corrected set score, built into a snapshot and
 * rendered inside a localized sentence; the description keeps the base who-serves text.
 */
package com.caldeto.ui.android.activity.tracker.model.entries;

import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score.ScoreCorrectionView;

public class UI_ScoreCorrectionEvent extends UI_Event<ScoreCorrectionEvent> {

  @Override
  public String getSummarySaved() {
    // The set score is converted with MatchScoreSnapshot.fromSimpleScore so it can go through the
    // same renderer used for point scores.
    return ctx.getString(R.string.mrUIEScoreCorrection_Set_score_is, renderScore(MatchScoreSnapshot.fromSimpleScore(event.get().currentScoreInSets, false)));
  }


  @Override
  public Class<ScoreCorrectionView> getViewClass() {
    return ScoreCorrectionView.class;
  }
}
