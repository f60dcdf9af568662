package com.caldeto.ui.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibratorManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.wear.input.DeviceWearableButtonsProvider;
import androidx.wear.input.WearableButtons;
import androidx.wear.input.WearableButtonsProvider;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.Player;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.PointResult;
import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.lorvevan.events.NonPrevaylentEventContainer;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.remote.BasicScoreInput;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.TrackerCUDManager;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.tracker.MatchTracker;
import com.caldeto.tracking.tracker.TrackerCUDManagerImpl;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.tracker.TrackerMenuUI;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.activity.tracker.WearableController_Factory;
import com.caldeto.ui.android.activity.tracker.WearableController_MembersInjector;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.service.WearListenerService;
import com.caldeto.ui.wear.fragments.InstallAppFragment;
import com.caldeto.ui.wear.fragments.OpenOnPhoneFragment;
import com.caldeto.ui.wear.fragments.ScoreFragment;
import com.google.android.gms.wearable.InProcessDataLayer;
import com.google.common.collect.Sets;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.zalvanor.tracking.EventsContainer;
import net.zalvanor.tracking.ExtraEventInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The watch app (TeMaWearApp -> TeMaWearActivity -> WearController -> fragments) and the phone
 * app's side of the bridge (WearListenerService, WearableController) in one process, joined by the
 * in-process Wear data layer. The phone's TrackingService runs on the phone app's Hilt component,
 * which the watch app's process does not have: here a TrackingService holding a tracked match
 * (a real MatchTracker at basic depth) hands WearableController its score and its basic input, as
 * the real one does once bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TeMaWearApp.class)
public class WearBridgeTest {

    /** The phone's TrackingService while a match is tracked; records the basic input calls. */
    public static class TrackedMatch extends TrackingService {
        final List<String> input = new ArrayList<>();
        final MatchInfoTracking info = MatchInfo.createForTracking(RulePresets.MATCH_BEST_OF_3, true,
                new Team(new Player("Ann", "One"), "T1"), new Team(new Player("Bea", "Two"), "T2"), null, new Date(), null);
        final IMatchTracker tracker;

        public TrackedMatch(String winners) {
            MatchEventsHolder holder = new MatchEventsHolder(1L);
            holder.setEvents(new EventsContainer<>(1L));
            holder.createEventToTrackingDepth(TrackingDepthDefaults.BASIC);
            tracker = new MatchTracker(info, new NonPrevaylentEventContainer(holder), Sets.newHashSet());
            TrackerCUDManager cud = new TrackerCUDManagerImpl(tracker);
            cud.create(() -> new ServerSelectionEvent(true, true), null, true);
            for (char c : winners.toCharArray()) {
                PointResult result = tracker.getState().t1servesNow.get() ^ c == '1'
                        ? PointResult.RETURNER_WON_UNKNOWN : PointResult.SERVER_WON_UNKNOWN;
                cud.createPointEvents((pt, time) -> pt.trackPointResult(result, new ExtraEventInfo(), time), null, true);
            }
        }

        /**
         * The phone app started (SubscriptionFlowActivity initializes its WearableController) while
         * this match is tracked, so WearableController binds to this service; analytics calls are
         * recorded in analytics.
         */
        public WearableController startPhoneApp(Application app, List<String> analytics) {
            Context phone = InProcessDataLayer.asSide(app, InProcessDataLayer.PHONE);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(phone, TrackingService.class),
                    new ComponentName(phone, TrackingService.class), onBind(null));
            WearableController controller = WearableController_Factory.newInstance(phone);
            WearableController_MembersInjector.injectAnalyticsService(controller, (AnalyticsService) Proxy.newProxyInstance(
                    AnalyticsService.class.getClassLoader(), new Class<?>[] {AnalyticsService.class},
                    (proxy, method, args) -> {
                        analytics.add(method.getName() + " " + Arrays.toString(args));
                        return null;
                    }));
            controller.initialize();
            return controller;
        }

        /**
         * TrackerActivity's onTrackingInitialized: the basic-depth match goes to the watch, then its
         * score as TrackingService.onCurrentScoreUpdated hands it to each output.
         */
        public void showOnWatch(WearableController phoneApp) {
            phoneApp.startTracking(trackerMenu());
            idle();
            phoneApp.sendScoreInProgress(info, tracker.getScore().getSnapshot(), tracker.getState().t1servesNow.orNull(), false, false);
            idle();
        }

        /** The tracker's menu that WearableController.startTracking is handed; it ignores every call. */
        static TrackerMenuUI trackerMenu() {
            return (TrackerMenuUI) Proxy.newProxyInstance(TrackerMenuUI.class.getClassLoader(),
                    new Class<?>[] {TrackerMenuUI.class}, (proxy, method, args) -> null);
        }

