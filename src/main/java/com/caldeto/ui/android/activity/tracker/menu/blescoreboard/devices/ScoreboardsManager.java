/*
 * Shared contract for scanning and connecting. connectTo returns false when the device belongs to
 * another manager's type, and destroy does nothing unless overridden.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Predicate;

public interface ScoreboardsManager<T extends Device<?>> {

    CompletableFuture<Boolean> startScan(Consumer<Predicate<Device<?>>> removeFilterConsumer);

    boolean isNotScanning();

    void stopScan(List<T> devices);

    boolean connectTo(Device<?> device, Runnable onConnecting, Consumer<Integer> onConnected,
                      Consumer<Boolean> onDisconnected);

    default void destroy() {
    }
}
