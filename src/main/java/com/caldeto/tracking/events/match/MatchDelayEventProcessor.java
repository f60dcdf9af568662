/*
 * Applies a delay by moving tracking to PAUSED and, once a game exists, appending a Delay to that
 * game and flagging the last point's after-score as delayed and postponed. restoreScore reverses
 * exactly those score changes before handing off to the base restore.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.Delay;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class MatchDelayEventProcessor extends AbstractTennisEventProcessor<MatchDelayEvent> {

    /**
     * A delay is accepted before the match starts, between points, or while already paused.
     */
    private final TrackingStatus[] validStates = new TrackingStatus[] {
            TrackingStatus.NEW,
            TrackingStatus.PT_0_REST,
            TrackingStatus.PAUSED,
    };

    public MatchDelayEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStates;
    }

    @Override
    public MatchDelayEventProcessor updateTrackingState() {
        state.status = TrackingStatus.PAUSED;
        return this;
    }

    @Override
    public MatchDelayEventProcessor updateScore() {
        // With no score or no game yet, only the status change takes effect.
        if(score != null && score.getLastGame() != null) {
            score.getLastGame().matchDelays.add(new Delay(event.time, event.reason));
            score.getLastPoint().scoreAfter.delayed = true;
            score.getLastPoint().scoreAfter.postponed = true;
        }
        return this;
    }

    @Override
    public AbstractTennisEventProcessor<MatchDelayEvent> restoreScore() {
        if(score != null && score.getLastGame() != null) {
            // removeLast drops the Delay added by updateScore, so undo must mirror the matching
            // apply in reverse order.
            score.getLastGame().matchDelays.removeLast();
            score.getLastPoint().scoreAfter.delayed = false;
            score.getLastPoint().scoreAfter.postponed = false;
        }
        return super.restoreScore();
    }
}
