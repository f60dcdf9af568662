/*
 * Carries out recorder requests against a live match. Create and update requests go through
 * TrackerCUDManager, the resulting events are merged into TrackerModel, and the LegacyController
 * and ScoreListener are told to refresh the entry, move the selection and report the score.
 * finishEventCreation is shared by both create paths and the point update path. continueTracking
 * then decides whether to select an existing event or ask the controller to proceed with a new
 * dummy of the class chosen by nextDummyEventClass. All shared state lives in the model, and the
 * update, edit and delete paths require model.current to be set.
 */
package com.caldeto.ui.android.activity.tracker;

import android.util.Log;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.IPointEventCreator;
import com.caldeto.tracking.ISingleEventCreator;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.util.LogUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.trace.TraceUtils;
import net.zalvanor.tracking.IEventUpdater;

/**
 * "full fledged" {@link RecorderListener} implementation
 */
public class RecorderListenerRegular implements RecorderListener {
	/**
	 * Passed as the tail flag to every cudManager call and to refreshTailEntries in
	 * onUpdateRequested.
	 */
	private static final boolean PRESERVE_TAIL = true;
	public static final String TAG = LogUtils.logTag(com.caldeto.ui.android.activity.tracker.RecorderListenerRegular.class);
	private final TrackerModel model;
	private final LegacyController legacyController;
	private final ScoreListener listener;
	private final TrackerCUDManager cudManager;
	private final ErrorReporter bugReporter;
	private final IMatchTracker tracker;

	public RecorderListenerRegular(TrackerModel model, TrackerCUDManager cudManager,
								   ErrorReporter bugReporter, IMatchTracker tracker,
								   LegacyController legacyController,
								   ScoreListener listener) {
		this.model = model;
		this.cudManager = cudManager;
		this.bugReporter = bugReporter;
		this.tracker = tracker;
		this.legacyController = legacyController;
		this.listener = listener;
	}

	@Override
	public boolean onCurrentEventChange(UI_Event<?> currentEvent) {
		// Both positions are indexes: the entry within the model and the event within that entry.
		int entryId = model.findEntryPosition(currentEvent.entry);
		int eventId = currentEvent.entry.findEventPosition(currentEvent);
		// The controller is given model.current before selection, so it is updated even when the
		// selection below fails.
		legacyController.updateCurrentEvent(model.current);
		// If the event index is past the entry's events, for example index 3 in an entry holding 3
		// events, the entry's last visible event is used instead.
		UI_Event<?> adjusted = eventId < model.getEntries().get(entryId).eventsAll.size() ?
				model.getEntries().get(entryId).eventsAll.get(eventId) : model.getEntries().get(entryId).eventsVisible.getLast();
		// The label only decorates the trace line; it does not affect selection.
		String dummy = adjusted.event.isPresent() ? "" : "(DUMMY)";
		TraceUtils.trace("rec", "-> event changed: {0} {1}", adjusted.clazz.getSimpleName(), dummy);
		// The controller's answer is returned unchanged to the caller.
		return legacyController.selectEvent(adjusted);
	}

	@Override
	public void onCreateRequested(ISingleEventCreator<? extends AbstractTennisEvent> creator) {
		TraceUtils.trace("rec", "-> create event requested");

		// next visible event determines insert position
		AbstractTennisEvent next = model.isCurrentEventLast() ?
				null : model.findNextEvent();

		// cudManager.create returns a single event, which is wrapped in a one-element list so
		// finishEventCreation can treat single and point creations alike.
		final AbstractTennisEvent e = cudManager.create(creator, next, PRESERVE_TAIL);
		finishEventCreation(ImmutableList.of(e));
		TraceUtils.trace("rec", "-> created event {0}", e);
	}

