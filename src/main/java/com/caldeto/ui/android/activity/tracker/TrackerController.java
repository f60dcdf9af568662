/*
 * Holds the state of one tracking screen and carries out user actions on it: the match id, the
 * session model m, the tracker, the CUD manager, service handles and views. New entries start as
 * dummy events inserted by proceedWithTracking, and deleteEntry removes entries through cudManager
 * and then updates the model. selectEvent changes the selection. Each change is pushed to the
 * MatchLogEntryListener list, redrawn by refreshUI and reported to the TrackingService while it is
 * connected. Quitting goes through dialogs to postpone, abandon or just leave, and finishActivity
 * ends each of them with RESULT_OK and the match id. The fields are package-visible and filled by
 * init and TrackerActivityListenerImpl, and most methods use m and tracker unchecked, so both must
 * be set first.
 */
package com.caldeto.ui.android.activity.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.caldeto.enums.MatchResult;
import com.caldeto.log.LoggerUtils;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.activity.tracker.dialogs.AbandonMatchDialogFragment;
import com.caldeto.ui.android.activity.tracker.dialogs.MenuDialogBuilder;
import com.caldeto.ui.android.activity.tracker.dialogs.PostponeMatchDialogFragment;
import com.caldeto.ui.android.activity.tracker.log.MatchLogActivity;
import com.caldeto.ui.android.activity.tracker.model.SavedUIDummyState;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.recorder.views.UIEventsUtils;
import com.caldeto.ui.android.activity.tracker.scoreboard.compact.ScoreboardCompactUI;
import com.caldeto.ui.android.common.scoreboard.ScoreboardUI;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.IShakeCallback;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.trace.TraceUtils;

public class TrackerController implements RecorderListenerRegular.LegacyController {

	static final Logger LOGGER = LoggerUtils.logger(TrackerController.class);
	
	DemoTrackingController demoTrackingController;

	// Data for loading/saving
	Long matchId;

	// Models
	TrackerModel m;

	// Service references
	TrackingService trackingService;
	IMatchService matchService;
	IMatchLocalService matchServiceLocal;
	SyncTask syncTask;
	UserProfileService userProfileService;
	MatchManager matchManager;
	private TrackingProgressUI vTrackingProgress;

	// data currently being tracked
	IMatchTracker tracker;
	RecorderListener recorderListener;
	TrackerCUDManager cudManager;
	
	// UI elements
	RecorderUI vRecorder;
	TrackerMenuUI vTrackerMenu;
	ScoreboardUI vScoreboard;
	ScoreboardCompactUI vScoreboardCompact;
	/**
	 * Views told about created, updated and deleted entries; attachListeners adds the recorder and
	 * menu.
	 */
	final List<MatchLogEntryListener> listeners;
	final FragmentActivity activity;

	// Preferences
	ITrackingDepthService trackingDepthService;
	
	UserErrorReporter errorReporter; 

	WearableController wearableController;
	
	public TrackerController(FragmentActivity activity) {
		super();
		this.activity = activity;
		this.listeners = Lists.newLinkedList();
		// Messages reads strings through activity, so it is built here after activity is assigned;
		// a field initializer would run before the constructor body and see activity as null.
		this.messages = new Messages();
	}

	/**
	 * Must run before tracking starts, because refreshUI and the lifecycle listener dereference
	 * these views and matchId.
	 */
	public void init(Long matchId, RecorderUI vRecorder, TrackerMenuUI vTrackerMenu, ScoreboardUI scoreboard, ScoreboardCompactUI scoreboardCompact, TrackingProgressUI vTrackingProgress) {
		this.matchId = matchId;
		this.vTrackerMenu = vTrackerMenu;
		this.vRecorder = vRecorder;
		this.vScoreboard = scoreboard;
		this.vScoreboardCompact = scoreboardCompact;
		this.vTrackingProgress = vTrackingProgress;
	}

