/*
 * Point event signalling the server is ready; the no-argument constructor makes a non-surrogate
 * event, handled by ReadyToServeEventProcessor.
 */
package com.caldeto.tracking.events.match.point;

public class ReadyToServeEvent extends AbstractTennisPointEvent {

    private static final long serialVersionUID = 1L;

    public ReadyToServeEvent() {
        super(false);
    }
    public ReadyToServeEvent(boolean isSurrogate) {
        super(isSurrogate);
    }

    @Override
    public Class<ReadyToServeEventProcessor> getProcessorClass() {
        return ReadyToServeEventProcessor.class;
    }
}
