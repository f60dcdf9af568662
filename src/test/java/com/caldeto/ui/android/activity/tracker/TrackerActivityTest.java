/*
 * Exercises the tracker screen end to end in Robolectric. Each test stores a rule, two tracking
 * depths and a match through the app's services, builds TrackerActivity from the extras the app
 * itself would put, then taps the recorder's views and checks the controller's score snapshot, the
 * notification, or what was stored. setUp registers the TrackingService binder before any activity
 * is built, because the activity binds the service while it starts. click finds the single shown
 * view with an id, then drains the main looper so the score is updated before the next check.
 * Saves that land asynchronously are polled by storedSnapshot, and replayedFromDisk rebuilds the
 * score only from the stored events.
 */
package com.caldeto.ui.android.activity.tracker;

import static com.caldeto.ui.android.AppServices.appService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Sets;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.CourtSurface;
import com.caldeto.enums.MatchResult;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.Match;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.tracker.MatchTracker;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.match.details.views.dialogs.TrackingDepthChooserDialogFragment;
import com.caldeto.ui.android.activity.tracker.dialogs.ArbitraryEventDialogFragment;
import com.caldeto.ui.android.activity.tracker.dialogs.PostponeMatchDialogFragment;
import com.caldeto.ui.android.activity.tracker.log.MatchLogActivity;
import com.caldeto.ui.android.activity.tracker.model.SavedUITrackingState;
import com.caldeto.ui.android.activity.tracker.util.TrackerPreferenceUtils;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.service.TrackingServiceNotificationResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;


import org.apache.commons.lang.SerializationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The tracker screen as the match detail and the match list open it: a match saved through the
 * app's services, TrackerActivity with its tracking state extras, the depth chooser on the first
 * open, the TrackingService it starts and binds, and the recorder's buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TrackerActivityTest.FrameworkTabHost.class, TrackerActivityTest.FrameworkTabSpec.class})