	/**
	 * Passed as the second argument of each cudManager delete call in deleteEntry.
	 */
	private static final boolean PRESERVE_TAIL = true;

	/**
	 * One tracking request waiting for the service connection: the match, its id and the callback
	 * to run once the session is attached.
	 */
	public static class PendingTracking {
		
		final Runnable callback;
		final Match match;
		final long matchId;

		public PendingTracking(long matchId, Match match, Runnable callback) {
			super();
			this.matchId = matchId;
			this.match = match;
			this.callback = callback;
		}
		
	}
	
	PendingTracking pendingSession;
	
	/**
	 * The regular shake handler asks to delete the current entry; the read-only one only shows a
	 * toast.
	 */
	final IShakeCallback shakeCallback = new UndoShakeListener(this);
	final IShakeCallback readOnlyShakeCallback = new IShakeCallback() {
		@Override
		public void onShake() {
			Toast.makeText(activity, activity.getString(R.string.mrMsg_Match_is_RO), Toast.LENGTH_SHORT).show();;
		}
	};
	/**
	 * Menu listener for read-only sessions. Actions that edit the match show the read-only toast.
	 * The auto-skip and service-indicator toggles, and opening statistics and the match log, are
	 * passed unchanged to trackerMenuListener because they never go through cudManager. The demo
	 * toggle is ignored.
	 */
	final TrackerMenuListener readOnlyTrackerMenuListener = new TrackerMenuListener() {
		@Override
		public void onDeleteSelected() {
			Toast.makeText(activity, activity.getString(R.string.mrMsg_Match_is_RO), Toast.LENGTH_SHORT).show();;
		}
		
		@Override
		public void onArbitraryEventSelected(Class<? extends AbstractTennisEvent> eventClazz) {
			Toast.makeText(activity, activity.getString(R.string.mrMsg_Match_is_RO), Toast.LENGTH_SHORT).show();;
		}
		
		@Override
		public void onToggleDemoTrackingMode() {
		}
		
		@Override
		public void onTrackingDepthChanged(TennisTrackingDepth trackingDepth) {
			Toast.makeText(activity, activity.getString(R.string.mrMsg_Match_is_RO), Toast.LENGTH_SHORT).show();;
		}
		
		@Override
		public void onFavouriteToggled() {
			Toast.makeText(activity, activity.getString(R.string.mrMsg_Match_is_RO), Toast.LENGTH_SHORT).show();;
		}
		
		@Override
		public void onToggleAutoSkipOnService() {
			trackerMenuListener.onToggleAutoSkipOnService();
		}
		
		@Override
		public void onToggleAutoSkipOnPoint() {
			trackerMenuListener.onToggleAutoSkipOnPoint();
		}
		
		@Override
		public void onToggleHideServiceIndicator() {
			trackerMenuListener.onToggleHideServiceIndicator();
		}
		
		@Override
		public void onOpenStatisticsSelected() {
			openStatisticsActivity();
		}
		
		@Override
		public void onOpenMatchLogActivitySelected() {
			openMatchLogActivity();
		}
		
	};
	final TrackerMenuListener trackerMenuListener = new TrackerMenuListenerImpl(this);
	
