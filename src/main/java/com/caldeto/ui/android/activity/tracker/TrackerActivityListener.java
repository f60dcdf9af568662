package com.caldeto.ui.android.activity.tracker;

import android.os.Bundle;

import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Map;

/**
 * An interface that provides 'activity' lifecycle and functionality.
 *
 */
public interface TrackerActivityListener {

	/**
	 * Triggered on activity back-press
	 */
	boolean processBack();

	/**
	 * Resumes tracking
	 */
	void resumeTracking(Long selectedEventId, Map<String, Object> persistableEventState,
						Class<? extends AbstractTennisEvent> comingNextEventClass,
						Long comingNextEventId);

	/**
	 * Pauses tracking
	 */
	void pauseTracking();

	/**
	 * Saves the tracking state into the bundle
	 */
	void saveTrackingState(Bundle savedInstanceState);

}
