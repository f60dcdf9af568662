/*
 * State the tracker screen pushes into its menu: the current log entry, auto-skip preferences,
 * service-indicator visibility, match info and wearable status. As a MatchLogEntryListener, it
 * also hears about entry creation, update and deletion.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public interface TrackerMenuUI extends MatchLogEntryListener {
    void setCurrentEntry(MatchLogEntry currentEntry, boolean isMatchLogEntryLast, boolean isMatchFinished, boolean hasPointEvent, MatchScoreSnapshot initialScore);

	/**
	 * Registers the listener that receives menu actions.
	 */
	void setTrackerMenuListener(TrackerMenuListener matchTrackingController);

	void setAutoSkipPreferences(TennisTrackingDepth depth, boolean autoSkipOnService, boolean autoSkipOnPoint);

	void toggleHideServiceIndicator(boolean hideServiceIndicator);

	void setMatchInfo(MatchInfo matchInfo);

	void refreshInstallWearApp(boolean shouldNotify);
	void refreshWearEnabled(boolean isNearbyNodesConnected);
}
