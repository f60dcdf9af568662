/*
 * Applies a cancel event while play rests between points or is paused: it finishes the match and
 * stamps the cancel result onto the last point's after-score.
 */
package com.caldeto.tracking.events.match;

import com.google.common.base.Optional;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class MatchCancelEventProcessor extends AbstractTennisEventProcessor<MatchCancelEvent> {

    /**
     * Statuses in which a cancel is accepted; no status during a point is listed.
     */
    private final TrackingStatus[] validStatuses = new TrackingStatus[] {
            TrackingStatus.PT_0_REST,
            TrackingStatus.PAUSED,
    };

    public MatchCancelEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStatuses;
    }

    @Override
    public MatchCancelEventProcessor updateTrackingState() {
        finishMatch();
        return this;
    }

    @Override
    public AbstractTennisEventProcessor<MatchCancelEvent> updateScore() {
        // record result of unfinished point
        Point lastPoint = score.getLastPoint();
        // Before any point exists there is nothing to stamp, so the score is left as is.
        if(lastPoint != null) {
            lastPoint.scoreAfter = MatchScoreSnapshot.create(
                    state.t1servesNow,
                    Optional.absent(),
                    score, event.matchResult);
        }
        return this;
    }
}
