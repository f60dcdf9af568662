/*
 * Callback for the selection of a match log entry, answered with a boolean.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public interface MatchLogListener {
    boolean onLogEntrySelected(MatchLogEntry entry);
}
