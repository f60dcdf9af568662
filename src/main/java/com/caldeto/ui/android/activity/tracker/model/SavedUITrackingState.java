/*
 * Saves and restores the whole tracker UI state in one Bundle. It writes the match id itself and
 * hands the selected-event and dummy-card parts to their own adapters, which share the same Bundle
 * under distinct keys.
 */
package com.caldeto.ui.android.activity.tracker.model;

import android.os.Bundle;

import com.caldeto.android.util.BundleAdapter;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.io.Serializable;

/**
 * Serializable information that describes a state of the overall Tracker-UI.
 * Homogeneous contract for retrieving/persisting the state of the UI.
 */
public class SavedUITrackingState implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String INTENT_EXTRA_MATCH_ID = "matchId";


    public final Long matchId;
    public final SavedUISelectedEventId selectedEventId;
    public final SavedUIDummyState dummyEvent;

    private SavedUITrackingState(Long matchId, SavedUISelectedEventId selectedEventId, SavedUIDummyState dummyEvent) {
        this.matchId = matchId;
        this.selectedEventId = selectedEventId;
        this.dummyEvent = dummyEvent;
    }

    public static final BundleAdapter<SavedUITrackingState> ADAPTER = new BundleAdapter<SavedUITrackingState>() {
        @Override
        public SavedUITrackingState from(Bundle bundle) {
            // getLong returns 0 for a missing or null match id, so the restored matchId is never
            // null.
            Long matchId = bundle.getLong(INTENT_EXTRA_MATCH_ID);
            SavedUISelectedEventId savedUISelectedEventId = SavedUISelectedEventId.ADAPTER.from(bundle);
            SavedUIDummyState savedUIDummyState = SavedUIDummyState.ADAPTER.from(bundle);
            return new SavedUITrackingState(matchId, savedUISelectedEventId, savedUIDummyState);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void to(Bundle dst, Object... values) {
            // The expected order is match id, selected event id, next event id, then dummy class.
            // The dummy adapter below gets the last two in reverse order: class first, then next
            // id.
            Long matchId = (Long) values[0];
            Long selectedEventId = (Long) values[1];
            Long nextEventId = (Long) values[2];
            Class<? extends AbstractTennisEvent> dummyClazz = (Class<? extends AbstractTennisEvent>) values[3];
            dst.putSerializable(INTENT_EXTRA_MATCH_ID, matchId);
            // Both sub-adapters write into the same dst, which lets from read every part back from
            // that single Bundle.
            SavedUISelectedEventId.ADAPTER.to(dst, selectedEventId);
            SavedUIDummyState.ADAPTER.to(dst, dummyClazz, nextEventId);
        }
    };

}
