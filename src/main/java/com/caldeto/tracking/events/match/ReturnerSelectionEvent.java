/*
 * Event choosing, through p1Returns, which player of a doubles team returns serve;
 * ReturnerSelectionEventProcessor accepts it.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.events.AbstractTennisEvent;

/**
 * For Doubles only
 */
public class ReturnerSelectionEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    protected boolean p1Returns;

    public ReturnerSelectionEvent(boolean p1Returns) {
        this.p1Returns = p1Returns;
    }

    @Override
    public Class<ReturnerSelectionEventProcessor> getProcessorClass() {
        return ReturnerSelectionEventProcessor.class;
    }
}
