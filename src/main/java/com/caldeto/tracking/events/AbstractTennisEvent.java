/*
 * Base for tennis events that a processor applies to the tracking state and the score. The links
 * to neighbouring events, the point, the score snapshot, the saved tracking state and the validity
 * flag are all transient runtime data. Processors fill them in during processing, and readObject
 * resets them after loading. Each subclass names the processor class that handles it.
 */
package com.caldeto.tracking.events;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingState;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import net.zalvanor.tracking.AbstractEvent;

public abstract class AbstractTennisEvent extends AbstractEvent implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Neighbours in the event chain; cleared on reset and copied by copyTransientFields.
     */
    public transient AbstractTennisEvent next;

    public transient AbstractTennisEvent previous;

    public transient Optional<Point> point;

    public transient MatchScoreSnapshot snapshot;

    /**
     * Set by the processor's storeState to a clone of the state taken before processing, and read
     * back by restoreState.
     */
    protected transient TrackingState storedTrackingState;


    /**
     * Flag which is turned to false if event has no effect for some reason
     */
    public transient boolean isValid = true;

    public AbstractTennisEvent() {
        this.resetTransientFields();
    }


    public void resetTransientFields() {
        this.point = Optional.absent();
        this.snapshot = MatchScoreSnapshot.ZERO_ZERO;
        this.storedTrackingState = null;
        this.next = this.previous = null;
    }

    /**
     * Copies every transient field except storedTrackingState, so the receiving event keeps its
     * own saved state.
     */
    public void copyTransientFields(AbstractTennisEvent anotherEvent) {
        this.isValid = anotherEvent.isValid;

        this.point = anotherEvent.point;
        this.snapshot = anotherEvent.snapshot;

        this.next = anotherEvent.next;
        this.previous = anotherEvent.previous;
    }


    /**
     * defaultReadObject leaves transient fields at Java defaults, so point, snapshot, stored state,
     * links and the validity flag are reset here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.resetTransientFields();
        // resetTransientFields does not touch isValid, hence the separate assignment.
        this.isValid = true;
    }



    /**
     * Each subclass returns the processor class that applies it.
     */
    public abstract Class<? extends AbstractTennisEventProcessor<? extends AbstractTennisEvent>> getProcessorClass();

    @Override
    public String toString() {
       return MoreObjects.toStringHelper(this)
                            .add("class", this.getClass().getSimpleName())
                            .add("id", this.id)
                            .add("valid", this.isValid)
                            .toString();
    }
}
