/*
 * Event that replaces the match score with per-set game counts, one SimpleScore per set in match
 * order; ScoreCorrectionEventProcessor rebuilds the score from that list.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.score.SimpleScore;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.List;

public class ScoreCorrectionEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public List<SimpleScore> currentScoreInSets;

    public ScoreCorrectionEvent(List<SimpleScore> currentScoreInSets) {
        this.currentScoreInSets = currentScoreInSets;
    }

    @Override
    public Class<ScoreCorrectionEventProcessor> getProcessorClass() {
        return ScoreCorrectionEventProcessor.class;
    }
}
