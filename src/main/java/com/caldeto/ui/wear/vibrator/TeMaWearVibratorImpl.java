/*
 * Produces one short vibration on request, choosing both the vibrator lookup and the effect by the
 * running Android API level. The injected application context is the only state, and each vibrate
 * call looks the vibrator up again, so nothing is cached between calls.
 */
package com.caldeto.ui.wear.vibrator;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

public class TeMaWearVibratorImpl implements TeMaWearVibrator {

    private static final String TAG = "TeMaWearVibratorImpl";

    /**
     * Application-scoped context, so keeping it for this object's lifetime does not hold an
     * activity alive.
     */
    private final Context ctx;

    @Inject
    TeMaWearVibratorImpl(
            @ApplicationContext final Context ctx
    ) {
        this.ctx = ctx;
    }

    @Override
    public void vibrate() {
        Log.d(TAG, "#vibrate");
        final Vibrator vibrator;
        // From API 31 (S) the vibrator comes from VibratorManager; older releases fetch the single
        // Vibrator service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager manager = ctx.getSystemService(VibratorManager.class);
            vibrator = manager.getDefaultVibrator();
        } else {
            vibrator = ctx.getSystemService(Vibrator.class);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29 and up play the platform's predefined tick, whose length and strength the
            // system decides.
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else {
            // Below API 29 there are no predefined effects, so a fixed 50-millisecond one-shot
            // stands in for the tick.
            vibrator.vibrate(50L);
        }
    }
}
