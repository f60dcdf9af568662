/*
 * Video-start processor that accepts the event only in the NEW status and otherwise inherits every
 * step from the base processor.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class VideoRecordStartEventProcessor extends AbstractTennisEventProcessor<VideoRecordStartEvent> {

    private final TrackingStatus[] validStatuses = new TrackingStatus[] {
            TrackingStatus.NEW,
    };

    public VideoRecordStartEventProcessor() {
    }

    @Override
    public TrackingStatus[] getValidStates() {
        return validStatuses;
    }
}
