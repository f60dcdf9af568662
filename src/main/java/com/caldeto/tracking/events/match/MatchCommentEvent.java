/*
 * Event carrying a free-text comment on the match; its processor overrides nothing, so handling
 * comes entirely from the base processor's defaults.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class MatchCommentEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public String comment;

    public MatchCommentEvent(String comment) {
        this.comment = comment;
    }

    @Override
    public Class<? extends AbstractTennisEventProcessor<? extends AbstractTennisEvent>> getProcessorClass() {
        return MatchCommentEventProcessor.class;
    }
}
