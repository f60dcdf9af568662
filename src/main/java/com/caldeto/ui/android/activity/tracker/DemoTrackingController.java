/*
 * Plays an automated demo match by feeding points into the tracking service's BasicScoreInput from
 * a background thread. initialize must run first: it records the activity used to post points onto
 * the UI thread, registers a process lifecycle observer, and binds to TrackingService, whose
 * listener sets or clears the shared input field. startDemoTrackingSession then plays a scripted
 * three-set match, won by team 1, team 2 and team 1, with each set going to a tie-break and pauses
 * between points and games. Points that come up while input is null are logged and skipped.
 */
package com.caldeto.ui.android.activity.tracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caldeto.services.remote.BasicScoreInput;
import com.caldeto.ui.android.service.TrackingService;

import java.util.Random;

public class DemoTrackingController {
    private static final String TAG = DemoTrackingController.class.getSimpleName();

    /**
     * Point delays are drawn from this range; games are followed by a fixed pause.
     */
    private static final int MIN_POINT_DURATION_MS = 10_000;
    private static final int MAX_POINT_DURATION_MS = 15_000;
    private static final int PAUSE_BETWEEN_GAMES_MS = 10_000;

    private final Context appContext;
    private Activity activity;

    private boolean isInitialized = false;
    private BasicScoreInput input;

    public DemoTrackingController(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Later calls are ignored, so the first activity passed stays the one used for posting points.
     */
    public void initialize(Activity activity) {
        if (isInitialized)
            return;

        this.activity = activity;

        // Registered once, since the isInitialized guard blocks repeat calls.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        connectIfRequired();

        isInitialized = true;
        Log.d(TAG, "Initialized");
    }

    /**
     * Binds only while input is null, so a live connection is not requested again.
     */
    private void connectIfRequired() {
        if (input == null) {
            Log.d(TAG, "connecting to TrackingService ");
            // Bound through the application context, so a reconnect after the activity is gone
            // does not go through it.
            TrackingService.connect(appContext, new TrackingService.Listener() {
                @Override
                public void onConnect(TrackingService service) {
                    // The null checks in scoreT1 and scoreT2 rely on this field being set here and
                    // cleared on disconnect.
                    input = service.getBasicScoreInput();
                }

                @Override
                public void onDisconnect(TrackingService service) {
                    input = null;
                }
            });
        }
    }

    private long pointDelayMs() {
        // nextInt(5000) returns 0 to 4999, so each point waits from 10,000 to 14,999 ms; the
        // maximum itself is never reached.
        int durationMs = MIN_POINT_DURATION_MS + new Random().nextInt(MAX_POINT_DURATION_MS - MIN_POINT_DURATION_MS);
        Log.d(TAG, String.format("Point delay duration: %d ms", durationMs));

        return durationMs;
    }

    private long gameDelayMs() {
        return PAUSE_BETWEEN_GAMES_MS;
    }

    /**
     * Interruption is swallowed, so the sleep just ends early and the script carries on.
     */
    private static void delay(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
        }
    }

    private void scoreT1() {
        if (this.input == null) {
            Log.w(TAG, "BasicScoreInput is null, cannot do demo tracking");
            return;
        }
        // The point is posted to the activity's UI thread because this method runs on the demo
        // thread.
        activity.runOnUiThread(() -> input.scorePointForTeam1());
    }

    private void scoreT2() {
        if (this.input == null) {
            Log.w(TAG, "BasicScoreInput is null, cannot do demo tracking");
            return;
        }
        activity.runOnUiThread(() -> input.scorePointForTeam2());
    }

    /**
     * Scores one point, then blocks the demo thread for a random point delay.
     */
    private void score(boolean team1) {
        if (team1)
            scoreT1();
        else
            scoreT2();

        delay(pointDelayMs());
    }

    /**
     * Every point sleeps, so the whole script runs on its own thread; each call starts a separate
     * thread.
     */
    public void startDemoTrackingSession() {
        new Thread(() -> {
            wins_set(true);
            wins_set(false);
            wins_set(true);
        }).start();
    }

    /**
     * Games go 2:0, 2:2, 4:2, 4:4, then alternate 5:4, 5:5, 6:5, 6:6, after which the given team
     * wins the tie-break and with it the set.
     */
    private void wins_set(boolean team1) {
        wins_game(team1);
        wins_game(team1);
        wins_game(!team1);
        wins_game(!team1);

        wins_game(team1);
        wins_game(team1);
        wins_game(!team1);
        wins_game(!team1);

        // transient state 4:4

        wins_game(team1);
        wins_game(!team1);
        wins_game(team1);
        wins_game(!team1);

        // tie-break
        // game index 12: 0:0
        wins_tiebreak(team1);
    }

    /**
     * Points go winner, winner, loser, winner, winner, so the winner takes the game 4:1 in points
     * before the pause.
     */
    private void wins_game(boolean team1) {
        score(team1);
        score(team1);
        score(!team1);
        score(team1);
        score(team1);

        delay(gameDelayMs());
    }

    /**
     * Points reach 4:0, then 4:4, then 7:4 for the winner, followed by the same pause used between
     * games.
     */
    private void wins_tiebreak(boolean team1) {
        score(team1);
        score(team1);
        score(team1);
        score(team1);

        score(!team1);
        score(!team1);
        score(!team1);
        score(!team1);

        score(team1);
        score(team1);
        score(team1);

        delay(gameDelayMs());
    }

    /**
     * Whenever the process comes to the foreground, the binding is requested again if a disconnect
     * has cleared input; the other events do nothing.
     */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onAppStarted() {
            connectIfRequired();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppGoesBackground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onAppGoesForeground() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onAppDestroy() {
        }
    };
}
