/*
 * Seeds the rate-me preferences, opens the dashboard, and then reads the same preferences back to
 * see whether a prompt was made and a new period written. Each test writes the period start and
 * the registered session count before the dashboard exists, so the decision is taken from seeded
 * state during startup. The two tests split on the session count: three sessions lead to a prompt
 * and a new period, two lead to neither.
 */
package com.caldeto.services.rateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.service.TrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rate-me prompt: the dashboard asks Play for an in-app review once enough sessions and
 * time have passed, then measures the next period (3 days, 3 sessions) from scratch.
 */
@RunWith(RobolectricTestRunner.class)
public class RateMeServiceTest {

    /**
     * Every key the service writes in its preferences file starts with this prefix, so the tests
     * build each key name from it.
     */
    private static final String P = "rate-eligibility_";

    /**
     * Tests write to this file before the dashboard opens and read from it afterwards, which means
     * the seeded values have to be committed first.
     */
    private SharedPreferences storage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rateMeService", Context.MODE_PRIVATE);
    }

    private ActivityController<DashboardActivity> openDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        // With TrackingService declared unbindable, a bind to it from the dashboard is refused
        // rather than starting the service inside the test.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, TrackingService.class));
        // As Android does with the manifest's providers: this starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Runs the main-looper work the dashboard posted during setup, so the rate-me decision is
        // complete before any assertion reads the preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    @Test
    public void eligibleUserIsAskedAndNextPeriodStarts() {
        // Three sessions over more than the first minute.
        storage().edit()
                .putLong(P + "period-start", System.currentTimeMillis() - 120_000)
                .putInt(P + "sessions-registered", 3).commit();
        openDashboard();
        // After the prompt, the next period lasts 3 days in milliseconds (3 * 24 * 3600 * 1000 =
        // 259,200,000) and needs 3 sessions. The registered count starts again at 0, and the
        // period start moves to within the last minute.
        assertEquals(3L * 24 * 3600 * 1000, storage().getLong(P + "duration", -1));
        assertEquals(3, storage().getInt(P + "session-count", -1));
        assertEquals(0, storage().getInt(P + "sessions-registered", -1));
        assertTrue(storage().getLong(P + "period-start", 0) > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void tooFewSessionsAskNothing() {
        storage().edit()
                .putLong(P + "period-start", System.currentTimeMillis() - 120_000)
                .putInt(P + "sessions-registered", 2).commit();
        openDashboard();
        // Two sessions are one too few, so no new period is written: the duration key stays absent
        // and the default -1 comes back.
        assertEquals(-1, storage().getLong(P + "duration", -1));
        assertFalse(storage().contains(P + "session-count"));
    }
}