        @Override
        public BasicScoreInput getBasicScoreInput() {
            return new BasicScoreInput() {
                @Override
                public void scorePointForTeam1() {
                    input.add("team 1");
                }

                @Override
                public void scorePointForTeam2() {
                    input.add("team 2");
                }

                @Override
                public void undoLastPointInBasicMode() {
                    input.add("undo");
                }
            };
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> analytics = new ArrayList<>();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(ActivityController<TeMaWearActivity> watch) {
        return watch.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void watchFindsThePhoneAppAndOpensIt() throws Exception {
        ActivityController<TeMaWearActivity> watch = Robolectric.buildActivity(TeMaWearActivity.class).setup();
        idle();
        assertTrue(shown(watch) instanceof InstallAppFragment);

        // The phone app is installed but not running: Play services keeps its listener service,
        // which answers no status request, so after a second the watch offers to open it.
        Robolectric.setupService(WearListenerService.class);
        long end = System.currentTimeMillis() + 5_000;
        do {
            Thread.sleep(50);
            idle();
        } while (!(shown(watch) instanceof OpenOnPhoneFragment) && System.currentTimeMillis() < end);
        Fragment open = shown(watch);
        assertTrue(open instanceof OpenOnPhoneFragment);

        open.requireView().findViewById(R.id.txtButton).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionFlowActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void trackedMatchShowsOnTheWatchAndTheWatchScoresIt() {
        // Ann won the first game, Bea serves and won the first point of the second.
        TrackedMatch match = new TrackedMatch("11112");
        WearableController phoneApp = match.startPhoneApp(app, analytics);
        ActivityController<TeMaWearActivity> watch = Robolectric.buildActivity(TeMaWearActivity.class).setup();
        idle();
        // The phone app runs in the background (no phone screen; Robolectric starts no process
        // lifecycle): it answers the watch's status request so, and the watch offers to open it.
        assertTrue(shown(watch) instanceof OpenOnPhoneFragment);
        assertEquals(Arrays.asList("wearableConnect [Watch]"), analytics);

        match.showOnWatch(phoneApp);
        Fragment score = shown(watch);
        assertTrue(score instanceof ScoreFragment);
        assertEquals(View.VISIBLE, score.requireView().findViewById(R.id.view_scoreboard).getVisibility());
        assertEquals("Ann", text(score, R.id.btn_send_t1_won_point));
        assertEquals("Bea", text(score, R.id.btn_send_t2_won_point));
        assertEquals("1 | 0 |  | *", text(score, R.id.txt_t1_set1) + " | " + text(score, R.id.txt_t2_set1)
                + " | " + text(score, R.id.txt_t1_serve).trim() + " | " + text(score, R.id.txt_t2_serve));
        assertEquals(" 0|15", text(score, R.id.txt_t1_game) + "|" + text(score, R.id.txt_t2_game));

        score.requireView().findViewById(R.id.btn_send_t1_won_point).performClick();
        score.requireView().findViewById(R.id.btn_send_t2_won_point).performClick();
        score.requireView().findViewById(R.id.btn_send_undo_point).performClick();
        idle();
        assertEquals(Arrays.asList("team 1", "team 2", "undo"), match.input);

        // The tracker paused: the phone, back in the background, tells the watch.
        phoneApp.stopTracking();
        idle();
        assertTrue(shown(watch) instanceof OpenOnPhoneFragment);

        // Tracked again: the score arrives before the watch has built its board, and shows once built.
        phoneApp.startTracking(TrackedMatch.trackerMenu());
        phoneApp.sendScoreInProgress(match.info, match.tracker.getScore().getSnapshot(), false, false, false);
        idle();
        assertEquals(" 0|15", text(shown(watch), R.id.txt_t1_game) + "|" + text(shown(watch), R.id.txt_t2_game));
    }

    @Test
    public void stemButtonsScoreForTheirTeamAndLongPressUndoes() {
        // A watch with two stem buttons: STEM_1 above STEM_2.
        WearableButtons.setWearableButtonsProvider(new WearableButtonsProvider() {
            @Override
            public Bundle getButtonInfo(Context context, int keycode) {
                if (keycode != KeyEvent.KEYCODE_STEM_1 && keycode != KeyEvent.KEYCODE_STEM_2) {
                    return null;
                }
                Bundle info = new Bundle();
                info.putFloat("x_key", 300f);
                info.putFloat("y_key", keycode == KeyEvent.KEYCODE_STEM_1 ? 100f : 250f);
                return info;
            }

            @Override
            public int[] getAvailableButtonKeyCodes(Context context) {
                return new int[] {KeyEvent.KEYCODE_STEM_1, KeyEvent.KEYCODE_STEM_2};
            }
        });
        try {
            TrackedMatch match = new TrackedMatch("");
            WearableController phoneApp = match.startPhoneApp(app, analytics);
            ActivityController<TeMaWearActivity> watch = Robolectric.buildActivity(TeMaWearActivity.class).setup();
            idle();
            match.showOnWatch(phoneApp);
            TeMaWearActivity activity = watch.get();
            ShadowVibrator vibrator = shadowOf(app.getSystemService(VibratorManager.class).getDefaultVibrator());
            ShadowVibrator.reset();

            press(activity, KeyEvent.KEYCODE_STEM_2, false);
            press(activity, KeyEvent.KEYCODE_STEM_1, false);
            assertFalse(vibrator.isVibrating());
            idle();
            assertEquals(Arrays.asList("team 2", "team 1"), match.input);
            // A long press undoes, not scores, and the watch confirms it with a tick.
            press(activity, KeyEvent.KEYCODE_STEM_2, true);
            assertTrue(vibrator.isVibrating());
            idle();
            assertEquals(Arrays.asList("team 2", "team 1", "undo"), match.input);
        } finally {
            WearableButtons.setWearableButtonsProvider(new DeviceWearableButtonsProvider());
        }
    }

    /** A press of the key as the system delivers it; a long one repeats the down with FLAG_LONG_PRESS. */
    private static void press(TeMaWearActivity activity, int keyCode, boolean longPress) {
        long t = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(t, t, KeyEvent.ACTION_DOWN, keyCode, 0);
        activity.dispatchKeyEvent(down);
        if (longPress) {
            activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, t + 500, 1, down.getFlags() | KeyEvent.FLAG_LONG_PRESS));
        }
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
    }
}