	/**
	 * The click position is the index into DLG_FINISHED_MATCH_OPTIONS: 0 shares the report and
	 * closes, 1 opens statistics, and 2 (the match summary item) closes back to the match details.
	 */
	private final DialogInterface.OnClickListener matchFinishedDialogListener = new DialogInterface.OnClickListener() {
		
		private static final int SHARE_STATS = 0;
		private static final int SHOW_STATS = SHARE_STATS + 1;
		private static final int RETURN_TO_MATCH_DETAILS = SHOW_STATS + 1;
		private static final int RETURN_TO_TRACKER = RETURN_TO_MATCH_DETAILS + 1;

		@Override
		public void onClick(DialogInterface dialog, int position) {
			switch (position) {
			case SHARE_STATS: {
				matchManager.shareMatchReport(m.match.info.id);
				saveAndFinishActivity();
				break;
			}
			case SHOW_STATS: {
				// This branch does not go through saveAndFinishActivity, so the snapshot is saved
				// here before the statistics activity takes over.
				saveScoreSnapshot();
				Intent i = new Intent(); 
				i.setClass(activity, StatisticsActivity.class);
				i.putExtra("matchId", matchId);
				ActivityUtils.substituteActivity(activity, i);
				break;
			}
			case RETURN_TO_MATCH_DETAILS: {
				saveAndFinishActivity();
				break;
			}
			case RETURN_TO_TRACKER: {
				dialog.dismiss();
				break;
			}
			default:
				break;
			}
		}
	};
	
	final TrackerActivityListener activityLifecycleListener = new TrackerActivityListenerImpl(this);
	
	/*
	 * Methods  
	 * 
	 */
	@Override
	public void saveFavoriteFlag(final MatchLogEntry entry) {
		// The favourite flag lives on the first event of the entry and is saved only when that
		// event is tracked; eventsAll must not be empty, because LinkedList.getFirst throws on an
		// empty list.
		UI_Event<?> first = entry.eventsAll.getFirst();
		if (first.event.isPresent()) {
			AbstractTennisEvent e1 = first.event.get();
			e1.extraInfo.putInfo(ExtraEventInfoKey.FAVORITE, entry.isFavorite());
			tracker.saveEvent(e1);
		}
	}
	
	/**
	 * Starts statistics on top of the tracker with only the match id and no snapshot save, unlike
	 * the finished-dialog branch.
	 */
	final void openStatisticsActivity() {
		Intent i = new Intent(); 
		i.setClass(activity, StatisticsActivity.class);
		i.putExtra("matchId", matchId);
		activity.startActivity(i);
	}
	
	/**
	 * Opens the match log list for a result; TrackerActivity selects the event it returns.
	 */
	final void openMatchLogActivity() {
		Bundle bundle = new Bundle();
		putUnsavedInfoToBundle(bundle);
		// The bundle carries the same unsaved selection and dummy state that pausing writes to
		// preferences.
		ActivityUtils.startActivityForResult(activity, MatchLogActivity.class, bundle, MatchLogActivity.MATCH_LOG_ACTIVITY_REQUEST_CODE);
	}
	
	@Override
	public void proceedWithTracking(final Class<? extends AbstractTennisEvent> clazz) {
		// Two pending states block a new insert: an entry under edit in a non-empty log, and a
		// current selection that is a dummy. Each asks for confirmation, deletes that entry and
		// calls this method again with the same class, so the next pass sees the cleared state.
		// Declining changes nothing. Only then is a dummy of clazz inserted after the current
		// event, made current and marked as being edited.
		if (!this.m.getEntries().isEmpty() && this.m.currentlyEdited != null) {
			// undoSituation
			String yes = activity.getString(R.string.mrDlgInsertEventBtn_Yes_delete_and_continue);
			String message = activity.getString(R.string.mrDlgInsertEventMsg_Confirmation);
			
			UIEventsUtils.showDialogWithConfirmation(activity, message, yes, (d, w) -> {
				UI_Event e = m.currentlyEdited;
				if (e != null) {
					MatchLogEntry entry = e.entry;
					m.unmarkCurrentlyEdited();
					deleteEntry(entry);
				}
				proceedWithTracking(clazz);
			});
			
			return;
		}
		
		// If we currently have tracking session in progress,
		// prompt the user to delete current entry
		if (this.m.current != null && ! m.current.event.isPresent()) {
			// get confirmation and delete.
			DialogInterface.OnClickListener deleteAndProceed = (dialog, which) -> {
                deleteEntry(m.current.entry);
                proceedWithTracking(clazz);
			};
			String yesText = activity.getResources().getString(R.string.mrDlgInsertEventBtn_Yes_delete_and_continue);
			String confirmationText = activity.getResources().getString(R.string.mrDlgInsertEventMsg_Confirmation);
			UIEventsUtils.showDialogWithConfirmation(activity, confirmationText, yesText, deleteAndProceed);
			return;
		}
		
		// put dummy event after current event
		final UI_Event<?> dummyEvent = m.insertDummyAfterCurrent(clazz);
		
		// Update the recorder to show the current event
		this.m.changeCurrentEvent(dummyEvent, tracker.getCurrentTrackingDepth());
		this.m.markCurrentAsBeingEdited();
		
		if (dummyEvent != null) {
			// One event means the insert created a new entry; more means the dummy joined an
			// existing entry, so listeners get an update instead.
			if (dummyEvent.entry.eventsAll.size() == 1) {
				this.notifyEntryCreated(dummyEvent.entry);
			} else {
				this.notifyEntryUpdated(dummyEvent.entry);
			}
		}
		
		refreshUI();
	}
	
