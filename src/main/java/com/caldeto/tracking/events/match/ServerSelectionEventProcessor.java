/*
 * Applies a server choice in a new, resting or paused match by setting the serving team, resetting
 * to a first serve and moving tracking to the rest between points.
 */
package com.caldeto.tracking.events.match;

import com.google.common.base.Optional;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class ServerSelectionEventProcessor extends AbstractTennisEventProcessor<ServerSelectionEvent> {

    private final TrackingStatus[] validStates = new TrackingStatus[] {
            TrackingStatus.NEW,
            TrackingStatus.PT_0_REST,
            TrackingStatus.PAUSED,
    };

    public ServerSelectionEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStates;
    }

    @Override
    public ServerSelectionEventProcessor updateTrackingState() {
        state.t1servesNow = Optional.of(event.t1);
        state.firstServeNow = Optional.of(true);
        // Because PAUSED is an accepted start state, this step also takes tracking out of a pause.
        state.status = TrackingStatus.PT_0_REST;
        return this;
    }
}
