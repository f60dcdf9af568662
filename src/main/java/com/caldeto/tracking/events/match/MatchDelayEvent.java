/*
 * Event marking that play is held up, with a reason; MatchDelayEventProcessor pauses tracking and
 * records the delay.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.events.AbstractTennisEvent;

public class MatchDelayEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public String reason;

    public MatchDelayEvent(String reason) {
        this.reason = reason;
    }

    @Override
    public Class<MatchDelayEventProcessor> getProcessorClass() {
        return MatchDelayEventProcessor.class;
    }
}