	@Override
	public void onCreatePointEventRequested(IPointEventCreator creator) {
		TraceUtils.trace("rec", "-> create point event requested");

		// next visible event determines insert position
		AbstractTennisEvent next = null;
		// When the current event is last, next stays null. Otherwise it comes from the current
		// entry's last visible event.
		if (!model.isCurrentEventLast()) {
			Optional<? extends AbstractTennisEvent> dummy = model.getCurrentEntry().eventsVisible.getLast().event;
			// A real event supplies its own successor. A trailing dummy sends the lookup to the
			// following entry instead.
			if (dummy.isPresent()) {
				next = dummy.get().next;
			} else {
				// the first event of the following entry is the next one
				int position = model.findCurrentEntryPosition();
				try {
					// The first event of the following entry may itself be a dummy, in which case
					// orNull leaves next null.
					Optional<? extends AbstractTennisEvent> orNull = model.getEntries().get(position + 1).eventsAll.getFirst().event;
					next = orNull.orNull();
				} catch (IndexOutOfBoundsException e) {
					String message = MessageFormat.format("TENNIS-1278 diagnostics: position=<{0}>, " +
									"entries.size=<{1}>",
							position, model.getEntries().size());
					Log.w(TAG, String.format("#onCreatePointEventRequested: %s", message), e);
					bugReporter.report(new DiagTrackerException(message));
				}
			}
		}

		// This may return several point events; finishEventCreation uses the first and the last of
		// them.
		final List<AbstractTennisPointEvent> created = cudManager.createPointEvents(creator, next, PRESERVE_TAIL);
		finishEventCreation(created);
		TraceUtils.trace("rec", "-> created point events: {0}", created);
	}

	@Override
	public void onUpdatePointEventRequested(IPointEventCreator creator) {
		TraceUtils.trace("rec", "-> update point event requested");
		// Requires the current event to be a real point event. An absent Optional makes get throw,
		// and another event type makes the cast fail.
		@SuppressWarnings("unchecked")
		List<AbstractTennisPointEvent> updated = cudManager.updatePointEvents(
				creator,
				(AbstractTennisPointEvent) model.current.event.get(),
				PRESERVE_TAIL);
		finishEventCreation(updated);

		TraceUtils.trace("rec", "-> updated point events: {0}", updated);
	}

	/**
	 * Requires a non-empty list, since the first and last elements are read unconditionally. The
	 * model is merged first, then the entry is redrawn, then the selection is moved or tracking
	 * continued, and finally the score is reported.
	 */
	private void finishEventCreation(List<? extends AbstractTennisEvent> created) {
		MatchLogEntry currentEntry = model.getCurrentEntry();
		// Read before the model is changed, so the live-tracking branch uses the entry type as it
		// was when the request arrived.
		boolean isPoint = currentEntry.isPoint();

		if (currentEntry.isFavorite()) {
			legacyController.saveFavoriteFlag(currentEntry);
		}
		boolean correctionCreated = false;

		// deal with the created event(s)
		if (model.current.entry.isUndone()) {
			// event is created w/ end entry preservation
			UI_Event<?> replaced = model.refreshTailEntries(created, true, true);

			if (!replaced.event.isPresent()) {
				replaced.entry.remove(replaced);
				model.changeCurrentEvent(
						replaced.entry.eventsVisible.getLast(),
						model.currentDepth);
			}
			// Set so notifyEntryUpdated is called with scrollToEnd true.
			correctionCreated = true;
		} else {
			model.replaceDummy(created);
			// Only events inserted before the end refresh the following entries, and only when the
			// current entry holds one of these five score-affecting event types.
			if (!model.isCurrentEventLast()) {
				if (model.current.entry.containsEventTypeOf(ScoreCorrectionEvent.class,
						ServerSelectionEvent.class,
						ReadyToServeEvent.class,
						ServiceResultEvent.class,
						PointResultEvent.class)) {
					model.refreshTailEntries(created, true, true);
					correctionCreated = true;
				}
			}
		}

		legacyController.notifyEntryUpdated(model.getCurrentEntry(), correctionCreated);

		// live tracking
		AbstractTennisEvent ev1 = created.get(0);
		AbstractTennisEvent evLast = created.get(created.size() - 1);

		// Each auto-skip flag decides whether to move on or to keep the current event selected.
		// For example, a ball-in service result with autoSkipOnServiceResultBallIn false but
		// autoSkipOnServiceResult true still continues through the second test.
		if (isPoint) {
			// point-specific logic
			if ((evLast instanceof ReadyToServeEvent) && model.autoSkipOnReadyToServe) {
				continueTracking();
			} else if (evLast instanceof ServiceResultEvent) {
				if ((((ServiceResultEvent) evLast).serviceResult.isIn()) && model.autoSkipOnServiceResultBallIn) {
					continueTracking();
				} else if (model.autoSkipOnServiceResult) {
					continueTracking();
				} else {
					legacyController.selectEvent(model.current);
				}
			} else if (evLast instanceof PointResultEvent && model.autoSkipOnPointResult) {
				continueTracking();
			} else {
				legacyController.selectEvent(model.current);
			}
		} else {
			// Outside points, tracking continues only when the current event is last and the
			// tracker is not paused.
			if (!model.isCurrentEventLast() || tracker.getState().status.isPaused()) {
				legacyController.selectEvent(model.current);
			} else {
				continueTracking();
			}
		}

		// A score correction reports the score as a correction. A service result reports nothing.
		// Any other event reports an increment followed by a plain update.
		if (ev1 instanceof ScoreCorrectionEvent) {
			listener.onCurrentScoreUpdated(model.currentScore, true);

		} else if (evLast instanceof ServiceResultEvent) {
			// no score notification for a service result
		} else {
			listener.onCurrentScoreIncremented(model.currentScore);
			listener.onCurrentScoreUpdated(model.currentScore, false);
		}
	}

