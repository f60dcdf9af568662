/*
 * Supplies button information read from the device through WearableInputDevice, guarded by a check
 * on SharedLibraryVersion.
 */
package androidx.wear.input;

import android.content.Context;
import android.os.Bundle;

import com.google.android.wearable.input.WearableInputDevice;

/**
 * {@link WearableButtonsProvider} which returns the information from device.
 */
public final class DeviceWearableButtonsProvider implements WearableButtonsProvider {

    @Override
    public Bundle getButtonInfo(Context context, int keyCode) {
        // Below version 1 the library call is skipped, and callers receive null rather than a
        // Bundle.
        if (!isSharedLibAvailable()) {
            return null;
        }
        return WearableInputDevice.getButtonInfo(context, keyCode);
    }

    private boolean isSharedLibAvailable() {
        return SharedLibraryVersion.version() >= 1;
    }
}
