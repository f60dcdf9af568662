/*
 * Callbacks from the point recorder UI to the code that drives tracking. They carry requests to
 * continue, delete a point or redo, and to create or update point and single events through
 * creator and updater objects. Further callbacks switch the current event or start editing; the
 * last two return a boolean.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;

import net.zalvanor.tracking.IEventUpdater;

public interface RecorderListener {

	void onContinueRequested();

	void onDeletePointRequested();

	void onCreatePointEventRequested(IPointEventCreator pointEventCreator);

	void onUpdatePointEventRequested(IPointEventCreator pointEventCreator);

	<E extends AbstractTennisEvent> void onUpdateRequested(IEventUpdater<E> updateEvent);

	void onCreateRequested(ISingleEventCreator<? extends AbstractTennisEvent> eventCreator);

	boolean onCurrentEventChange(UI_Event<?> currentEvent);

	boolean onEditRequested();

	void onRedo();
}
