/*
 * Defines one no-argument vibrate operation, implemented in this package as a brief haptic tick.
 */
package com.caldeto.ui.wear.vibrator;

public interface TeMaWearVibrator {

    public void vibrate();
}
