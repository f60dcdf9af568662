// Stand-in for the Wear OS shared library's WearableInputDevice, from which androidx.wear.input reads the stem buttons: the in-process watch has none.
package com.google.android.wearable.input;

import android.content.Context;
import android.os.Bundle;

/**
 * Tests that need stem buttons give androidx.wear.input.WearableButtons.setWearableButtonsProvider
 * their own provider.
 */
public final class WearableInputDevice {
    private WearableInputDevice() {
    }

    /** Null: no button with this key code. */
    public static Bundle getButtonInfo(Context context, int keyCode) {
        return null;
    }

    public static int[] getAvailableButtonKeyCodes(Context context) {
        return new int[0];
    }
}
