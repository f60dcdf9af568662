/*
 * Contract the log activity drives: back presses go to processBack first, and tracking state is
 * saved to or resumed from a Bundle.
 */
package com.caldeto.ui.android.activity.tracker.log;

import android.os.Bundle;

import com.caldeto.ui.android.activity.tracker.model.SavedUIDummyState;
import com.caldeto.ui.android.activity.tracker.model.SavedUISelectedEventId;

public interface TrackerActivityLogListener {
	boolean processBack();

	void saveTrackingState(Bundle outState);

	void resumeTracking(SavedUISelectedEventId selectedEventId, SavedUIDummyState dummyEvent);
}
