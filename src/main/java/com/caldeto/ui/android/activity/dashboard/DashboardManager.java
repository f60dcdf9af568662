/*
 * Runs the dashboard's match actions for one Activity: listing recent matches, opening the detail,
 * editor, statistics and tracker screens, and deleting and sharing matches. Each action loads data
 * by blocking on futures from the match service. It then checks with the local match service
 * whether the match is disabled or has usable event data. Depending on that result it shows the
 * limited-matches dialog or a toast, or starts the next activity for a result. Most actions catch
 * failures and pass them to the user error reporter, while getLastMatches lets them propagate. The
 * injected fields must be set before any method is called.
 */
package com.caldeto.ui.android.activity.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.caldeto.MatchInfoTracking;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.match.MatchesComparator;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.dashboard.list.ILastMatchesListListener;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.util.TrackerPreferenceUtils;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.LogUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagException;
import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.RequestCode;

/**
 * Handles Dashboard UI-flows.
 *
 */
public class DashboardManager {

    private static final String TAG = LogUtils.logTag(DashboardManager.class);

    @Inject
    IMatchService matchService;

    @Inject
    IMatchLocalService matchServiceLocal;

    @Inject
    IDisplayService displayService;

    @Inject
    UserErrorReporter errorReporter;

    @Inject
    StatsSharingManager mgrSharing;

    @Inject
    LimitedMatchesDialog limitedMatchesDialog;

    @Inject
    AnalyticsService analyticsService;

    private final Activity activity;

    public DashboardManager(Context ctx) {

        // The cast happens here, so a Context that is not an Activity fails at construction with
        // ClassCastException.
        this.activity = (Activity) ctx;
    }

    /**
     * Result of a dashboard listing: the truncated list and whether more matches exist beyond it.
     */
    public static class DashboardMatches {

        public List<MatchEnumerationEntry> matches;
        public boolean hasMoreMatches;

        public DashboardMatches(List<MatchEnumerationEntry> matches, boolean hasMoreMatches) {

            this.matches = matches;
            this.hasMoreMatches = hasMoreMatches;
        }
    }

    public DashboardMatches getLastMatches() throws InterruptedException, ExecutionException {

        // Phones show four rows; tablets, as reported by displayService, show five.
        int count = 4;

        if (this.displayService.isTablet()) {
            count = 5;
        }

        return getLastMatches(count);
    }

