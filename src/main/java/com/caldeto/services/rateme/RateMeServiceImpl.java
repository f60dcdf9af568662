/*
 * Decides whether to show a rate-me request by wrapping an eligibility service stored in a private
 * SharedPreferences file. initialize must run first: it keeps the first activity, builds the
 * eligibility service with a one-minute time threshold and a session count of three, and starts a
 * watcher on the process lifecycle. Until then mEligibilityService is null, so isEligibleToShow
 * and as() throw a NullPointerException.
 */
package com.caldeto.services.rateme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caldeto.log.LoggerUtils;

import java.util.Map;
import java.util.logging.Logger;

import javax.inject.Singleton;

import org.threeten.bp.Duration;

@Singleton
public class RateMeServiceImpl implements LifecycleObserver {
  private static final String PREFERENCES_NAME = "rateMeService";

  private static final Logger LOG = LoggerUtils.logger(RateMeServiceImpl.class);

  private Activity mParentActivity;

  private RateRequestEligibilityService mEligibilityService;

  public void initialize(Activity parent) {
    // Only the first call configures anything; later calls keep the first activity and just log a
    // warning.
    if (mParentActivity == null) {
      mParentActivity = parent;
      // MODE_PRIVATE keeps the counters in an app-private preferences file named "rateMeService".
      SharedPreferences sharedPreferences = parent.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

      mEligibilityService = new RateRequestEligibilityService.Builder(sharedPreferences)
              .timePassed(Duration.ofMinutes(1))
              .sessionCount(3)
              .build();

      // Counts a session each time the process goes to the background
      new LifecycleWatcher(() -> mEligibilityService.registerSession());

      LOG.info("service initialized");
    } else {
      LOG.warning("service is already registered with activity[" + mParentActivity + "]");
    }
  }

  /**
   * Delegates to the eligibility service and requires a prior initialize.
   */
  public boolean isEligibleToShow() {
    return mEligibilityService.isEligible();
  }

  public RateRequestEligibilityService.Resolver as() {
    return mEligibilityService.as();
  }

  //region debug
  private static void debugPrintPreferences(Map<String, ?> preferencesMap) {
    LOG.info("--- Printing preferences ---");
    for (Map.Entry<String, ?> entry : preferencesMap.entrySet()) {
      LOG.info(entry.getKey() + " : " + entry.getValue());
    }
    LOG.info("--- preferences printed ---");
  }
  //endregion

  private static class LifecycleWatcher implements LifecycleObserver {
    private final Runnable mOnLifecycleStopped;
    private final Lifecycle mLifecycle;

    public LifecycleWatcher(Runnable lifecycleStopped) {
      mOnLifecycleStopped = lifecycleStopped;

      // ProcessLifecycleOwner reports the lifecycle of the whole app process, so ON_STOP fires
      // when the app as a whole goes to the background, not when one activity stops.
      mLifecycle = ProcessLifecycleOwner.get().getLifecycle();
      mLifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopped() {
        // The watcher removes itself before running the callback, so it fires only on the first
        // ON_STOP after it is constructed.
        mLifecycle.removeObserver(this);

        mOnLifecycleStopped.run();
    }
  }
}
