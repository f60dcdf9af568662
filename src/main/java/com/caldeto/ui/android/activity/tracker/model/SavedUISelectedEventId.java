package com.caldeto.ui.android.activity.tracker.model;

import android.os.Bundle;

import com.caldeto.android.util.BundleAdapter;

import java.io.Serializable;

/**
 * Serializable information on which event card is selected.
 * {@link #isSelected()} tells whether a card is selected.
 * If so, {@link #isDummySelected()} indicates if the selected card is the dummy card.
 */
public class SavedUISelectedEventId implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String INTENT_EXTRA_SELECTED_EVENT_ID = "selectedEventId";
    /**
     * Reserved ID meaning the dummy card is selected rather than a real event.
     */
    public static final long ID_DUMMY = -1;


    public final Long id;

    private SavedUISelectedEventId(Long nullOrAnyEventId) {
        this.id = nullOrAnyEventId;
    }

    public boolean isSelected() {
        return id != null;
    }

    public boolean isDummySelected() {
        // This comparison unboxes id, so call it only after isSelected() returned true. A null id
        // would throw.
        return id == ID_DUMMY;
    }

    static final BundleAdapter<SavedUISelectedEventId> ADAPTER = new BundleAdapter<SavedUISelectedEventId>() {
        @Override
        public SavedUISelectedEventId from(Bundle bundle) {
            // A missing key reads as null, meaning no card is selected.
            Long selectedEventId = (Long) bundle.getSerializable(INTENT_EXTRA_SELECTED_EVENT_ID);
            return new SavedUISelectedEventId(selectedEventId);
        }

        @Override
        public void to(Bundle dst, Object... values) {
            dst.putSerializable(INTENT_EXTRA_SELECTED_EVENT_ID, (Long) values[0]);
        }
    };
}
