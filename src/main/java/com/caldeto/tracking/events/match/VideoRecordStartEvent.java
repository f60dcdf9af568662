/*
 * Event carrying the URI of a video recording that has started; its processor accepts it only in
 * the NEW status.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.events.AbstractTennisEvent;

import java.net.URI;

public class VideoRecordStartEvent extends AbstractTennisEvent {

    private static final long serialVersionUID = 1L;
    public final URI video;

    public VideoRecordStartEvent(URI video) {
        this.video = video;
    }

    @Override
    public Class<VideoRecordStartEventProcessor> getProcessorClass() {
        return VideoRecordStartEventProcessor.class;
    }
}
