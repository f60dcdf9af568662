/*
 * Passes a given tracking depth to the events holder's createEventToTrackingDepth as a journaled
 * step.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.util.Date;

import org.prevayler.Transaction;

public class SetTrackingDepthInitialTransaction implements Transaction<MatchEventsHolder> {
    private static final long serialVersionUID = 1L;
    private final TennisTrackingDepth depth;

    public SetTrackingDepthInitialTransaction(final TennisTrackingDepth depth) {
        this.depth = depth;
    }

    @Override
    public void executeOn(MatchEventsHolder system, Date executionTime) {
        system.createEventToTrackingDepth(depth);
    }
}
