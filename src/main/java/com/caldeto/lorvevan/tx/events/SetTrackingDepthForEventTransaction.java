/*
 * Records a tracking depth for one event id in the holder's event-to-depth map, overwriting any
 * depth already stored for that id.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.Date;

import org.prevayler.Transaction;

public class SetTrackingDepthForEventTransaction implements Transaction<MatchEventsHolder> {
    private static final long serialVersionUID = 1L;
    private final Long eventId;
    private final TennisTrackingDepth depth;

    public SetTrackingDepthForEventTransaction(final Long eventId, final TennisTrackingDepth depth) {
        this.eventId = eventId;
        this.depth = depth;
    }

    @Override
    public void executeOn(MatchEventsHolder system, Date executionTime) {
        // The id is not checked against the events container, so a depth can be stored for an
        // event that is not there.
        system.getEventToTrackingDepth().put(eventId, depth);
    }
}
