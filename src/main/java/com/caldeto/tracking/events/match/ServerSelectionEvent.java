/*
 * Event choosing who serves: t1 picks the team and p1 the player; ServerSelectionEventProcessor
 * applies it, and toString also shows id and validity.
 */
package com.caldeto.tracking.events.match;

import com.google.common.base.MoreObjects;
import com.caldeto.tracking.events.AbstractTennisEvent;

public class ServerSelectionEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public boolean t1;
    public boolean p1;

    /**
     * The single-argument form defaults p1 to true, for when only the serving team is given.
     */
    public ServerSelectionEvent(boolean t1) {
        this(t1, true);
    }

    public ServerSelectionEvent(boolean t1, boolean p1) {
        this.t1 = t1;
        this.p1 = p1;
    }

    @Override
    public Class<ServerSelectionEventProcessor> getProcessorClass() {
        return ServerSelectionEventProcessor.class;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("t1", t1)
                .add("p1", p1)
                .add("id", id)
                .add("valid", isValid)
                .toString();
    }
}
