package com.caldeto.ui.util.backpressure;

import com.caldeto.ui.android.util.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * This class limits the number of execution by defering multiple calls in a short time to one call.
 */
public class Debounce {

    public static final String TAG = LogUtils.logTag(Debounce.class);
    private final ScheduledExecutorService executor;
    private final long millis;
    private long lastRunAt = 0;

    private ScheduledFuture<?> future;

    public Debounce(long millis) {
        this.millis = millis;
        // A single thread runs the deferred and immediate tasks one after another, never in
        // parallel.
        executor = Executors.newSingleThreadScheduledExecutor();
        // empty placeholder task, so that run() always has a future to cancel
        future = executor.schedule(() -> {
        }, millis, TimeUnit.MILLISECONDS);

    }

    public void run(final Runnable runnable) {
        final long now = System.currentTimeMillis();
        // Time left until millis have passed since the last run. Zero or less means run at once.
        final long timeToRun = this.millis + lastRunAt - now;

        // Drops any pending call, so only the latest runnable within the window executes.
        future.cancel(true);
        if (timeToRun > 0) {
            future = executor.schedule(() -> {
                lastRunAt = System.currentTimeMillis();
                runnable.run();
            }, timeToRun, TimeUnit.MILLISECONDS);
        } else {
            lastRunAt = now;
            executor.execute(runnable);
        }
    }

}
