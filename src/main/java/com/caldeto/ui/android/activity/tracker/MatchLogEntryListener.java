/*
 * Callbacks for match log entries that are created, updated or deleted; updates also report
 * whether the current point is active.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public interface MatchLogEntryListener {
	void onEntryCreated(MatchLogEntry entry);

	void onEntryUpdated(MatchLogEntry entry, boolean isCurrentPointActive);

	void onEntryDeleted(MatchLogEntry entry);
}
