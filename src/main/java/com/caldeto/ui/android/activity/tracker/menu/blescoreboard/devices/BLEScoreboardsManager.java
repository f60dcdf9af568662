/*
 * Scans for Bluetooth LE scoreboards, wraps each scan result in a BLEDevice for the caller, and
 * connects to a chosen one, reconnecting while its controller asks for it. startScan first
 * requests runtime permissions, then starts the scan through BLEConnectionManager, which is built
 * with a fixed service UUID and a callback that launches the system enable-Bluetooth request. On
 * connect, a BLEScoreboardController is stored on the device, and its bitmap consumer is
 * registered in the shared CompositeConsumer under the device address. It is removed again on
 * disconnect. The constructor registers an activity-result launcher, so under the AndroidX rules
 * it must run before the fragment is started.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.Disconnectable;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.util.RequestPermissionsLauncher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class BLEScoreboardsManager implements ScoreboardsManager<BLEScoreboardsManager.BLEDevice> {

    /**
     * Log lines share the tag derived from ScoreboardCastController, not from this class.
     */
    static final String TAG = LogUtils.logTag(ScoreboardCastController.class);
    private static final String DISCOVER_SERVICE_UUID = "4fafc201-1fb5-459e-8fcc-c5c9c331914b";
    final Context context;
    /**
     * Bitmaps accepted here fan out to every connected scoreboard's controller, keyed by device
     * UID (the Bluetooth address).
     */
    public final CompositeConsumer<Bitmap> bitmapConsumer;

    private final RequestPermissionsLauncher permissionsRequester;
    private final ActivityResultLauncher requestEnableBluetoothLauncher;
    private final BLEConnectionManager bleConnectionManager;
    private final Consumer<Device<?>> deviceConsumer;
    /**
     * Set only after permissions are granted in startScan, and completed and cleared by the
     * launcher callback; null means no enable request is pending.
     */
    private CompletableFuture<Boolean> requestEnableBluetoothFuture;
    /**
     * Blocks overlapping connection attempts; either the connected or the disconnected callback
     * resets it.
     */
    private boolean isConnecting = false;

    public BLEScoreboardsManager(Context context, Fragment fragment, Consumer<Device<?>> onScanResult) {
        this.context = context;
        this.deviceConsumer = onScanResult;
        this.bitmapConsumer = new CompositeConsumer<>();
        this.requestEnableBluetoothLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // An activity result that arrives when no startScan request is pending is
                    // dropped.
                    if (requestEnableBluetoothFuture != null) {
                        boolean isEnabled = result.getResultCode() == Activity.RESULT_OK;
                        requestEnableBluetoothFuture.complete(isEnabled);
                        requestEnableBluetoothFuture = null;
                    }
                });
        var permissionsBuilder = new RequestPermissionsLauncher.Builder();
        // Android 12 and later use the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions;
        // older releases need fine location to scan, with the given text as the rationale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsBuilder.require(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT));
        } else {
            permissionsBuilder.require(Manifest.permission.ACCESS_FINE_LOCATION,
                    "Bluetooth on Android requires location permission to scan for devices.");
        }
        this.permissionsRequester = permissionsBuilder.build(fragment);

        BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the hardware has no Bluetooth: startScan then completes false,
        // isNotScanning returns true and stopScan does nothing, but the private connectTo throws
        // through requireNonNull.
        this.bleConnectionManager = bleAdapter == null ? null :
                new BLEConnectionManager(bleAdapter, DISCOVER_SERVICE_UUID, () -> this.requestEnableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)));
    }

    @Override
    public CompletableFuture<Boolean> startScan(Consumer<Predicate<Device<?>>> removeFilterConsumer) {
        var completable = new CompletableFuture<Boolean>();
        // Runs before the availability check, so the caller can always drop listed devices that
        // have no controller (not connected) while keeping connected ones.
        removeFilterConsumer.accept(device -> device.controller == null);
        if (bleConnectionManager == null) {
            completable.complete(false);
            return completable;
        }
        CompletableFuture<Boolean> checkPermissions = new CompletableFuture<>();
        // If the scan starts, the result completes true at once; otherwise completion waits for
        // the enable-Bluetooth result. A later enable result is then ignored, because a
        // CompletableFuture completes only once.
        checkPermissions.thenAccept(isGranted -> {
            if (isGranted) {
                // ask bluetooth to enable
                requestEnableBluetoothFuture = new CompletableFuture<>();
                requestEnableBluetoothFuture.thenAccept(completable::complete);
                boolean scanStarted = bleConnectionManager.scan(result -> deviceConsumer.accept(new BLEDevice(result)));
                if (scanStarted) {
                    Log.d(TAG, "#ble #scan started");
                    completable.complete(true);
                }
            } else {
                Log.d(TAG, "#ble #scan failed to start");
                completable.complete(false);
            }
        });
        permissionsRequester.requestPermissions(checkPermissions::complete);

        return completable;
    }

    @Override
    public boolean isNotScanning() {
        return bleConnectionManager == null || !bleConnectionManager.isScanning();
    }

    @Override
    public void stopScan(List<BLEDevice> devices) {
        if (bleConnectionManager != null) {
            bleConnectionManager.stopScan();
        }
    }

    @Override
    public boolean connectTo(Device<?> device, Runnable onConnecting, Consumer<Integer> onConnected, Consumer<Boolean> onDisconnected) {
        BLEDevice bleDevice = DeviceType.BLE.cast(device);
        if (bleDevice != null) {
            // A BLE device yields true even while another connection is in progress; the request
            // is then ignored and no callback fires. False tells the caller the device belongs to
            // another manager.
            if (!isConnecting) {
                isConnecting = true;
                connectTo(bleDevice, 0, onConnecting, connected -> {
                    isConnecting = false;
                    onConnected.accept(connected);
                }, disconnected -> {
                    isConnecting = false;
                    onDisconnected.accept(disconnected);
                });
            }
            return true;
        }
        return false;
    }

    /**
     * attempt counts reconnections from 0 and is reported through onConnected; for example, the
     * second automatic reconnect reports 2. Each reconnect calls this method again with the same
     * callbacks.
     */
    final void connectTo(BLEDevice device, int attempt, Runnable onConnecting, Consumer<Integer> onConnected, Consumer<Boolean> onDisconnected) {
        onConnecting.run();
        String name = device.getName();
        Log.d(TAG, String.format("connecting to #ble #device \"%s\"", name));
        Objects.requireNonNull(bleConnectionManager).connect(context, device.getBluetoothDevice(), new BLEConnectionManager.DeviceListener() {
            @Override
            public BLEConnectionManager.GattListener onConnected(BluetoothGatt gatt) {
                BLEScoreboardController controller = new BLEScoreboardController(context, gatt, consumer ->
                        bitmapConsumer.add(device.getUID(), consumer));
                device.setController(controller);
                onConnected.accept(attempt);
                return controller;
            }

            @Override
            public void onDisconnected(BluetoothGatt gatt) {
                // A device that never connected has no controller, so it is not reconnected.
                Disconnectable controller = device.controller;
                boolean shouldReconnect = false;
                if (controller != null) {
                    shouldReconnect = controller.shouldReconnect();
                    Log.d(TAG, String.format("disconnected from #ble #device \"%s\"", name));
                }
                // The bitmap consumer is removed before the caller is told, so no more bitmaps go
                // to the closed connection.
                bitmapConsumer.remove(device.getUID());
                onDisconnected.accept(shouldReconnect);
                if (shouldReconnect) {
                    connectTo(device, attempt + 1, onConnecting, onConnected, onDisconnected);
                }
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onConnectionFailure(BluetoothGatt gatt) {
                gatt.disconnect();
                // Passes true, the value onDisconnected uses for "should reconnect", but no
                // reconnect is started from here.
                onDisconnected.accept(true);
            }
        });
    }

    /**
     * Holds the latest ScanResult. Identity is the Bluetooth address, so repeated scans of the
     * same hardware are equal, and update swaps in the newer result so the signal icon reflects
     * the latest RSSI.
     */
    public static class BLEDevice extends Device<BLEDevice> {
        private ScanResult scanResult;

        public BLEDevice(ScanResult result) {
            super(DeviceType.BLE);
            this.scanResult = result;
        }

        @Override
        public String getUID() {
            return BLEDevice.getUID(scanResult.getDevice());
        }

        public static String getUID(BluetoothDevice device) {
            return device.getAddress();
        }

        @SuppressLint("MissingPermission")
        @Override
        public String getName() {
            return scanResult.getDevice().getName();
        }

        @Override
        public void update(BLEDevice other) {
            this.scanResult = other.scanResult;
        }

        public BluetoothDevice getBluetoothDevice() {
            return scanResult.getDevice();
        }

        @Override
        public void updateView(View view) {
            super.updateView(view);
            ImageView signalIcon = view.findViewById(R.id.signalIcon);
            signalIcon.setVisibility(View.VISIBLE);
            // For example, an RSSI of -85 gives level 2 and shows ic_signal_strength_2.
            int signalLevel = getSignalStrength(scanResult.getRssi());
            switch (signalLevel) {
                case 0:
                    signalIcon.setImageResource(R.drawable.ic_signal_strength_0);
                    break;
                case 1:
                    signalIcon.setImageResource(R.drawable.ic_signal_strength_1);
                    break;
                case 2:
                    signalIcon.setImageResource(R.drawable.ic_signal_strength_2);
                    break;
                case 3:
                    signalIcon.setImageResource(R.drawable.ic_signal_strength_3);
                    break;
            }
        }

        // Maps an RSSI value (dBm) to a signal level from 0 to 3.
        private static int getSignalStrength(int rssi) {
            // The limits are exclusive: exactly -80 gives 2 and exactly -120 gives 0.
            if (rssi > -80) {
                return 3;
            } else if (rssi > -90) {
                return 2;
            } else if (rssi > -120) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Fan-out consumer keyed by UID that remembers the last value, so a consumer added later gets
     * it at once on the caller's thread.
     */
    public static class CompositeConsumer<T> implements Consumer<T> {
        private final Map<String, Consumer<T>> consumers;
        private final ThreadPoolExecutor executor;
        private T currentValue;

        public CompositeConsumer() {
            this.consumers = new HashMap<>();
            this.executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        }

        @Override
        public void accept(T value) {
            this.currentValue = value;
            for (Map.Entry<String, Consumer<T>> consumerEntry : consumers.entrySet()) {
                // Each consumer runs as its own task on the cached pool, so delivery is
                // asynchronous and no order between consumers is given.
                executor.execute(() -> consumerEntry.getValue().accept(value));
            }
        }

        public void remove(String uid) {
            consumers.remove(uid);
        }

        public void add(String uid, Consumer<T> consumer) {
            consumers.put(uid, consumer);
            T value = this.currentValue;
            // Null means no value has been accepted yet, so nothing is replayed.
            if (value != null) {
                consumer.accept(value);
            }
        }
    }
}