	@Override
	public void deleteEntry(final MatchLogEntry entry) {
		// Salvage what's necessary
		Optional<?> current = entry.eventsVisible.isEmpty() 
			? Optional.absent()
			: entry.eventsVisible.getLast().event;
		// and everything else for this entry is removed...
		LinkedList<UI_Event<?>> eventsAll = entry.eventsAll;
		
		// The model returns the event to select once removal is done; it may stay null, and then
		// the selection is left alone.
		UI_Event<?> focus = null;
		// A point entry is deleted as a whole point. The event after the point's last event is
		// captured before deletion, and if it exists, the entries from it onward are rebuilt,
		// because removing a point changes the score of what follows.
		if (entry.isPoint()) {
			// if for some reason no point is in the entry 
			// then this is probably a dummy event. Let's just remove it like nothing happened 
			if (eventsAll.getFirst().event.isPresent()) {
				Optional<Point> point = eventsAll.getFirst().event.get().point;
				if (point.isPresent()) {		
					AbstractTennisEvent next = point.get().events.getLast().next;
					this.cudManager.deletePoint(point.get(), PRESERVE_TAIL);
					if (next != null) { 
						focus = m.refreshTailEntries(ImmutableList.of(next), false, true);
					} else {
						focus = m.removeEntry(entry);
					}	
				} else {
					LOGGER.severe("Point MUST exist");
				}
			} else {
				focus = m.removeEntry(entry);
			}
		} else if (current.isPresent()) {
			// Assumes the first event is tracked whenever the last visible one is. Only entries
			// with a score correction or server selection rebuild the tail from next (or from an
			// empty list at the end of the match); other entries are simply removed.
			AbstractTennisEvent next = eventsAll.getFirst().event.get().next;
			// entry contains SOMETHIN', but this doesn't impact next entries in terms of score --
			// we can safely remove them and update appropriate members of the model
			this.cudManager.delete((AbstractTennisEvent) current.get(), PRESERVE_TAIL);
			if (entry.containsEventTypeOf(ScoreCorrectionEvent.class, ServerSelectionEvent.class)) {
				List<AbstractTennisEvent> initial = (next != null) 
					? ImmutableList.of(next)
					: Collections.<AbstractTennisEvent>emptyList();				
				focus = m.refreshTailEntries(initial, true, true);
			} else {
				focus = m.removeEntry(entry);
			}
		} else {
			// no current event in this entry -- we can compeltely remove this entry.
			focus = m.removeEntry(entry);
		}
		
		// Now notify listeners
		notifyEntryDeleted(entry);
			
		// And select whatever is left for focus
		if (focus != null) {
			selectEvent(focus);
		}
		
		// Finally inform the service
		notifyTrackingServiceOnScoreUpdate(true);
	}
	
