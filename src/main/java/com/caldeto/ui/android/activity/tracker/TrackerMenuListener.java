/*
 * Callbacks a tracker menu fires when the user picks an action; TrackerMenuViewModel forwards
 * onArbitraryEventSelected to the listener it holds.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;

public interface TrackerMenuListener {
	/**
	 * Receives the event type, not an instance.
	 */
	void onArbitraryEventSelected(Class<? extends AbstractTennisEvent> eventClazz);
	void onDeleteSelected();
	void onFavouriteToggled();
	void onOpenStatisticsSelected();
	void onOpenMatchLogActivitySelected();
	void onTrackingDepthChanged(TennisTrackingDepth depth);
	void onToggleAutoSkipOnPoint();
	void onToggleAutoSkipOnService();
	void onToggleHideServiceIndicator();
	void onToggleDemoTrackingMode();
}
