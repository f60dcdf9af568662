/*
 * Keeps a map of connected scoreboard devices by id so callers can ask whether any device of a
 * given type is registered; all three methods synchronize on the instance.
 */
package com.caldeto.ui.android.activity.tracker.menu;

import androidx.lifecycle.ViewModel;

import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.DeviceType;

import java.util.HashMap;
import java.util.Map;

public class ScoreboardConnectionsViewModel extends ViewModel {

    private final Map<String, DeviceType> connectedDevices = new HashMap<>();

    public synchronized void unregisterConnection(String deviceId) {
        connectedDevices.remove(deviceId);
    }

    /**
     * Registering an id again replaces its previous type rather than adding a second entry.
     */
    public synchronized void registerConnection(String deviceId, DeviceType deviceType) {
        connectedDevices.put(deviceId, deviceType);
    }

    public synchronized boolean hasConnected(final DeviceType deviceType) {
        return connectedDevices.values().stream().anyMatch(deviceType::equals);
    }
}