	/**
	 * Does nothing while no service is connected.
	 */
	final void notifyTrackingServiceOnScoreUpdate(boolean isUndo) {
		if (trackingService != null) {
			trackingService.onCurrentScoreUpdated(this.m.currentScore, isUndo);
		}
	}	
	
	@Override
	public boolean selectEvent(UI_Event<?> event) {
		
		// An open undo blocks every selection with a toast, and null returns false. A dummy or a
		// valid tracked event becomes current and the UI is redrawn. An invalid tracked event is
		// refused with a toast. The result tells whether the selection changed.
		if (this.m.isUndoSituation()) {
			Toast.makeText(activity, R.string.mrControllerToast_Please_finish_undo, Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if (event == null) {
			return false;
		}
		
		// Prevent the user from selecting an invalid event.
		if (! event.event.isPresent() || ((AbstractTennisEvent) event.event.get()).isValid) {
			this.m.changeCurrentEvent(event, tracker.getCurrentTrackingDepth());
			refreshUI();
			return true;
		} else {
			Toast.makeText(activity, R.string.mrControllerToast_Cannot_select_invalid_entries, Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	@Override
	public void updateCurrentEvent(UI_Event<?> event) {
		vRecorder.updateEvent(event);
	}
	
	@Override
	public void refreshUI() {
		
		// Used only for the elapsed-time trace below.
		long now = System.currentTimeMillis();
		
		this.vRecorder.setCurrentEvent(this.m.current);
		
		TraceUtils.timeElapsed("refresh recorder", now);

		if (this.m.current != null) {
			boolean isLastEvent = this.m.isCurrentEventLast();
			
			MatchLogEntry current = this.m.current.entry;
			// The third argument is true when the selection is not the last event of the log.
			this.vScoreboard.refreshScoreBoard(this.m.currentScore, current.t1Serves, ! isLastEvent);
			// True only for a dummy selection whose current game score is complete; a null
			// gameScore gives false. For example, a dummy placed after the winning point of a game
			// yields true, while selecting that winning point itself yields false.
			boolean gameWasCompleted = this.m.currentScore.gameScore == null 
				? false 
					: !this.m.current.event.isPresent() && this.m.currentScore.gameScore.isComplete;
			
			this.vScoreboardCompact.refreshScoreBoard(this.m.currentScore, current.t1Serves, gameWasCompleted);
			
			// The position is shown 1-based: the first entry of 10 shows as 1 of 10.
			vTrackingProgress.refreshProgress(this.m.findCurrentEntryPosition() + 1, this.m.getEntries().size());
			
			boolean finished = tracker.getState().status.isFinished();
			// The last point is removable exactly when the score has a last point; the same test
			// picks the quit-dialog variant.
			boolean lastPointRemovable = tracker.getScore().getLastPoint() != null;
			
			this.vTrackerMenu.setCurrentEntry(current, this.m.isCurrentEventLast(), finished, lastPointRemovable, m.currentScore);
		} else {
			// With no selection, both scoreboards show 0-0, progress shows 0 of 0 and the menu
			// gets a null entry.
			this.vScoreboard.refreshScoreBoard(MatchScoreSnapshot.ZERO_ZERO, Optional.<Boolean>absent(), false);
			this.vScoreboardCompact.refreshScoreBoard(MatchScoreSnapshot.ZERO_ZERO, Optional.<Boolean>absent(), false);
			this.vTrackingProgress.refreshProgress(0, 0);
			this.vTrackerMenu.setCurrentEntry(null, true, false, false, MatchScoreSnapshot.ZERO_ZERO);
		}
		
	}

	private void notifyEntryDeleted(MatchLogEntry e) {
		for (MatchLogEntryListener l : this.listeners) {
			l.onEntryDeleted(e);
		}
	}

	final void notifyEntryUpdated(MatchLogEntry e) {
		notifyEntryUpdated(e, false);
	}
	
	@Override
	public void notifyEntryUpdated(MatchLogEntry e, boolean scoreChanged) {
		for (MatchLogEntryListener l : this.listeners) {
			l.onEntryUpdated(e, scoreChanged);
		}
	}
	
	final void notifyEntryCreated(MatchLogEntry e) {
		for (MatchLogEntryListener l : this.listeners) {
			l.onEntryCreated(e);
		}
	}
	
	/**
	 * Deletes the entry under edit, if any, before postponing or abandoning during a point.
	 */
	private void tryToDeleteCurrentEntry() {
		UI_Event currentlyEdited = m.currentlyEdited;
		if (currentlyEdited != null) {
			deleteEntry(currentlyEdited.entry);
		}
	}
	
	private void abandonMatch() {
		// On confirmation, a MatchCancelEvent with the chosen result and reason is created and the
		// dummy is flagged for removal at the next pause. The finish flow then runs with the
		// reason, so the service gets onMatchAbandoned, and the activity closes without another
		// snapshot save.
		AbandonMatchDialogFragment.OnAbandonClickListener d = (reason, result) -> {

			// save CancelEvent, update and onMatchFinished
			cudManager.create(() -> new MatchCancelEvent(result, reason), null, true);

			removeDummyFromPreferences = true;
			processMatchFinished(reason, result);
			finishActivity(false);
		};
	
		AbandonMatchDialogFragment.openFragmentDialog(activity, d, m.match.info);
	}

	private void postponeMatch() {
		// On confirmation, a MatchDelayEvent is created, the service (when connected) is told of
		// the postponement with the current score, and the activity closes after saving a
		// snapshot.
		PostponeMatchDialogFragment.OnPostponeClickListener listener = (reason) -> {

			// save MatchDelayEvent, update and onMatchPostponed
			cudManager.create(() -> new MatchDelayEvent(reason), null, true);
			if (trackingService != null) {
				trackingService.onMatchPostponed(m.currentScore, reason);
			}

			saveAndFinishActivity();
		};

		PostponeMatchDialogFragment.openFragmentDialog(activity, listener);

	}

	/**
	 * A null reason is a regular finish, reported as a score update; a non-null reason is an
	 * abandonment. Without a service, only a diagnostic is reported, and neither sync nor the
	 * finished dialog happens.
	 */
	final void processMatchFinished(String reason, MatchResult result) {
		// do this in order to force saving current score snapshot.
		// quiet save, we don't want to send the result to service
		MatchScoreSnapshot scoreSnapshot = saveScoreSnapshot();

		if (trackingService != null) {
			if (reason == null) {
				trackingService.onCurrentScoreUpdated(scoreSnapshot, false);
			} else {
				trackingService.onMatchAbandoned(scoreSnapshot, reason, result);
			}
			syncAndShowDialog();
		} else {
			errorReporter.report(new DiagTrackerException(new NullPointerException("Tracking Service is null")));
		}
	}
	
	@Override
	public void showMatchFinishedDialog() {

		AlertDialog dlg = new MenuDialogBuilder(activity, messages.DLG_FINISHED_MATCH_TITLE, messages.DLG_FINISHED_MATCH_OPTIONS, matchFinishedDialogListener).create();
		dlg.getListView().setDividerHeight(1);
		dlg.getListView().setSelector(android.R.drawable.list_selector_background);
		// A RuntimeException from show() is logged and not rethrown.
		try {
			dlg.show();
		} catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, "FIXME issue with UI", e);
		}
	}

	private void syncAndShowDialog() {
		// The finished dialog is posted with runOnUiThread once the sync task calls back,
		// whichever thread the callback runs on.
		syncTask.execute(r -> activity.runOnUiThread(() -> showMatchFinishedDialog()));
	}

	
	/**
	 * Item positions depend on whether abandoning is offered. With a removable last point, 0 is
	 * postpone, 1 abandon and 2 just quit. Without one, 0 is postpone and 1 just quit, and
	 * cancelAction is -1, which no click position matches.
	 */
	public class OnBackActionListener implements DialogInterface.OnClickListener {
		
		private final int pauseAction;
		private final int cancelAction;
		private final int noAction;
		
		public OnBackActionListener(boolean lastPointRemovable) {

			pauseAction = 0;
			cancelAction = lastPointRemovable ? 1 : -1;
			noAction = lastPointRemovable ? 2 : 1;
		}
		
		@Override
		public void onClick(DialogInterface d, int w) {

			// During a point, the unfinished entry has to be deleted, after confirmation, before
			// the match can be postponed or abandoned.
			if(w == pauseAction) {
				// and now get back to the list of matches with the match parked in
				// the preferences
				if (tracker.getState().status.isInPoint()) {
					// you cannot pause or cancel a match while you're tracking the points 
					DialogInterface.OnClickListener deleteAndProceed = (dialog, which) -> {
						tryToDeleteCurrentEntry();
						postponeMatch();
					};
					String yesText = activity.getResources().getString(R.string.mrDlgInsertEventBtn_Yes_delete_and_continue);
					String confirmationText = activity.getResources().getString(R.string.mrDlgInsertEventMsg_Confirmation);
					UIEventsUtils.showDialogWithConfirmation(activity, confirmationText, yesText, deleteAndProceed);
				} else {
					postponeMatch();
				}
			} else if (w == cancelAction) {
				if (tracker.getState().status.isInPoint()) {
					DialogInterface.OnClickListener deleteAndProceed = (dialog, which) -> {
						tryToDeleteCurrentEntry();
						abandonMatch();
					};
					String yesText = activity.getResources().getString(R.string.mrDlgInsertEventBtn_Yes_delete_and_continue);
					String confirmationText = activity.getResources().getString(R.string.mrDlgInsertEventMsg_Confirmation);
					UIEventsUtils.showDialogWithConfirmation(activity, confirmationText, yesText, deleteAndProceed);
				} else {
					abandonMatch();
				}
			} else if (w == noAction) {
				// Just quitting saves the snapshot and closes without recording any event.
				saveAndFinishActivity();
			}
		}
	}
	
	/**
	 * The option list is chosen with the same lastPointRemovable value given to
	 * OnBackActionListener, so positions and actions line up.
	 */
	final void showDialogMatchInProgress() {

		// Build the quit options dialog
		boolean lastPointRemovable = tracker.getScore().getLastPoint() != null;

		AlertDialog dlg = new MenuDialogBuilder(activity,
			messages.ON_BACK_BUTTON_TITLE,
			lastPointRemovable ? messages.ON_BACK_BUTTON_MENU : messages.ON_BACK_BUTTON_MENU_EXCEPT_ABANDONEMENT,
			new OnBackActionListener(lastPointRemovable)).create();

		dlg.getListView().setDividerHeight(1);
		dlg.getListView().setSelector(android.R.drawable.list_selector_background);
		dlg.show();
	}

	/**
	 * Leaves the bundle unchanged while m is null. The stored event id is null with no selection,
	 * -1 for a dummy, and otherwise the tracked event's id.
	 */
	final void putUnsavedInfoToBundle(Bundle savedInstanceState) {
		if (m != null) {
			// currently selected event; -1 for an event not yet tracked
			Long currentEventId = m.current == null ? 
					null
					: (! m.current.event.isPresent() ? 
							Long.valueOf(-1L)
							: m.current.event.get().id 
					);

			// Holds the dummy's class and the id of the event after it, stored next to the
			// selection.
			SavedUIDummyState dummyInfo = m.createDummyState();
			SavedUITrackingState.ADAPTER.to(savedInstanceState, matchId, currentEventId, dummyInfo.nextEventId, dummyInfo.clazz);
		}
	}
	
	/**
	 * Takes the snapshot from the tracker's current score, stores it under the match info id and
	 * returns it, so callers can send the same snapshot to the service.
	 */
	final MatchScoreSnapshot saveScoreSnapshot() {
		MatchScoreSnapshot scoreSnapshot = tracker.getScore().getSnapshot();
		matchService.saveScoreSnapshot(m.match.info.id, scoreSnapshot);
		return scoreSnapshot;
	}
	
	private void saveAndFinishActivity() {
		finishActivity(true);
	}
	
	/**
	 * The result is always RESULT_OK with match_id, whether or not a snapshot was saved.
	 */
	final void finishActivity(boolean saveSnapshot) {
		// do this in order to force saving current score snapshot.
		if (saveSnapshot) {
			saveScoreSnapshot();
		}

		Intent resultData = new Intent();
		resultData.putExtra("match_id", matchId);
		activity.setResult(Activity.RESULT_OK, resultData);				
		// and get back to the list of matches
		activity.finish();
	}
	
	/**
	 * Set by abandonMatch; pauseTracking acts on it once and resets it.
	 */
	boolean removeDummyFromPreferences = false;
	
	/**
	 * The array indexes are the list positions that the dialog click listeners compare against;
	 * strings are read through the outer activity.
	 */
	public class Messages {
		public final String[] DLG_FINISHED_MATCH_OPTIONS = new String[3];
		public final String DLG_FINISHED_MATCH_TITLE = activity.getString(R.string.mrControllerMsgsTitle_Match_is_finished);
		public final String[] ON_BACK_BUTTON_MENU = new String[3];
		public final String[] ON_BACK_BUTTON_MENU_EXCEPT_ABANDONEMENT = new String[2];
		
		public final String[] DELETE_DIALOG_OPTIONS_RECALCULATE = new String[3];
		public final String[] DELETE_DIALOG_OPTION = new String[2];
		
		
		public final String ON_BACK_BUTTON_TITLE;

		
		public Messages() {
			DLG_FINISHED_MATCH_OPTIONS[0] = activity.getString(R.string.mrControllerMsgsBtn_Share_statistics_report);
			DLG_FINISHED_MATCH_OPTIONS[1] = activity.getString(R.string.mrControllerMsgsBtn_View_statistics_report);
			DLG_FINISHED_MATCH_OPTIONS[2] = activity.getString(R.string.mrControllerMsgsBtn_View_match_summary);
			
			ON_BACK_BUTTON_TITLE = activity.getString(R.string.mrControllerMsgsTitle_How_do_you_want_to_quit);
			ON_BACK_BUTTON_MENU[0] = activity.getString(R.string.mrControllerMsgsBtn_Postpone_match);
			ON_BACK_BUTTON_MENU[1] = activity.getString(R.string.mrControllerMsgsBtn_Abandon_match);
			ON_BACK_BUTTON_MENU[2] = activity.getString(R.string.mrControllerMsgsBtn_Just_quit);

			ON_BACK_BUTTON_MENU_EXCEPT_ABANDONEMENT[0] = activity.getString(R.string.mrControllerMsgsBtn_Postpone_match);
			ON_BACK_BUTTON_MENU_EXCEPT_ABANDONEMENT[1] = activity.getString(R.string.mrControllerMsgsBtn_Just_quit);
		
			DELETE_DIALOG_OPTIONS_RECALCULATE[0] = activity.getString(R.string.mrControllerMsgsBtn_Recalculate);
			DELETE_DIALOG_OPTIONS_RECALCULATE[1] = activity.getString(R.string.mrControllerMsgsBtn_Undo_rest);
			DELETE_DIALOG_OPTIONS_RECALCULATE[2] = activity.getString(R.string.mrControllerMsgsBtn_Cancel_operation);
			
			DELETE_DIALOG_OPTION[0] = activity.getString(R.string.mrControllerMsgsBtn_Undo_rest);
			DELETE_DIALOG_OPTION[1] = activity.getString(R.string.mrControllerMsgsBtn_Cancel_operation);
		}
	}
	private final Messages messages;
}
