/*
 * Recorder view contract, which also takes match-log entry callbacks: it receives the TrackerModel
 * together with the RecorderListener handling its requests, shows and updates events, and accepts
 * a shake callback.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.util.IShakeCallback;

/**
 * The interface for the recorder UI.
 */
public interface RecorderUI extends MatchLogEntryListener {

	void setCurrentEvent(UI_Event<?> currentEvent);

	void updateEvent(UI_Event<?> event);

	void setTrackerModel(TrackerModel trackerModel,
						 RecorderListener controller);

	void setShakeListener(IShakeCallback shakeListener);

}