	/**
	 * Focuses the next event and - if it's a dummy - proceeds with tracking.
	 */
	@Override
	public void onContinueRequested() {
		TraceUtils.trace("rec", "-> continue requested");
		continueTracking();
	}

	/**
	 * The cases are checked in priority order: an edited event, then a finished match, then no
	 * current event, then a current event that is last, and finally events that follow.
	 */
	private void continueTracking() {
		if (model.currentlyEdited != null) {
			// continuing to the edited event is the highest priority
			legacyController.selectEvent(model.currentlyEdited);
		} else if (model.trackingState.status.isFinished()) {
			legacyController.selectEvent(model.getLastVisibleEvent());
			legacyController.showMatchFinishedDialog();
		} else if (model.current == null) {
			// nextDummyEventClass accepts a null current event and passes null on to the point
			// tracker.
			legacyController.proceedWithTracking(nextDummyEventClass());
		} else if (model.isCurrentEventLast()) {
			// A real last event needs a new dummy after it, while a dummy that is already last is
			// simply selected again.
			if (model.current.event.isPresent()) {
				legacyController.proceedWithTracking(nextDummyEventClass());
			} else {
				legacyController.selectEvent(model.current);
			}
		} else {
			// there are subsequent events
			if (model.current.entry.isPoint()) {
				// forward logic for point entries
				AbstractTennisEvent reference = model.current.entry.eventsAll.getFirst().event.orNull();
				// Throws if the entry's first event is a dummy or has no point, because the checks
				// below need the point.
				Objects.requireNonNull(reference);
				Point point = reference.point.orNull();
				UI_Event<?> ev = model.current.entry.eventsVisible.getLast();
				Objects.requireNonNull(point);
				// A finished point jumps to the match's last visible event. Otherwise a trailing
				// dummy in the entry is selected, or a new dummy is requested.
				if (point.isPlayed()) {
					legacyController.selectEvent(model.getLastVisibleEvent());
				} else if (!ev.event.isPresent()) {
					legacyController.selectEvent(ev);
				} else {
					legacyController.proceedWithTracking(nextDummyEventClass());
				}
			} else {
				legacyController.selectEvent(model.getLastVisibleEvent());
			}
		}
	}

