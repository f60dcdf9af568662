/*
 * Base for events within a point, adding only an isSurrogate flag fixed at construction.
 */
package com.caldeto.tracking.events.match.point;

import com.caldeto.tracking.events.AbstractTennisEvent;

public abstract class AbstractTennisPointEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public final boolean isSurrogate;

    public AbstractTennisPointEvent(boolean isSurrogate) {
        this.isSurrogate = isSurrogate;
    }

}
