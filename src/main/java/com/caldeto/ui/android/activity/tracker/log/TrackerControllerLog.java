/*
 * Loads a match by id, replays its stored events through a new tracker into a TrackerModel, and
 * shows the resulting entries as a selectable log in a MatchLogUI. The constructor takes its
 * services from the Hilt singleton component and then initializes. Any failure is passed to the
 * error reporter rather than thrown, which leaves the model and tracker unset. Tapping an entry
 * selects its last visible event, writes the match id, the selected event id and the dummy-event
 * state into a result bundle, and finishes the activity with RESULT_OK, while back finishes it
 * with RESULT_CANCELED. The host activity saves and restores state through
 * trackerActivityLogListener, which writes the same bundle and later reinserts a saved dummy event
 * before reselecting the saved event.
 */
package com.caldeto.ui.android.activity.tracker.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingState;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.tracker.MatchTracker;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.MatchLogEntryListener;
import com.caldeto.ui.android.activity.tracker.MatchLogListener;
import com.caldeto.ui.android.activity.tracker.MatchLogUI;
import com.caldeto.ui.android.activity.tracker.model.SavedUIDummyState;
import com.caldeto.ui.android.activity.tracker.model.SavedUISelectedEventId;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;

import java.util.List;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.diag.UserErrorReporter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

/**
 * Controller to display a log of events played so far.
 */
public class TrackerControllerLog {

    /**
     * The services this controller takes from the app's Hilt component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Services {
        /**
         * Supplies the match that initializeTracking loads by id.
         */
        IMatchService matchService();

