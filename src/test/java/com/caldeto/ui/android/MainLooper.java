/*
 * Polls a condition while running the main looper's queued work, and fails the test with a named
 * message if the condition does not hold in time.
 */
package com.caldeto.ui.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work that finishes on the main looper, such as a background task's result. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Idles the main looper every 20 ms until the condition, read once a round, holds or the time is up. */
    public static void idleUntil(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        // If millis is zero or negative the loop never runs, the condition is never read and the
        // assertion fails.
        for (long end = System.currentTimeMillis() + millis; !met && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            // In Robolectric, work posted to the main looper, including from other threads, runs
            // only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue("timed out waiting for " + what, met);
    }
}
