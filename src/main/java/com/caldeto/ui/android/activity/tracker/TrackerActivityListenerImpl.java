/*
 * Handles the tracker screen's lifecycle and back-button requests by reading and writing the
 * fields of the shared TrackerController. Resuming blocks on matchService futures to load the
 * match entry and the match, fills the scoreboards and menu, then either asks for a tracking depth
 * or starts tracking. Tracking starts through initializeTracking: if no TrackingService is
 * connected, it connects and parks the request in pendingSession until onConnect runs. Once a
 * session exists, onTrackingInitialized copies its model, tracker, CUD manager and recorder
 * listener into the controller and attaches the menu and shake listeners. Pausing writes the
 * unsaved selection and dummy state to preferences, saves a score snapshot and drops the service
 * reference.
 */
package com.caldeto.ui.android.activity.tracker;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.android.util.SimpleDialogInterface;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.details.views.dialogs.TrackingDepthChooserDialogFragment;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.util.TrackerPreferenceUtils;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.util.ActivityUtilsTM;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.trace.TraceUtils;

class TrackerActivityListenerImpl implements TrackerActivityListener{
	
	final TrackerController trackerController;

	public TrackerActivityListenerImpl(TrackerController trackerController) {
		super();
		this.trackerController = trackerController;
	}

	/**
	 * The controller's model m stays null until onTrackingInitialized stores a session model, so
	 * the pause and back paths do nothing before the first session is attached.
	 */
	private boolean isInitialized() {
		return trackerController.m != null;
	}

	@Override
	public void pauseTracking() {
		TraceUtils.trace("activity", "->> pause requested");
		// The wearable is stopped even when tracking was never initialized, because this call
		// comes before the isInitialized check.
		trackerController.wearableController.stopTracking();
		if (isInitialized()) {
			// make sure the current selection is updated before the score is updated
			if (trackerController.m.current != null) {
				trackerController.vRecorder.updateEvent(trackerController.m.current);
			}
			// The bundle only carries data: putUnsavedInfoToBundle writes the match id, selected
			// event id and dummy state into it, and the adapter turns it into the
			// SavedUITrackingState stored in preferences.
			Bundle savedInstanceState = new Bundle();
			trackerController.putUnsavedInfoToBundle(savedInstanceState);
			TrackerPreferenceUtils.saveMatchInfo(trackerController.activity, SavedUITrackingState.ADAPTER.from(savedInstanceState));
			// The abandon flow sets this flag; clearing it after the reset keeps later pauses from
			// resetting the dummy again.
			if (trackerController.removeDummyFromPreferences) {
				TrackerPreferenceUtils.resetDummyEvent(trackerController.activity, trackerController.matchId);
				trackerController.removeDummyFromPreferences = false;
			}
			
			// we need to save the current score snapshot 
			if (! trackerController.m.match.events.isEmpty()) {				
				trackerController.saveScoreSnapshot();				
			}
			
			// there's no use to always stick around a connection to the TrackingService!
			trackerController.trackingService = null;
		}
	}
	
	@Override
	public void saveTrackingState(Bundle outState) {
		TraceUtils.trace("activity", "->> save tracking state requested");
		trackerController.putUnsavedInfoToBundle(outState);
	}
	
