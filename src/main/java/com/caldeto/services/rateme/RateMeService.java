/*
 * Sets up rate-prompt eligibility for the app. The constructor builds a
 * RateRequestEligibilityService over a private preferences file, requiring three registered
 * sessions and one minute since the period start, unless a condition saved earlier replaces those
 * values. A LifecycleWatcher on the process lifecycle counts a session the first time the app goes
 * to the background. Callers then query isEligibleToShow, or obtain a Resolver through as() to
 * record a new condition.
 */
package com.caldeto.services.rateme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caldeto.log.LoggerUtils;

import java.util.Map;
import java.util.logging.Logger;

import org.threeten.bp.Duration;

public class RateMeService implements LifecycleObserver {

    private static final String PREFERENCES_NAME = "rateMeService";
    private static final Logger LOG = LoggerUtils.logger(RateMeService.class);

    private final RateRequestEligibilityService eligibilityService;

    public RateMeService(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        eligibilityService = new RateRequestEligibilityService.Builder(preferences)
                .timePassed(Duration.ofMinutes(1))
                .sessionCount(3)
                .build();

        // The watcher registers itself with the process lifecycle, so no reference needs to be
        // kept; it counts at most one session for each RateMeService constructed.
        new LifecycleWatcher(eligibilityService::registerSession);

        LOG.info("service initialized");
    }

    public boolean isEligibleToShow() {
        return eligibilityService.isEligible();
    }

    public RateRequestEligibilityService.Resolver as() {
        return eligibilityService.as();
    }

    public static class LifecycleWatcher implements LifecycleObserver {
        private final Lifecycle lifecycle;
        private final Runnable onLifecycleStopped;

        public LifecycleWatcher(Runnable onLifecycleStopped) {
            this.onLifecycleStopped = onLifecycleStopped;
            this.lifecycle = ProcessLifecycleOwner.get().getLifecycle();

            lifecycle.addObserver(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void stopped() {
            // Removing the observer before running the callback makes the first ON_STOP the only
            // one this watcher handles.
            lifecycle.removeObserver(this);
            onLifecycleStopped.run();
        }
    }

    private static void debugPrintPreferences(Map<String, ?> prefs) {
        LOG.info("--- Printing preferences ---");
        for (Map.Entry<String, ?> pref : prefs.entrySet()) {
            LOG.info(pref.getKey() + " : " + pref.getValue());
        }
        LOG.info("--- preferences printed ---");
    }
}