    /**
     * Loads the model and shows the limited-matches dialog for a disabled match; otherwise it
     * starts the detail screen with VIEW and FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void openMatchDetailActivity(Long id) {

        try {
            MatchModel entityModel = loadModel(id);

            if (this.matchServiceLocal.isMatchDisabled(entityModel.created)) {

                this.limitedMatchesDialog.show();

                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("i_entityModel", entityModel);

            ActivityUtils.startActivityForResult(this.activity, MatchDetailActivity.class, bundle, RequestCode.VIEW, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } catch (Exception ex) {
            this.errorReporter.report(ex);
        }
    }

    public void tryToEditMatch(Long id) {

        try {
            // The loaded model is made writable before the editor opens; openMatchEditor still
            // applies the disabled-match check.
            MatchModel entityModel = loadModel(id);
            entityModel.setReadOnly(false);

            openMatchEditor(entityModel, RequestCode.EDIT);
        } catch (Exception ex) {
            this.errorReporter.report(ex);
        }
    }

    public void tryToDeleteMatch(final Long matchId) {

        // The work happens in the callback given to the deletion dialog, which also receives
        // afterDeleteAction to run once deletion succeeded.
        this.matchServiceLocal.showMatchDeletionDialog(activity, matchId, (afterDeleteAction) -> {

            activity.setProgressBarIndeterminateVisibility(true);

            try {
                // The entry is loaded before deleting because its info is needed afterwards for
                // the analytics call.
                MatchEnumerationEntry entry = matchService.loadMatchEnumerationEntry(matchId).get();

                Boolean isDeleted = matchService.deleteMatch(matchId).get();

                // isDeleted is a Boolean, so a null result throws on unboxing and ends in the
                // catch below.
                if (isDeleted) {

                    boolean isTrackedMatch = entry.info instanceof MatchInfoTracking;

                    boolean freeLimitReached = matchService.isFreeLimitReached();
                    boolean afterCutoffDate = matchService.isAfterCutoffDate(entry.info.created);

                    // Reports whether the free limit is reached, whether the match falls after the
                    // cutoff date, and whether it was not a tracked match, with Integer.MIN_VALUE
                    // as the last argument.
                    analyticsService.matchDelete(freeLimitReached, afterCutoffDate, !isTrackedMatch, Integer.MIN_VALUE);

                    afterDeleteAction.run();

                    // Refresh dashboard
                    final ILastMatchesListListener dashboard = (ILastMatchesListListener) activity;
                    dashboard.onEntityDeleted();
                } else {
                    CharSequence message = activity.getResources().getText(R.string._Cannot_delete_try_again);

                    errorReporter.show(message.toString());
                }

            } catch (Exception e) {
                errorReporter.report(new DiagMgmtException("diag TENNIS-1950", e));
            } finally {
                // Clearing the progress indicator in finally hides it after success, a failed
                // delete or an exception.
                activity.setProgressBarIndeterminateVisibility(false);
            }
        });
    }

    public void viewMatchStatistic(Long entityId) {

        // A match without an operable events container gets a toast instead of the statistics
        // screen.
        if (!this.matchServiceLocal.hasOperableEventsContainer(entityId)) {

            Toast.makeText(activity, activity.getString(R.string._Match_data_NA), Toast.LENGTH_LONG).show();

            return;
        }

        Intent statisticIntent = new Intent();
        statisticIntent.setClass(activity, StatisticsActivity.class);
        statisticIntent.putExtra("matchId", entityId);
        activity.startActivityForResult(statisticIntent, StatisticsActivity.ACTIVITY_REQUEST_VIEW_STATS);
    }

    public void openTracker(Long entityId, boolean isResumed) {

        // Same events-container gate as the statistics screen, followed by the disabled-match
        // check.
        if (!this.matchServiceLocal.hasOperableEventsContainer(entityId)) {

            Toast.makeText(activity, activity.getString(R.string._Match_data_NA), Toast.LENGTH_LONG).show();

            return;
        }

        try {
            // A null entityId skips the disabled check, and the preference lookups below then
            // receive null.
            if (null != entityId) {

                MatchModel model = this.loadModel(entityId);

                if (this.matchServiceLocal.isMatchDisabled(model.created)) {
                    this.limitedMatchesDialog.show();

                    return;
                }
            }
        } catch (InterruptedException | ExecutionException ignore) {

            // In case loading did not work, we assume the match is not disabled

        }

        Intent trackerIntent = new Intent(activity, TrackerActivity.class);

        Long nextPersistedEventId = TrackerPreferenceUtils.restoreNextPersistedEventId(activity, entityId);
        Class eventType = TrackerPreferenceUtils.restoreDummyEventClass(activity, entityId);

        Long selectedEventId = null;

        // Only a resumed session restores the previously selected event; otherwise it stays null.
        if (isResumed) {

            selectedEventId = TrackerPreferenceUtils.restoreSelectedEventId(activity, entityId);
        }

        Bundle bundle = new Bundle();
        // Packs the match id, selected event, next persisted event id and event class into the
        // extras that the tracker reads.
        SavedUITrackingState.ADAPTER.to(bundle, entityId, selectedEventId, nextPersistedEventId, eventType);
        trackerIntent.putExtras(bundle);
        activity.startActivityForResult(trackerIntent, TrackerActivity.REQUEST_CODE_DISPLAY_TRACKED_MATCH);
    }

    public void shareMatchReport(Long matchId) {

        try {
            // A null entry throws on scoreEntry.info and is reported with the matchId in the
            // message, like any other failure.
            MatchEnumerationEntry scoreEntry = matchService.loadMatchEnumerationEntry(matchId).get();

            this.mgrSharing.shareMatchReport(scoreEntry.info, scoreEntry.scoreSnapshot);
        } catch (Exception ex) {
            this.errorReporter.report(new DiagException(MessageFormat.format("Match not found: matchId=<{0}>", matchId), ex));
        }
    }

    private DashboardMatches getLastMatches(int count) throws InterruptedException, ExecutionException {

        // sort works in place on the list the future returned, so that list must be mutable.
        List<MatchEnumerationEntry> models = this.matchService.enumerateMatches().get();

        models.sort(MatchesComparator.getInstance());

        // Example: 7 matches with count 4 give subList(0, 4) and hasMoreMatches true; 3 matches
        // give subList(0, 3) and false, because 4 < 3 fails. The sublist is a view backed by the
        // sorted list.
        return new DashboardMatches(models.subList(0, Math.min(models.size(), count)), count < models.size());
    }

    private MatchModel loadModel(Long id) throws InterruptedException, ExecutionException {

        MatchEnumerationEntry selectedEntry = this.matchService.loadMatchEnumerationEntry(id).get();

        // Turning a null entry into a DiagException spares callers a null check on the model.
        if (null == selectedEntry) {

            throw new DiagException("Cannot load match with ID " + id);
        }

        return new MatchModel(id, selectedEntry);
    }

    public void createMatch(MatchModel entityModel) {

        openMatchEditor(entityModel, RequestCode.ADD);
    }

    /**
     * This gate is shared by create and edit: a disabled match gets the limited-matches dialog,
     * and any other match opens the detail screen with the given request code and without the
     * CLEAR_TOP flag used for viewing.
     */
    private void openMatchEditor(MatchModel entityModel, int requestCode) {

        if (this.matchServiceLocal.isMatchDisabled(entityModel.created)) {

            this.limitedMatchesDialog.show();

            return;
        }
        Bundle p = new Bundle();
        p.putSerializable("i_entityModel", entityModel);

        ActivityUtils.startActivityForResult(this.activity, MatchDetailActivity.class, p, requestCode);
    }

}
