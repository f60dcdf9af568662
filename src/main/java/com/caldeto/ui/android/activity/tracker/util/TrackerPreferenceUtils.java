/*
 * Persists and restores per-match tracker selection state in preferences. Every key is a fixed
 * name joined to the match id by createKey, and a saved dummy event is stored as two values, its
 * class name and its next event id, which are written and cleared together. Restore methods return
 * sentinel defaults or null when nothing was stored.
 */
package com.caldeto.ui.android.activity.tracker.util;

import android.content.Context;

import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;

public class TrackerPreferenceUtils {

    /**
     * Default returned by the preference lookup when no class name is stored, compared against to
     * detect that case.
     */
    private static final String NO_CLASS_STORED = "###";
    private static final Long NO_ID_STORED = -1L;

    private static String createKey(String name, Long matchInfoId) {
        // For example, the name selectedEventId and match 42 give selectedEventId_42; a null match
        // id puts the text null into the key.
        return name + "_" + matchInfoId;
    }

    public static void saveMatchInfo(final Context c, final SavedUITrackingState tracking) {

        PreferencesUtils.putPreference(c,
                createKey("selectedEventId", tracking.matchId), tracking.selectedEventId.id);

        String persistedClassName = createKey("dummyEventClass", tracking.matchId);
        String persistedDummyEventId = createKey("preSelectedEventId", tracking.matchId);

        // An empty dummy event writes null for both keys instead of a class name and an id.
        if (tracking.dummyEvent.isEmpty()) {
            PreferencesUtils.putPreference(c, persistedClassName, null);
            PreferencesUtils.putPreference(c, persistedDummyEventId, null);
        } else {
            PreferencesUtils.putPreference(c, persistedClassName, tracking.dummyEvent.clazz.getName());
            PreferencesUtils.putPreference(c, persistedDummyEventId, tracking.dummyEvent.nextEventId);
        }
    }

    public static void resetDummyEvent(final Context c, final Long matchId) {
        String persistedClassName = createKey("dummyEventClass", matchId);
        String persistedDummyEventId = createKey("preSelectedEventId", matchId);

        PreferencesUtils.putPreference(c, persistedClassName, null);
        PreferencesUtils.putPreference(c, persistedDummyEventId, null);
    }

    public static Long restoreNextPersistedEventId(final Context c, final Long matchId) {
        return PreferencesUtils.getPreference(c, createKey("preSelectedEventId", matchId), NO_ID_STORED);
    }

    public static Long restoreSelectedEventId(final Context c, final Long matchId) {
        // -1 as default value
        return PreferencesUtils.getPreference(c, createKey("selectedEventId", matchId), NO_ID_STORED);
    }

    public static Class<? extends AbstractTennisEvent> restoreDummyEventClass(final Context c, final Long matchId) {
        String className = PreferencesUtils.getPreference(c, createKey("dummyEventClass", matchId), NO_CLASS_STORED);
        // A stored name is resolved by reflection; the generic cast is unchecked, so a class
        // outside AbstractTennisEvent is not caught here.
        if (!className.equals(NO_CLASS_STORED)) {
            try {
                @SuppressWarnings("unchecked")
                final Class<? extends AbstractTennisEvent> clazz =
                        (Class<? extends AbstractTennisEvent>) Class.forName(className);
                return clazz;
            } catch (ClassNotFoundException e1) {
                // should not happen
                throw new RuntimeException(e1);
            }
        } else {
            return null;
        }
    }

}