	private Class<? extends AbstractTennisEvent> nextDummyEventClass() {
		// Until a server is known, the next dummy is always a server selection. After that, the
		// point tracker decides from the current real event, or from null when there is none.
		if (!model.trackingState.t1servesNow.isPresent()) {
			// no server selected yet
			return ServerSelectionEvent.class;
		} else {
			return tracker.getPointTracker().nextPointEventClass(model.current == null ?
					null : (AbstractTennisEvent) model.current.event.orNull());
		}
	}

	/*
	 * Update events
	 */

	@Override
	public <E extends AbstractTennisEvent> void onUpdateRequested(IEventUpdater<E> updater) {
		TraceUtils.trace("rec", "-> update requested");
		@SuppressWarnings("unchecked")
		E edited0 = (E) model.current.event.get();
		E edited1 = cudManager.update(edited0, updater, PRESERVE_TAIL);

		// Only the updated event is merged. The third argument is false here, whereas both calls
		// in finishEventCreation pass true.
		model.refreshTailEntries(ImmutableList.of(edited1), PRESERVE_TAIL, false);

		legacyController.notifyEntryUpdated(model.current.entry, true);

		// The edit mark is cleared before the UI refresh and the score report.
		model.unmarkCurrentlyEdited();
		legacyController.refreshUI();
		listener.onCurrentScoreUpdated(model.currentScore, false);

	}

	/*
	 * Delete events
	 */

	@Override
	public void onDeletePointRequested() {
		TraceUtils.trace("rec", "->> delete point requested");
		// The whole current entry is handed to the controller. No cudManager call is made here.
		legacyController.deleteEntry(model.current.entry);
	}

	@Override
	public boolean onEditRequested() {
		TraceUtils.trace("rec", "-> undo requested");
		// The score is pushed before the current event is marked edited, and the entry is redrawn
		// without scrolling.
		listener.onCurrentScoreUpdated(model.currentScore, false);
		model.markCurrentAsBeingEdited();
		legacyController.notifyEntryUpdated(model.current.entry,false);
		return true;
	}

	@Override
	public void onRedo() {
		TraceUtils.trace("rec", "-> redo requested");
		// The mark moves from the edited event to the dummy, which is then redrawn and selected.
		model.unmarkCurrentlyEdited();

		model.markDummyAsBeingEdited();
		legacyController.notifyEntryUpdated(model.current.entry,false);
		legacyController.selectEvent(model.current);
	}

	/**
	 * wasCorrection is true only when the first created event is a ScoreCorrectionEvent.
	 * onCurrentScoreIncremented is called only just before a non-correction update in
	 * finishEventCreation.
	 */
	public interface ScoreListener {
		void onCurrentScoreUpdated(MatchScoreSnapshot score, boolean wasCorrection);

		void onCurrentScoreIncremented(MatchScoreSnapshot score);
	}

	/**
	 * Callbacks through which this listener drives the screen. Every UI change here goes through
	 * these methods.
	 */
	@Deprecated
	public interface LegacyController {

		void updateCurrentEvent(UI_Event<?> ev);

		/**
		 * Saves the favorite flag of the entry.
		 *
		 * @param e entry being favorited (or deprived of that state)
		 */
		void saveFavoriteFlag(MatchLogEntry e);

		/**
		 * This listener passes true after a correction or an update, and false after an edit or a
		 * redo.
		 */
		void notifyEntryUpdated(MatchLogEntry updatedEntry, boolean scrollToEnd);

		/**
		 * @param comingNextEventClass the class of the next (missing) event
		 */
		void proceedWithTracking(Class<? extends AbstractTennisEvent> comingNextEventClass);

		/**
		 * Only onCurrentEventChange forwards this result. Every other caller here ignores it.
		 */
		boolean selectEvent(UI_Event<?> ev);

		void refreshUI();

		void deleteEntry(MatchLogEntry e);

		void showMatchFinishedDialog();
	}

}
