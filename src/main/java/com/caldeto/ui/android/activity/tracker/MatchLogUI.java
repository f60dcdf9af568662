/*
 * Contract for a view that shows the match log. It receives the tracker model, a selection
 * listener, the full entry list and per-entry change events, and it can select and reveal one
 * entry.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

import java.util.List;

public interface MatchLogUI extends MatchLogEntryListener {
	/**
	 * An implementation whose methods all do nothing, usable where no log view exists so that
	 * callers need not check for null.
	 */
	MatchLogUI VOID = new MatchLogUI() {
		@Override
		public void setTrackerModel(TrackerModel trackerModel) {
		}

		@Override
		public void setLogListener(MatchLogListener listener) {
		}

		@Override
		public void selectAndReveal(MatchLogEntry logEntry) {
		}

		@Override
		public void onEntryCreated(MatchLogEntry entry) {
		}

		@Override
		public void onEntryUpdated(MatchLogEntry entry, boolean isCurrentPointActive) {
		}

		@Override
		public void onEntryDeleted(MatchLogEntry entry) {
		}

		@Override
		public void setListEntries(List<MatchLogEntry> entries) {
		}
	};

	void setTrackerModel(TrackerModel trackerModel);

	void setLogListener(MatchLogListener listener);

	void selectAndReveal(MatchLogEntry logEntry);

	void setListEntries(List<MatchLogEntry> entries);
}
