/*
 * Type tokens for the BLE and HTTP device kinds. cast returns the device as the token's class, or
 * null when it is another kind or null, because isInstance is false for both.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.BLEScoreboardsManager.BLEDevice;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.HTTPScoreboardsManager.HttpDevice;

public final class DeviceType<T extends Device<?>> {

    public static final DeviceType<BLEDevice> BLE = new DeviceType<>(BLEDevice.class);
    public static final DeviceType<HttpDevice> HTTP = new DeviceType<>(HttpDevice.class);

    private final Class<T> deviceClass;

    private DeviceType(Class<T> deviceClass) {
        this.deviceClass = deviceClass;
    }

    public T cast(Device<?> device) {
        if (deviceClass.isInstance(device)) {
            return deviceClass.cast(device);
        }
        return null;
    }
}
