/*
 * Rewrites the score from a correction: resetScore takes the per-set list, one set is opened per
 * entry and given those game counts, and the resulting snapshot becomes the initial match
 * snapshot. If that snapshot already shows a finished match, the match is finished; undo asks the
 * score to restore its previous state.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.score.SetScore;
import com.caldeto.score.SimpleScore;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

import java.util.List;

public class ScoreCorrectionEventProcessor extends AbstractTennisEventProcessor<ScoreCorrectionEvent> {

    private final TrackingStatus[] validStates = new TrackingStatus[] {
            TrackingStatus.PT_0_REST,
            TrackingStatus.NEW,
            TrackingStatus.PAUSED};

    public ScoreCorrectionEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStates;
    }

    @Override
    public ScoreCorrectionEventProcessor restoreScore() {
        score.restorePreviousScore();
        return this;
    }

    @Override
    public ScoreCorrectionEventProcessor updateScore() {
        List<SimpleScore> currentScoreInSets = event.currentScoreInSets;

        score.resetScore(currentScoreInSets);

        // artificially create result in sets with default scores
        for(SimpleScore scoreInSet: currentScoreInSets) {
            // Example: a list of [6-4, 3-2] opens two sets holding those game counts, each flagged
            // fromInitialScore.
            SetScore setScore = startNewSet();
            setScore.fromInitialScore = true;
            setScore.scoreT1 = scoreInSet.scoreT1;
            setScore.scoreT2 = scoreInSet.scoreT2;
        }
        // The snapshot is taken only after every corrected set has been filled in, so it sees all
        // of them.
        score.setInitialMatchScoreSnapshot(calculateMatchScoreSnapshot());

        // check if match finished
        if(score.getSnapshot().isMatchFinished()) {
            finishMatch();
        }
        return this;
    }

}