        /**
         * Receives any exception raised while tracking is being initialized in the constructor.
         */
        UserErrorReporter userErrorReporter();
    }

    private IMatchService matchService;

    /**
     * Shows the entries and also sits in listeners, so it receives onEntryDeleted notices.
     */
    private MatchLogUI vMatchLog;

    private FragmentActivity activity;

    /**
     * Built in initializeTracking and still null if loading failed.
     */
    private TrackerModel model;

    /**
     * Receives entry-deletion notices in insertion order; attachListeners adds the log view.
     */
    private final List<MatchLogEntryListener> listeners;

    /**
     * Rebuilt from the loaded match; its current tracking depth is passed on every selection.
     */
    private IMatchTracker matchTracker;

    private UserErrorReporter errorReporter;

    /**
     * Goes into every saved or returned bundle so the state stays tied to its match.
     */
    private final Long matchId;

    /**
     * Services must be fetched before initializeTracking because it uses matchService; any
     * exception from loading goes to the error reporter instead of leaving the constructor.
     */
    public TrackerControllerLog(final Long matchId, final FragmentActivity activity, final MatchLogUI vMatchLog) {
        Services services = EntryPointAccessors.fromApplication(activity, Services.class);
        matchService = services.matchService();
        errorReporter = services.userErrorReporter();
        this.matchId = matchId;
        this.activity = activity;
        this.vMatchLog = vMatchLog;
        listeners = Lists.newLinkedList();
        try {
            initializeTracking(matchId);
        } catch (final Exception e) {
            errorReporter.report(e);
        }
    }

    private void initializeTracking(final Long matchId) throws InterruptedException, ExecutionException {
        // Waits on the load result before continuing; a failed load surfaces as
        // ExecutionException.
        final Match match = matchService.loadMatch(matchId).get();
        matchTracker = new MatchTracker(match.info, match.events, Sets.newHashSet());
        final TennisTrackingDepth depth = matchTracker.getCurrentTrackingDepth();
        final TrackingState trackingState = matchTracker.getState();
        final MatchScoreSnapshot snapshot = matchTracker.getScore().getSnapshot();
        // The model is seeded with the tracker's state, depth and score snapshot before any event
        // is appended to it.
        model = new TrackerModel(match, trackingState, depth, snapshot, activity);

        // Adds each replayed event to the model as a saved entry; it returns null only because
        // Function requires a return value.
        final Function<AbstractTennisEvent, Void> appender = new Function<AbstractTennisEvent, Void>() {

            @Override
            public Void apply(final AbstractTennisEvent input) {
                model.appendSaved(input);
                return null;
            }
        };
        // Replays the match's stored events through the tracker and calls appender for each, so
        // the model's entries exist before the views read them.
        matchTracker.redispatch(model.match.events, appender);

        // Views are bound only after replay so setListEntries gets the full entry list; after
        // that, the last visible event becomes current.
        initializeViews();
        attachListeners();
        model.changeCurrentEvent(model.getLastVisibleEvent(), matchTracker.getCurrentTrackingDepth());
    }

    private void initializeViews() {
        vMatchLog.setTrackerModel(model);
        vMatchLog.setListEntries(model.getEntries());
    }

    private void attachListeners() {
        vMatchLog.setLogListener(logEntrySelectedListener);
        listeners.add(vMatchLog);
    }

    /**
     * Makes target the model's current event at the tracker's present depth, then scrolls the log
     * to its entry.
     */
    private void selectEvent(final UI_Event<?> target) {
        if (model.current != null) {
            final boolean dirty = model.current.dirty;
        }
        model.changeCurrentEvent(target, matchTracker.getCurrentTrackingDepth());
        refreshUI();
    }

    /**
     * Does nothing when no event is current, so the list selection is left as it was.
     */
    private void refreshUI() {
        if (model.current != null) {
            final MatchLogEntry entry = model.current.entry;
            vMatchLog.selectAndReveal(entry);
        }
    }

    /**
     * Installed on the log view by attachListeners.
     */
    private final MatchLogListener logEntrySelectedListener = new MatchLogListener() {

        @Override
        public boolean onLogEntrySelected(final MatchLogEntry entry) {
            boolean processed = false;
            // Selection is allowed only while nothing is being edited; otherwise a toast is shown
            // and false tells the view the tap was not handled.
            if (model.currentlyEdited == null) {
                // Selects the entry's last visible event so its id is the one written to the
                // result bundle.
                selectEvent(entry.eventsVisible.getLast());

                final Intent intent = new Intent();
                final Bundle extras = new Bundle();
                putUnsavedInfoToBundle(extras);
                intent.putExtras(extras);
                // The result carries the same fields that saveTrackingState writes, so the caller
                // can rebuild the selection from them.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();

                processed = true;
            } else {
                Toast.makeText(activity, R.string.mrControllerLogToast_Can_t_select_entries_on_redo_stack,
                        Toast.LENGTH_SHORT).show();
            }
            return processed;
        }

    };

    /**
     * Callbacks for the hosting activity: handling back, saving state and resuming from saved
     * state.
     */
    final TrackerActivityLogListener trackerActivityLogListener = new TrackerActivityLogListener() {

        @Override
        public boolean processBack() {
            // Back drops the selection by returning RESULT_CANCELED with no data.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return true;
        }

        @Override
        public void saveTrackingState(final Bundle outState) {
            // Writes the same fields as the OK result, so resumeTracking can restore from this
            // bundle.
            putUnsavedInfoToBundle(outState);

        }

        // The dummy is restored first, so that the saved selection restored afterwards can replace
        // the selection the dummy step makes.
        @Override
        public void resumeTracking(final SavedUISelectedEventId savedEventId, final SavedUIDummyState dummyState) {
            /*
             * first restore the saved dummy event, if any.
             */
            if (!dummyState.isEmpty()) {
                // A dummy saved as last is inserted with a null successor; otherwise its successor
                // is looked up by the saved id.
                final UI_Event<?> nextNode = dummyState.isLast() ? null : model.findEventById(dummyState.nextEventId);
                final UI_Event<?> dummyNode =
                        model.insertDummyBefore(dummyState.clazz, nextNode);
                // Listeners, including the log view, get onEntryDeleted for the dummy's entry
                // before the dummy is selected.
                notifyEntryDeleted(dummyNode.entry);
                selectEvent(dummyNode);
                dummyNode.dirty = true;
            }

            /*
             * then restore the previously selected event node, unless the dummy was selected.
             */
            if (savedEventId.isSelected() && !savedEventId.isDummySelected()) {
                // we dont want to restore the selected event node to null
                UI_Event<?> nodeToSelect = model.findEventById(savedEventId.id);
                // If the saved id no longer matches any event, the last visible event is selected
                // instead of null.
                if (nodeToSelect == null) {
                    nodeToSelect = model.getLastVisibleEvent();
                }
                selectEvent(nodeToSelect);
            }
        }
    };

    /**
     * Dummy state comes from the model, and all four values are written through
     * SavedUITrackingState.ADAPTER. For example, no current event gives null, a current node
     * without an event gives -1, and a current event with id 42 gives 42.
     */
    private void putUnsavedInfoToBundle(final Bundle bundle) {
        /*
         * the ID of the currently selected event: null if nothing is selected, -1 if the selected node has no event.
         */
        final Long selectedNodeId = model.current == null ? null : model.current.event.isPresent()
                ? ((AbstractTennisEvent) model.current.event.get()).id : -1L;

        final SavedUIDummyState savedDummyState = model.createDummyState();

        SavedUITrackingState.ADAPTER.to(bundle, matchId, selectedNodeId, savedDummyState.nextEventId,
                savedDummyState.clazz);
    }

    private void notifyEntryDeleted(final MatchLogEntry entry) {
        for (final MatchLogEntryListener listener : listeners) {
            listener.onEntryDeleted(entry);
        }

    }
}
