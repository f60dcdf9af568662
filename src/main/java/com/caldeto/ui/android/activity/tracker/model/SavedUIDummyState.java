/*
 * Holds the dummy card's event class and the id of the event that follows it, and moves both to
 * and from a Bundle through ADAPTER under two fixed keys. Either value may be null.
 */
package com.caldeto.ui.android.activity.tracker.model;

import android.os.Bundle;

import com.caldeto.android.util.BundleAdapter;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.io.Serializable;

/**
 * Serializable information on the dummy event card used for entering a new event.
 */
public class SavedUIDummyState implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String INTENT_EXTRA_EVENT_CLASS = "dummyEventClass";
    public static final String INTENT_EXTRA_NEXT_SELECTED_EVENT_ID = "preSelectedEventId";

    public final Class<? extends AbstractTennisEvent> clazz;
    public final Long nextEventId;

    public SavedUIDummyState(Class<? extends AbstractTennisEvent> clazz, Long nextEventId) {
        this.clazz = clazz;
        this.nextEventId = nextEventId;
    }

    /**
     * Empty when no class was stored, for example when the Bundle lacked the key and
     * getSerializable returned null.
     */
    public boolean isEmpty() {
        return clazz == null;
    }

    /**
     * Dummy is last if there is no next event ID
     */
    public boolean isLast() {
        return nextEventId == null;
    }

    /**
     * from and to use the same two keys, so a Bundle written by to reads back to equal values.
     */
    static final BundleAdapter<SavedUIDummyState> ADAPTER = new BundleAdapter<SavedUIDummyState>() {
        @SuppressWarnings("unchecked")
        @Override
        public SavedUIDummyState from(Bundle bundle) {
            Class<? extends AbstractTennisEvent> clazz = (Class<? extends AbstractTennisEvent>) bundle.getSerializable(INTENT_EXTRA_EVENT_CLASS);
            Long nextEventId = (Long) bundle.getSerializable(INTENT_EXTRA_NEXT_SELECTED_EVENT_ID);
            return new SavedUIDummyState(clazz, nextEventId);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void to(Bundle dst, Object... values) {
            // Callers must pass the class first and the next id second, or a cast throws
            // ClassCastException.
            Class<? extends AbstractTennisEvent> clazz = (Class<? extends AbstractTennisEvent>) values[0];
            Long nextEventId = (Long) values[1];
            dst.putSerializable(INTENT_EXTRA_EVENT_CLASS, clazz);
            dst.putSerializable(INTENT_EXTRA_NEXT_SELECTED_EVENT_ID, nextEventId);
        }
    };

}
