/*
 * Returner-selection processor that only limits the event to a new match or the rest between
 * points, leaving every state and score step to the base class.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class ReturnerSelectionEventProcessor extends AbstractTennisEventProcessor<ReturnerSelectionEvent> {

    private final TrackingStatus[] validStates = new TrackingStatus[] {
            TrackingStatus.PT_0_REST,
            TrackingStatus.NEW,
    };

    public ReturnerSelectionEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStates;
    }
}