public class TrackerActivityTest {
    /**
     * Robolectric's default TabHost shadow keeps its own tab list and finds the TabWidget only through
     * an Activity context; these empty shadows let the framework's TabHost run as on a device.
     */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    // Registered in @Config beside FrameworkTabHost; it shadows no methods, so the framework's own
    // TabSpec code runs.
    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    private Application app;
    // The one TrackingService instance for the test; its notifications are inspected through it.
    private ServiceController<TrackingService> service;
    private IMatchService matches;
    // Kept so tests can drive the lifecycle: recreate for a rotation, and pause, stop and destroy
    // to make the tracker save.
    private ActivityController<TrackerActivity> screen;
    // The current activity; reassigned after each open and after recreate, because both produce a
    // new instance.
    private TrackerActivity a;


    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front, as the tests read the tracking notification the service posts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The service the activity starts and binds: Robolectric hands its binder to bindService.
        service = Robolectric.buildService(TrackingService.class).create();
        // Maps the TrackingService component to the binder from this service's own onBind, so the
        // activity's bindService connects to the instance the test holds; this has to happen
        // before any activity is built.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TrackingService.class),
                service.get().onBind(new Intent(app, TrackingService.class)));
        matches = appService("bindMatchServiceProvider");
    }

    /**
     * A tracked singles match as MatchManager saves it from the match detail, with the rule and the
     * tracking depths that the default data set brings.
     */
    private long newMatch(Rule preset) throws Exception {
        IRuleService rules = appService("bindRuleServiceProvider");
        ITrackingDepthService depths = appService("bindTrackingDepthServiceProvider");
        // Both depths are stored so the chooser lists them; clones keep the shared default
        // constants out of the service.
        depths.create((TennisTrackingDepth) SerializationUtils.clone(TrackingDepthDefaults.BASIC)).get();
        depths.create((TennisTrackingDepth) SerializationUtils.clone(TrackingDepthDefaults.INTERMEDIATE)).get();
        // Rule and depths are stored before the match, which refers to the rule.
        Rule rule = (Rule) rules.create((Rule) SerializationUtils.clone(preset)).get();
        MatchInfoTracking info = MatchInfo.createForTracking(rule, true, new Team(Player.DUMMY_T1_P1, null, null),
                new Team(Player.DUMMY_T2_P1, null, null), "", new Date(), CourtSurface.CLAY);
        return matches.createMatch(info).get().id;
    }

    /** Opens the tracker with the extras MatchManager.openMatchForTracking puts, restoring the saved tracker state. */
    private void open(long matchId) {
        Bundle extras = new Bundle();
        // The restored values are read fresh on each call, so a second open of the same match
        // picks up whatever was stored under its id since the first.
        SavedUITrackingState.ADAPTER.to(extras, matchId, TrackerPreferenceUtils.restoreSelectedEventId(app, matchId),
                TrackerPreferenceUtils.restoreNextPersistedEventId(app, matchId), TrackerPreferenceUtils.restoreDummyEventClass(app, matchId));
        // setup() runs create, start and resume; the looper is then drained so the posted startup
        // work completes before a is read.
        screen = Robolectric.buildActivity(TrackerActivity.class, new Intent(app, TrackerActivity.class).putExtras(extras)).setup();
        idle();
        a = screen.get();
    }

    /** First open of a new match: the depth is picked in the chooser, then team 1 is picked to serve. */
    private void track(long matchId, TennisTrackingDepth depth) {
        open(matchId);
        // The depth chooser shows on the first open of a match and is found by its tag.
        DialogFragment chooser = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(TrackingDepthChooserDialogFragment.TAG);
        assertTrue(chooser.getView().getWidth() > a.getWindow().getDecorView().getWidth() / 2); // not wrapped to its button
        ListView depths = chooser.getView().findViewById(R.id.listView);
        // Depths are matched by content rather than identity, since the listed entries are the
        // stored copies; the first match is clicked with its position also passed as id, and if
        // none matches nothing is clicked.
        for (int i = 0; i < depths.getCount(); i++) {
            if (((TennisTrackingDepth) depths.getItemAtPosition(i)).hasSameContent(depth)) {
                depths.performItemClick(null, i, i);
                break;
            }
        }
        idle();
        click(R.id.btnContinue); // the server selection page opens with team 1 checked
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TrackerController controller() {
        // Read through a on each call, so after a recreate it returns the new activity's
        // controller.
        return a.trackerController;
    }

    private MatchScoreSnapshot score() {
        // The snapshot the recorder currently shows; its toString reads as set games, then the
        // game score, for example "0-0 15:0" after team 1 wins the first point.
        return controller().m.currentScore;
    }

    /** Clicks the one shown view with this id: the recorder's Continue button, or a button on its current page. */
    private void click(int id) {
        // The ViewPager page tagged with the current log entry.
        View page = a.findViewById(R.id.viewpager).findViewWithTag(controller().m.getCurrentEntry());
        List<View> found = new ArrayList<>();
        // Continue sits outside the pages, so it is searched in the whole window; other ids are
        // searched only in the current page, because the pager keeps neighbouring pages laid out
        // with the same button ids.
        collect(id == R.id.btnContinue ? a.getWindow().getDecorView() : page, id, found);
        // Exactly one shown match is required; the message names the id by its resource entry
        // name.
        assertEquals("shown " + a.getResources().getResourceEntryName(id), 1, found.size());
        found.get(0).performClick();
        idle();
    }

    private static void collect(View v, int id, List<View> found) {
        // isShown also checks the ancestors, so views on hidden parents are skipped; the walk is
        // depth first over every child.
        if (v.getId() == id && v.isShown()) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Basic depth: the point page shows a winner button per team. */
    private void points(String winners) {
        // Each '1' is a point for team 1 and any other character a point for team 2; "112" records
        // T1, T1, T2.
        for (char c : winners.toCharArray()) {
            click(c == '1' ? R.id.buttonWinnerT1 : R.id.buttonWinnerT2);
        }
    }

    private static void clickDialogItem(int position) {
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The child view at that position is passed along with the item id, as a real tap would
        // deliver them.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The score snapshot the match list shows, once the tracker's asynchronous save has landed. */
    private MatchScoreSnapshot storedSnapshot(long id, Predicate<MatchScoreSnapshot> landed) throws Exception {
        MatchScoreSnapshot s = null;
        // Polls every 20 ms for up to 5 s; if the predicate never holds, the last snapshot read is
        // returned (possibly null), so the caller's assertion fails on it.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            s = matches.loadMatchEnumerationEntry(id).get().scoreSnapshot;
            // A match without a stored snapshot yet reads as null.
            if (s != null && landed.test(s)) {
                break;
            }
        }
        return s;
    }

    /** The match as read back from its directory: its own store closed and reopened, the events replayed. */
    private MatchScoreSnapshot replayedFromDisk(long id) throws Exception {
        ILorvevanService lorvevan = appService("bindILorvevanServiceProvider");
        // The match's store is closed first, so loadMatch has to read it from its directory.
        lorvevan.closeMatch(id, false);
        Match match = matches.loadMatch(id).get();
        // A fresh tracker built from the stored info and events, holding no state from the running
        // tracker.
        MatchTracker tracker = new MatchTracker(match.info, match.events, Sets.newHashSet());
        // Replays every stored event, so the resulting score comes only from what was persisted.
        tracker.redispatch(match.events, e -> null);
        return tracker.getScore().getSnapshot();
    }

    @Test
    public void pointRecordedOnServiceAndPointPagesIsShownNotifiedAndStored() throws Exception {
        long id = newMatch(RulePresets.MATCH_BEST_OF_3);
        track(id, TrackingDepthDefaults.INTERMEDIATE);
        // The tracker started the service as well as binding it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TrackingService.class.getName(), started.getComponent().getClassName());
        // The service went to the foreground with a notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        click(R.id.buttonBallInCourt); // the service page; the point page follows
        click(R.id.buttonWinnerT1);

        // The intermediate depth records the serve and then the point, and both land in one score
        // change: team 1 leads 15:0.
        assertEquals("0-0 15:0", score().toString());
        View compact = a.findViewById(R.id.frag_tracking_scoreboard_compact);
        // The compact scoreboard shows team 1 on the left.
        assertEquals("15", text(compact, R.id.txtGameScoreLeft));
        assertEquals("0", text(compact, R.id.txtGameScoreRight));
        // The tracking notification is posted with id 1 and carries the same score text.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("0-0 15:0", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapped after the app's task was removed: the app starts again from its launcher.
        Activity tapped = Robolectric.buildActivity(TrackingServiceNotificationResultActivity.class, shadowOf(n.contentIntent).getSavedIntent()).create().get();
        // The notification's target activity only forwards and finishes.
        assertTrue(tapped.isFinishing());
        assertEquals(SubscriptionFlowActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());

        // Destroying the tracker triggers its save; the stored snapshot is polled until it counts
        // as a started match, then compared with a replay of the stored events.
        screen.pause().stop().destroy();
        assertEquals("0-0 15:0", storedSnapshot(id, MatchScoreSnapshot::isMatchStarted).toString());
        assertEquals("0-0 15:0", replayedFromDisk(id).toString());
    }

    @Test
    public void postponedMatchReopensFromTheMatchListWhereItWasLeft() throws Exception {
        long id = newMatch(RulePresets.MATCH_BEST_OF_3);
        track(id, TrackingDepthDefaults.BASIC);
        // One point so the reopened match has a score to resume from.
        points("1");

        // Back opens the quit choices in a list dialog.
        a.onBackPressed();
        idle();
        clickDialogItem(0); // how do you want to quit: postpone
        DialogFragment postpone = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(PostponeMatchDialogFragment.TAG);
        postpone.getView().findViewById(R.id.postponeMatchButton).performClick();
        idle();
        // Postponing closes the tracker; it is destroyed before the match is opened again.
        assertTrue(a.isFinishing());
        screen.pause().stop().destroy();

        // open rather than track, as the match list reopens it, so there is no chooser or server
        // selection step.
        open(id);
        // Entry 0 is the server selection and entry 1 the point, so the delay was recorded on
        // entry 2.
        assertTrue(controller().m.getEntries().get(2).containsEventTypeOf(MatchDelayEvent.class));
        assertEquals("0-0 15:0", score().toString());
        // Recording continues from 15:0, so a second point for team 1 gives 30:0.
        points("1");
        assertEquals("0-0 30:0", score().toString());
    }

    @Test
    public void undoTakesBackTheLastPoint() throws Exception {
        track(newMatch(RulePresets.MATCH_BEST_OF_3), TrackingDepthDefaults.BASIC);
        // Two points for team 1 give 30:0.
        points("11");
        assertEquals("0-0 30:0", score().toString());

        // Undo removes the second point only.
        click(R.id.btnUndo);

        assertEquals("0-0 15:0", score().toString());
        // The game score counts points won, so 15 reads here as 1.
        assertEquals(1, controller().tracker.getScore().getSnapshot().gameScore.scoreT1);
        // The next point goes to team 2, and 15:15 shows the undone point is really gone.
        points("2");
        assertEquals("0-0 15:15", score().toString());
    }

    @Test
    public void insertedScoreCorrectionSetsTheScore() throws Exception {
        track(newMatch(RulePresets.MATCH_BEST_OF_3), TrackingDepthDefaults.BASIC);
        points("1");

        // The arbitrary event dialog opens from the menu.
        shadowOf(a).clickMenuItem(R.id.menuInsertArbitraryEvent);
        idle();
        screen.recreate(); // the device turns while the dialog is open
        idle();
        // recreate builds a new activity, so the reference is refreshed; the dialog fragment
        // survives and is found again by its tag.
        a = screen.get();
        ViewGroup events = (ViewGroup) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ArbitraryEventDialogFragment.TAG)).getView();
        // The dialog's rows are TextViews; the one whose text is the change-score entry is
        // clicked.
        for (int i = 0; i < events.getChildCount(); i++) {
            if (a.getString(R.string.mrDlgArbitraryEvent_Change_current_score).contentEquals(((TextView) events.getChildAt(i)).getText())) {
                events.getChildAt(i).performClick();
            }
        }
        idle();
        confirm(); // the next point's page is open: delete it and continue
        // the correction page: set 1 at 4-2
        View set1 = a.findViewById(R.id.viewpager).findViewWithTag(controller().m.getCurrentEntry()).findViewById(R.id.setScore1);
        // Starting from 0-0 games, four increments for team 1 and two for team 2 set 4-2.
        for (int i = 0; i < 4; i++) {
            set1.findViewById(R.id.npSetScoreT1).findViewById(R.id.increment).performClick();
        }
        for (int i = 0; i < 2; i++) {
            set1.findViewById(R.id.npSetScoreT2).findViewById(R.id.increment).performClick();
        }
        click(R.id.btnContinue);

        // Entry 0 is the server selection and entry 1 the point, so the correction sits on entry
        // 2.
        assertTrue(controller().m.getEntries().get(2).containsEventTypeOf(ScoreCorrectionEvent.class));
        assertEquals("4-2", score().setScores.get(0).scoreT1 + "-" + score().setScores.get(0).scoreT2);
        points("1");
        // A point after the correction counts from the corrected set score: 4-2 15:0.
        assertEquals("4-2 15:0", score().toString());
    }

    @Test
    public void superTieBreakEndsTheMatchWhichIsSavedFinished() throws Exception {
        long id = newMatch(RulePresets.TBM_SUPER_TIEBREAK_1SET);
        track(id, TrackingDepthDefaults.BASIC);
        // Nine straight points for team 1 leave this match open; the tenth finishes it.
        points("111111111");
        assertFalse(score().isMatchFinished());
        points("1");

        assertEquals(MatchResult.T1_WON, score().matchResult);
        // The tracker's status moves to FINISHED together with the score's result.
        assertEquals(TrackingStatus.FINISHED, controller().tracker.getState().status);
        clickDialogItem(2); // the match is finished: view the match summary
        assertTrue(a.isFinishing());
        // The tracker finishes with RESULT_OK and the match id; a default of 0 makes a missing
        // extra fail the check.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getLongExtra("match_id", 0));
        // The finished result also reaches the stored snapshot, polled until it counts as
        // finished.
        assertEquals(MatchResult.T1_WON, storedSnapshot(id, MatchScoreSnapshot::isMatchFinished).matchResult);
    }

    @Test
    public void matchLogPagesShowEachPointWithItsScore() throws Exception {
        track(newMatch(RulePresets.MATCH_BEST_OF_3), TrackingDepthDefaults.BASIC);
        points("112");
        ViewPager log = a.findViewById(R.id.viewpager);
        ProgressBar progress = a.findViewById(R.id.frag_tracking_progress);
        // server selection, three points, the next point's page
        assertEquals(5, log.getAdapter().getCount());
        // An entry's title is the score after its point: entry 2, the second point, reads 30:0.
        assertEquals("0-0 30:0", controller().m.getEntries().get(2).getTitle());
        assertEquals(5, progress.getMax());
        // The progress bar's max is the page count and its progress the current page, counted from
        // 1.
        assertEquals(5, progress.getProgress());

        log.setCurrentItem(2); // swipe back to the second point
        idle();

        // The shown score follows the selected page, so it is back at 30:0.
        assertEquals("0-0 30:0", score().toString());
        // Page index 2 shows as progress 3.
        assertEquals(3, progress.getProgress());
        String skipToLast = ((TextView) a.findViewById(R.id.btnContinue)).getText().toString();
        // Away from the last page, Continue reads as a jump to it, starting with position/total:
        // "3/5".
        assertTrue(skipToLast, skipToLast.startsWith("3/5"));
        // Continue returns to the last page, where all three points count: 30:15.
        click(R.id.btnContinue);
        assertEquals("0-0 30:15", score().toString());
        assertEquals(5, progress.getProgress());
    }

    @Test
    public void matchLogFromTheMenuListsTheEntriesAndBackReturns() throws Exception {
        track(newMatch(RulePresets.MATCH_BEST_OF_3), TrackingDepthDefaults.BASIC);
        points("112");

        assertTrue(shadowOf(a).clickMenuItem(R.id.menuOpenLog));
        // The log is started for a result, with the log's own request code.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MatchLogActivity.MATCH_LOG_ACTIVITY_REQUEST_CODE, started.requestCode);
        MatchLogActivity log = Robolectric.buildActivity(MatchLogActivity.class, started.intent).setup().get();
        idle();
        ListView entries = log.findViewById(android.R.id.list);
        // server selection, three points, the next point's page
        assertEquals(5, entries.getCount());

        log.onBackPressed();
        assertTrue(log.isFinishing());
        // The log's result is handed back to the tracker by hand, as Robolectric does not deliver
        // it.
        shadowOf(a).receiveResult(started.intent, shadowOf(log).getResultCode(), shadowOf(log).getResultIntent());
        assertFalse(a.isFinishing());
        // Returning from the log changes nothing: the score is still that of all three points.
        assertEquals("0-0 30:15", score().toString());
    }

    @Test
    public void demoTrackingModeScoresPointsUntilTheMatchEnds() throws Exception {
        track(newMatch(RulePresets.TBM_SUPER_TIEBREAK_1SET), TrackingDepthDefaults.BASIC);
        assertTrue(shadowOf(a).clickMenuItem(R.id.menuToggleDemoTrackingMode));
        idle(); // the demo's connection to the service

        // The demo plays from its own thread and pauses 10 s between points: cut each pause short.
        Thread demo = null;
        // One 20 s budget shared by both loops below.
        long end = System.currentTimeMillis() + 20_000;
        while (demo == null && System.currentTimeMillis() < end) {
            // The demo thread is found by a stack frame in DemoTrackingController; the prefix
            // match also covers its nested and lambda classes.
            demo = Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(DemoTrackingController.class.getName())))
                    .findFirst().orElse(null);
        }
        assertNotNull(demo);
        // Interrupts repeatedly to cut each pause short; between interrupts the main looper is
        // drained so the points the demo posts get recorded.
        while (demo.isAlive() && System.currentTimeMillis() < end) {
            demo.interrupt();
            Thread.sleep(1);
            idle();
        }
        idle();

        assertFalse(demo.isAlive());
        // The only requirement is more than 10 entries, that is, the server selection plus at
        // least ten further pages.
        assertTrue(controller().m.getEntries().size() > 10);
        assertEquals(MatchResult.T1_WON, score().matchResult);
        assertEquals(TrackingStatus.FINISHED, controller().tracker.getState().status);
    }
}