	@Override
	public boolean processBack() {
		TraceUtils.trace("activity", "->> back requested");
		// A missing recorder is reported as a diagnostic and false is returned, the same result as
		// an uninitialized tracker.
		if (trackerController.vRecorder == null) {
			String msg = MessageFormat.format("[diag] TENNIS-1538 the TrackerController contains no vRecorder, model=<{0}>", trackerController.m);
			trackerController.errorReporter.report(new DiagTrackerException(msg));
			return false;
		}
		if (isInitialized()) {
			// make sure the current selection is updated before the score is updated
			trackerController.vRecorder.updateEvent(trackerController.m.current);

			// The order of checks decides the action. An open undo is resolved with onRedo. A last
			// visible entry without a tracked event (a dummy) or a status in play shows the
			// quit-options dialog. A finished match runs the finish flow with no reason. Anything
			// else closes without saving a snapshot. For example, status FINISHED with no dummy
			// calls processMatchFinished(null, null), and the service receives a plain score
			// update.
			TrackingStatus trackingStatus = trackerController.tracker.getState().status;
			UI_Event<?> lastVisibleEvent = trackerController.m.getLastVisibleEvent();
			
			if (trackerController.m.isUndoSituation()) {
				trackerController.recorderListener.onRedo();
			} else if (lastVisibleEvent != null && !lastVisibleEvent.event.isPresent()) {
				trackerController.showDialogMatchInProgress();
			} else if (trackingStatus.isInPlay()) {
				trackerController.showDialogMatchInProgress();
			} else if (trackingStatus == TrackingStatus.FINISHED) {
				trackerController.processMatchFinished(null, null);
			} else {
				trackerController.finishActivity(false);
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void resumeTracking(Long eventId, Map<String, Object> dummyInfo, Class<? extends AbstractTennisEvent> dummyClassEvent, Long nextEventId) {
		TraceUtils.trace("activity", "-> resume tracking requested");
		try {
			// get() blocks this thread until the future completes; failures here, in the casts or
			// in loadModel's setup are passed to the error reporter, not rethrown.
			MatchEnumerationEntry entry = trackerController.matchService.loadMatchEnumerationEntry(trackerController.matchId).get();
			if (entry != null) {
				// fill the heades
				trackerController.vScoreboard.setMatchInfo((MatchInfoTracking) entry.info);
				trackerController.vScoreboardCompact.setMatchInfo((MatchInfoTracking) entry.info);
				trackerController.vTrackerMenu.setMatchInfo(entry.info);
				// loadModel runs only when the entry exists; a null entry shows the "cannot be
				// loaded" message instead.
				loadModel(dummyClassEvent, nextEventId, dummyInfo, eventId);
			} else {
				trackerController.errorReporter.show(trackerController.activity.getString(R.string.mr_Match_cannot_be_loaded));
			}
		} catch (Exception e) {
			trackerController.errorReporter.report(e);
		} 
	}
	
	/**
	 * dummyClassEvent and nextEventId describe an unfinished dummy entry to recreate before the
	 * event with id nextEventId, dummyInfo decides whether that entry is marked dirty, and eventId
	 * names the event to select afterwards.
	 */
	private void loadModel(Class<? extends AbstractTennisEvent> dummyClassEvent, Long nextEventId, Map<String, Object> dummyInfo, Long eventId) {
		Match match = null;
		try {
			// A load failure is reported on the UI thread and leaves match null, which falls
			// through to the null-match diagnostic branch below.
			match = trackerController.matchService.loadMatch(trackerController.matchId).get();
		} catch (Exception e) {
			trackerController.activity.runOnUiThread(() -> 
				trackerController.errorReporter.report(e));
		}
		if (match != null) {
			try {
				// Two cases come before tracking. A match without a rule cannot be tracked and
				// closes after an OK dialog. A match with a rule but no stored depth resets both
				// scoreboards to 0-0 and asks for a depth.
				if (match.info.rule == null || trackerController.matchService.isTrackingDepthSet(trackerController.matchId) == false) {
					// Check the match has a tracking depth associated

					if (match.info.rule != null) {
						// clear UI and set the tracking depth
						trackerController.vScoreboard.refreshScoreBoard(MatchScoreSnapshot.ZERO_ZERO, Optional.<Boolean>absent(), false);
						trackerController.vScoreboardCompact.refreshScoreBoard(MatchScoreSnapshot.ZERO_ZERO, Optional.<Boolean>absent(), false);
						selectTrackingDepthAndInitialize(match);
					} else {
						// this cannot be tracked
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(trackerController.activity);
						alertDialog.setMessage(R.string.mrControllerMsg_This_match_has_no_rule_please_edit_match_and_set_rule);
						alertDialog.setPositiveButton(android.R.string.ok, 
								(dialog, which) -> trackerController.finishActivity(false));
						alertDialog.show();
					}

				} else {
					// The callback runs after the session is attached: at once when a service is
					// connected, otherwise from onConnect.
					initializeTracking(match, () -> {
						if (dummyClassEvent != null) {
							// Create the new dummy event - this must be done after
							// initializing the tracker as the tracker creates some events
							UI_Event<?> inserted = trackerController.m.insertDummyBefore(dummyClassEvent, trackerController.m.findEventById(nextEventId));
							if (inserted != null) {
								// create the dependency with the dummy info
								inserted.dirty =  ! dummyInfo.isEmpty(); 
								trackerController.notifyEntryCreated(inserted.entry);
							} else {
								TrackerController.LOGGER.warning("Could not resore the dummy event, the dummy info is inconsistent.");
							}
						} else if (trackerController.m.match.events.isEmpty()) {
							startMatch();
						}

						UI_Event<?> target = findEventToSelect(eventId);

						trackerController.selectEvent(target);
						trackerController.notifyTrackingServiceOnScoreUpdate(false);
					});
				} 
			} catch (Exception e) {
				trackerController.errorReporter.report(e);
			}
		} else {
			try {
				// Thrown and caught at once, so this case reaches the reporter as a
				// DiagTrackerException, like the other failures.
				throw new DiagTrackerException(new NullPointerException("Match is NULL"));
			} catch (Exception e) {
				trackerController.errorReporter.report(e);
			}
		}
	}

	/**
	 * Falls back to the last visible event when eventId is null or findEventById finds no matching
	 * event.
	 */
	private UI_Event<?> findEventToSelect(Long eventId) {
		UI_Event<?> target = eventId != null ? trackerController.m.findEventById(eventId) : null;				
		if (target == null) {
			// go back to the last visible point. Must be visible 
			target = trackerController.m.getLastVisibleEvent();
		}
		return target;
	}

	/**
	 * Starting a match inserts a ServerSelectionEvent dummy, so the first entry to fill in is the
	 * server choice.
	 */
	final void startMatch() {
		// make a selection
		trackerController.proceedWithTracking(ServerSelectionEvent.class);
	}
	
	@SuppressWarnings("unchecked")
	private void selectTrackingDepthAndInitialize(final Match match) throws InterruptedException, ExecutionException {
		// Blocks until the depth list is ready; an exception propagates to loadModel's catch.
		final List<TennisTrackingDepth> supportedTrackingDepthList = trackerController.trackingDepthService.enumerate().get();
		
		final TrackingDepthChooserDialogFragment chooserDialog = new TrackingDepthChooserDialogFragment(supportedTrackingDepthList);
		chooserDialog.setDismissListener(new SimpleDialogInterface() {
			
			@Override
			public void dismiss() {

				// A null selection closes the activity without saving a snapshot. Otherwise the
				// depth is stored for the match before tracking is initialized.
				TennisTrackingDepth trackingDepth = chooserDialog.getSelectedTrackingDepth();
				if (trackingDepth != null) { 

					TraceUtils.trace("tracking_depth_selection", "->> Start with {0} depth", trackingDepth.name.toUpperCase(Locale.US));

					trackerController.matchService.setInitialTrackingDepth(match.info.id, trackingDepth);
					initializeTracking(match, () -> {
						if (trackerController.m.match.events.isEmpty()) {
							startMatch();
						}
					});
				} else {
					trackerController.finishActivity(false);
				}

			}
		});

		ActivityUtilsTM.startDialogFragment(trackerController.activity, "tagDialogTrackingDepthChooser", chooserDialog);

	}

	
	/**
	 * With a connected service, the session is created and the callback runs synchronously.
	 * Without one, a connection is started and the request waits in pendingSession for onConnect.
	 * Only one request is held, so a second call before the connection arrives replaces the first.
	 */
	final void initializeTracking(Match match, Runnable callback) {
		
		if (trackerController.trackingService == null) {			
			TrackingService.Listener listener = new TrackingService.Listener() {
				@Override
				public void onConnect(TrackingService trackingService) {
					trackerController.trackingService = trackingService;
					if (trackerController.pendingSession != null) {
						// this is finally the user is back tracking
						TrackingService.TrackingSession session = 
								trackerController.trackingService.track(trackerController.pendingSession.matchId, trackerController.pendingSession.match, trackerController);
						onTrackingInitialized(session);
						trackerController.pendingSession.callback.run();
						trackerController.pendingSession = null;
					}
				}
				
				@Override
				public void onDisconnect(TrackingService trackingService) {
					// Disconnecting only drops the reference; the next initializeTracking call
					// connects again.
					trackerController.trackingService = null;
				}
			};
			TrackingService.connect(trackerController.activity, listener);
			
			// don't do anything, till the service is coming back
			trackerController.pendingSession = new TrackerController.PendingTracking(trackerController.matchId, match, callback);
		} else {
			onTrackingInitialized(trackerController.trackingService.track(trackerController.matchId, match, trackerController));
			callback.run();
		}
	}
	
	/**
	 * Must run before any callback uses m: it replaces the model, tracker, CUD manager and
	 * recorder listener with the session's, then gives the recorder and menu the new model state.
	 */
	final void onTrackingInitialized(TrackingService.TrackingSession session) {
		trackerController.m = session.model;
		trackerController.tracker = session.tracker;
		trackerController.cudManager = session.cudManager;
		trackerController.recorderListener = session.recorderListener;
		
		trackerController.vRecorder.setTrackerModel(trackerController.m, trackerController.recorderListener);

		trackerController.vTrackerMenu.setAutoSkipPreferences(trackerController.m.currentDepth, trackerController.m.autoSkipOnServiceResult, trackerController.m.autoSkipOnPointResult);
		attachListeners(session.isReadOnly);
		AbstractTennisEvent firstInvalid = session.firstInvalidEvent;
		// Invalid events lead to a dialog whose only outcome is removing them and re-initializing.
		if (firstInvalid != null) {
			tryToFixInconsistentEvents(firstInvalid);
		}
		
		// The wearable is started only when the current depth has the same content as the BASIC
		// default.
		if (trackerController.tracker.getCurrentTrackingDepth().hasSameContent(TrackingDepthDefaults.BASIC)) {
			trackerController.wearableController.startTracking(trackerController.vTrackerMenu);
		}
		
		trackerController.notifyTrackingServiceOnScoreUpdate(false);
	}
	
	private void tryToFixInconsistentEvents(final AbstractTennisEvent firstInvalidEvent) {
		trackerController.errorReporter.report(new DiagTrackerException("[diag] TENNIS-1826 match contains invalid entries"));
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(trackerController.activity);
		alertDialog.setMessage(R.string.mrInconsistentEventsDlgMsg);
		// Confirming and cancelling run the same repair, so the dialog informs the user but offers
		// no way to keep the invalid events.
		alertDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> doFixInconsistentEvents(firstInvalidEvent));
		alertDialog.setOnCancelListener(dialog -> doFixInconsistentEvents(firstInvalidEvent));
		alertDialog.create().show();
	}
	
	private void doFixInconsistentEvents(final AbstractTennisEvent firstInvalidEvent) {
		// After removeFrom on the first invalid event, tracking is initialized again for the same
		// match, which replaces m with the new session's model, and the last visible event is then
		// selected.
		trackerController.tracker.removeFrom(firstInvalidEvent);
		initializeTracking(trackerController.m.match, 
				() -> {
					trackerController.selectEvent(trackerController.m.getLastVisibleEvent());
				});
	}

	private void attachListeners(boolean isReadonly) {
		// attach the listener!
		boolean hasUndoOnShake = PreferenceManager.getDefaultSharedPreferences(trackerController.activity).getBoolean(
				trackerController.activity.getString(R.string.prefUndoOnShake), true);
		
		if (isReadonly) {
			trackerController.vTrackerMenu.setTrackerMenuListener(trackerController.readOnlyTrackerMenuListener);
			if (hasUndoOnShake) {
				trackerController.vRecorder.setShakeListener(trackerController.readOnlyShakeCallback);
			}
		} else {
			trackerController.vTrackerMenu.setTrackerMenuListener(trackerController.trackerMenuListener);
			if (hasUndoOnShake) {
				trackerController.vRecorder.setShakeListener(trackerController.shakeCallback);
			}
		}
		
		// Appended on every call; each tracking initialization calls attachListeners, and the list
		// does not skip entries already present.
		trackerController.listeners.add(trackerController.vRecorder);
		trackerController.listeners.add(trackerController.vTrackerMenu);
	}
}
