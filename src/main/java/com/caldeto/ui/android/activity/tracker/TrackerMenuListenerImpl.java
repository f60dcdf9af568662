/*
 * Carries out tracker menu actions for editable sessions by working on the controller's model,
 * tracker and views. Deleting asks for confirmation and goes through deleteEntry, while inserting
 * goes through proceedWithTracking. Toggles flip a flag on the model and push the new state back
 * to the menu.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.recorder.views.UIEventsUtils;

import net.zalvanor.android.trace.TraceUtils;

class TrackerMenuListenerImpl implements TrackerMenuListener {
	final TrackerController trackerController;

	public TrackerMenuListenerImpl(TrackerController trackerController) {
		super();
		this.trackerController = trackerController;
	}

	@Override
	public void onDeleteSelected() {
		TraceUtils.trace("menu", "->> DELETE");
		// Requires a current selection, since m.current is dereferenced unchecked; confirming
		// deletes whatever entry is current when the button is pressed.
		String entryName = trackerController.m.current.entry.isPoint() 
			? trackerController.activity.getString(R.string._point)
			: trackerController.activity.getString(R.string._event);
		
		final String yesButton = trackerController.activity.getString(R.string.mrDlgInsertEventBtn_Yes_delete_and_continue);
		String message = trackerController.activity.getString(R.string.mrDlgDeleteEventMsg_Confirmation, entryName);
		
		UIEventsUtils.showDialogWithConfirmation(trackerController.activity, message, yesButton, (d, w) -> { 
			trackerController.deleteEntry(trackerController.m.current.entry);
		});
	}

	@Override
	public void onArbitraryEventSelected(Class<? extends AbstractTennisEvent> eventClazz) {
		TraceUtils.trace("menu", "->> insert arbitrary event");
		// Any point-event class is replaced by the class the point tracker returns for
		// ReadyToServeEvent; other classes are inserted as chosen.
		Class<? extends AbstractTennisEvent> clazz = AbstractTennisPointEvent.class.isAssignableFrom(eventClazz) 
			? trackerController.tracker.getPointTracker().firstTrackablePointClass(ReadyToServeEvent.class)
			: eventClazz;
		trackerController.proceedWithTracking(clazz);
	}

	@Override
	public void onTrackingDepthChanged(TennisTrackingDepth trackingDepth) {
		// Only traced; the tracking depth is not changed here.
		TraceUtils.trace("menu", "->> tracking depth change requested");
	}

	@Override
	public void onFavouriteToggled() {
		TraceUtils.trace("menu", "->> favourite toggle requested");
		// The flag is flipped in memory, saved on the entry's first event, and then the current
		// entry is redrawn through the listeners.
		MatchLogEntry e = trackerController.m.getCurrentEntry();
		e.toggleFavorite();
		trackerController.saveFavoriteFlag(e);
		trackerController.notifyEntryUpdated(trackerController.m.current.entry);
	}

	@Override
	public void onToggleAutoSkipOnService() {
		trackerController.m.autoSkipOnServiceResult = ! trackerController.m.autoSkipOnServiceResult;
		trackerController.vTrackerMenu.setAutoSkipPreferences(
			trackerController.m.currentDepth, 
			trackerController.m.autoSkipOnServiceResult,
			trackerController.m.autoSkipOnPointResult);
	}
	
	@Override
	public void onToggleAutoSkipOnPoint() {
		trackerController.m.autoSkipOnPointResult = ! trackerController.m.autoSkipOnPointResult;
		trackerController.vTrackerMenu.setAutoSkipPreferences(
			trackerController.m.currentDepth, 
			trackerController.m.autoSkipOnServiceResult,
			trackerController.m.autoSkipOnPointResult);
	}

	@Override
	public void onToggleHideServiceIndicator() {
		trackerController.m.hideServiceIndicator = ! trackerController.m.hideServiceIndicator; 
		trackerController.vTrackerMenu.toggleHideServiceIndicator(trackerController.m.hideServiceIndicator);
		// Resends the current score with isUndo true; trackingService must be connected here,
		// because this call has no null check.
		trackerController.trackingService.onCurrentScoreUpdated(this.trackerController.m.currentScore, true);
	}

	@Override
	public void onToggleDemoTrackingMode() {
		trackerController.demoTrackingController.initialize(trackerController.activity);
		trackerController.demoTrackingController.startDemoTrackingSession();
	}

	@Override
	public void onOpenStatisticsSelected() {
		trackerController.openStatisticsActivity();
	}

	@Override
	public void onOpenMatchLogActivitySelected() {
		trackerController.openMatchLogActivity();
	}
	
	
}
