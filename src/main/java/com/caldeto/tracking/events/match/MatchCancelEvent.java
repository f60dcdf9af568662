/*
 * Event that ends a match early, carrying the result to record and a free-text reason;
 * MatchCancelEventProcessor applies it to tracking state and score.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.enums.MatchResult;
import com.caldeto.tracking.events.AbstractTennisEvent;

public class MatchCancelEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public MatchResult matchResult;
    public String reason;

    public MatchCancelEvent(MatchResult matchResult, String reason) {
        this.matchResult = matchResult;
        this.reason = reason;
    }

    @Override
    public Class<MatchCancelEventProcessor> getProcessorClass() {
        return MatchCancelEventProcessor.class;
    }
}
