/*
 * Scans for Bluetooth LE devices that advertise one service UUID, opens GATT connections to them
 * and passes connection and GATT events on to listeners supplied by the caller. scan starts a
 * low-latency filtered scan, or, if the adapter is off, runs the Bluetooth request callback and
 * returns false. stopScan ends the scan, and isScanning reports whether a scan callback is held.
 * connect opens a GATT connection and schedules a timeout on a single-thread executor that reports
 * failure unless it is cancelled first. Once connected, the DeviceListener hands back a
 * GattListener, which receives that connection's later read, write, discovery and MTU events.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import com.caldeto.ui.android.util.StringUtils;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class BLEConnectionManager {
    private static final String TAG = BLEConnectionManager.class.getName();
    /**
     * Delay after connect before onConnectionFailure fires, unless a connection callback or a
     * newer connect cancels it first.
     */
    private static final int RECONNECT_TIMEOUT_SECONDS = 60;

    private final BluetoothAdapter adapter;
    private final Runnable requestBluetooth;
    private final ParcelUuid serviceUuid;
    private BluetoothLeScanner scanner;
    /**
     * Non-null only between a successful scan and stopScan, so isScanning uses it as the scan
     * flag.
     */
    private ScanCallback scanCallback;
    /**
     * One pending timeout for the whole manager. Each connect replaces it, and any connection
     * callback cancels whichever one is current at that moment.
     */
    private ScheduledFuture<?> reconnectTimeoutFuture;
    private final ScheduledExecutorService reconnectExecutor = Executors.newSingleThreadScheduledExecutor();

    public BLEConnectionManager(BluetoothAdapter adapter, String serviceUuid, Runnable requestBluetooth) {
        this.adapter = adapter;
        this.requestBluetooth = requestBluetooth;
        // ParcelUuid.fromString throws IllegalArgumentException for a malformed UUID string, so a
        // bad string fails here at construction.
        this.serviceUuid = ParcelUuid.fromString(serviceUuid);
    }

    @SuppressLint("MissingPermission")
    public boolean scan(ScanListener listener) {
        Log.d(TAG, "starting #ble scan");
        // With the adapter off, no scan is started. The request callback runs and false is
        // returned, so the caller must call scan again once Bluetooth is on.
        if (adapter.isEnabled()) {
            scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                throw new IllegalStateException("#ble scanner is not available, unexpected state");
            }
            scanCallback = createScanCallback(listener);
            // Only advertisements carrying the configured service UUID reach the callback.
            ScanFilter filter = new ScanFilter.Builder().setServiceUuid(serviceUuid).build();
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
            Log.d(TAG, "#ble scan started");
            return true;
        }
        Log.d(TAG, "can't start #ble because of bluetooth is not enabled, requesting...");
        requestBluetooth.run();
        return false;
    }

    @SuppressLint("MissingPermission")
    private ScanCallback createScanCallback(ScanListener listener) {
        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                BluetoothDevice device = result.getDevice();
                // Results with no device name are dropped, so the listener only sees named
                // devices. A device may be reported more than once as it keeps advertising.
                if (device.getName() != null) {
                    Log.v(TAG, String.format("#ble #device \"%s\" found", device.getName()));
                    listener.onDeviceFound(result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                // A failure is only logged. scanCallback stays set, so isScanning still returns
                // true afterwards.
                Log.d(TAG, String.format("#ble scan failed with code %s", StringUtils.byteTo0x(errorCode)));
            }
        };
    }

    @SuppressLint("MissingPermission")
    public void connect(Context context, BluetoothDevice device, DeviceListener listener) {
        Log.d(TAG, String.format("#ble connecting to #device \"%s\"", device.getName()));
        // autoConnect is false, so this is a direct connection attempt to the device rather than a
        // background wait for it.
        final BluetoothGatt newGatt =
                device.connectGatt(context, false, new BluetoothGattCallback() {
                    // Stays null until the connection succeeds and again after an error status, so
                    // GATT events arriving outside that window are dropped.
                    private GattListener gattListener;

                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        String receivedStatusStr = StringUtils.byteTo0x(status);
                        String newStateStr = formatGattState(newState);
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            Log.d(TAG, String.format("#ble #device \"%s\" changed to %s",
                                    gatt.getDevice().getName(), newStateStr));
                            if (newState == BluetoothProfile.STATE_CONNECTED) {
                                // The caller's GattListener from here on receives every GATT event
                                // for this connection.
                                gattListener = listener.onConnected(gatt);
                                // A successful connection stops the pending timeout from reporting
                                // a failure.
                                reconnectTimeoutFuture.cancel(true);
                            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                listener.onDisconnected(gatt);
                            }
                        } else {
                            // Any non-success status tears the connection down: the listener is
                            // told it is disconnected, the timeout is cancelled and the GATT is
                            // closed. Later events are ignored because gattListener is cleared.
                            Log.w(TAG, String.format("#ble error status %s while connecting to #device \"%s\" " +
                                    "with %s, closing", receivedStatusStr, gatt.getDevice().getName(), newStateStr));
                            listener.onDisconnected(gatt);
                            reconnectTimeoutFuture.cancel(true);
                            gatt.close();
                            gattListener = null;
                        }
                        super.onConnectionStateChange(gatt, status, newState);
                    }

                    @Override
                    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                        super.onCharacteristicRead(gatt, characteristic, status);
                        if (gattListener != null) {
                            gattListener.onCharacteristicRead(characteristic, status);
                        }
                    }

                    @Override
                    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                        super.onCharacteristicWrite(gatt, characteristic, status);
                        if (gattListener != null) {
                            gattListener.onCharacteristicWrite(characteristic, status);
                        }
                    }

                    @Override
                    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                        super.onReliableWriteCompleted(gatt, status);
                        if (gattListener != null) {
                            gattListener.onReliableWriteCompleted(status);
                        }
                    }

                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                        super.onServicesDiscovered(gatt, status);
                        if (gattListener != null) {
                            gattListener.onServicesDiscovered(status);
                        }
                    }

                    @Override
                    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                        super.onMtuChanged(gatt, mtu, status);
                        if (gattListener != null) {
                            gattListener.onMtuChanged(mtu, status);
                        }
                    }
                });
        // Scheduled after connectGatt returns, so newGatt is already assigned when the timeout
        // task captures it.
        Log.i(TAG, String.format("Scheduling reconnect timeout to %d seconds",
                RECONNECT_TIMEOUT_SECONDS));
        // Cancelling the previous timeout keeps a stale task from reporting failure for an earlier
        // connection.
        if (reconnectTimeoutFuture != null) {
            reconnectTimeoutFuture.cancel(true);
        }
        reconnectTimeoutFuture =
                reconnectExecutor.schedule(() -> {
                    Log.i(TAG, "Reconnect timeout triggered");
                    // Runs on the executor thread, not the Bluetooth callback thread. This class
                    // does not close the GATT here, so any cleanup is up to the listener.
                    listener.onConnectionFailure(newGatt);
                }, RECONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        // Calling it without an active scan does nothing. Clearing scanCallback is what makes
        // isScanning return false.
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
            Log.d(TAG, "#ble scan stopped");
            scanCallback = null;
        }
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    /**
     * Builds a readable name followed by the hex form in parentheses. For example,
     * BluetoothProfile.STATE_CONNECTED (2) gives "STATE_CONNECTED" followed by the byteTo0x text
     * of 2. Unlisted values give "UNKNOWN STATE".
     */
    private static String formatGattState(int state) {
        String stateStr;
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                stateStr = "STATE_CONNECTED";
                break;
            case BluetoothProfile.STATE_CONNECTING:
                stateStr = "STATE_CONNECTING";
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                stateStr = "STATE_DISCONNECTED";
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                stateStr = "STATE_DISCONNECTING";
                break;
            default:
                stateStr = "UNKNOWN STATE";
        }
        stateStr = String.format("%s (%s)", stateStr, StringUtils.byteTo0x(state));
        return stateStr;
    }

    /**
     * Receives each named scan result that matched the service filter.
     */
    public interface ScanListener {
        void onDeviceFound(ScanResult device);
    }

    public interface DeviceListener {
        /**
         * Called on a successful connection. The returned GattListener, which may be null,
         * receives that connection's later GATT events.
         */
        GattListener onConnected(BluetoothGatt gatt);

        /**
         * Called both for a normal disconnect and for any error status, so it can fire without
         * onConnected having run.
         */
        void onDisconnected(BluetoothGatt gatt);

        /**
         * No-op by default, so implementations that ignore connection timeouts need not override
         * it.
         */
        default void onConnectionFailure(BluetoothGatt gatt) { }
    }

    /**
     * Receives a connected device's GATT events without the BluetoothGatt argument, only while its
     * connection is live.
     */
    public interface GattListener {
        void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status);

        void onReliableWriteCompleted(int status);

        void onServicesDiscovered(int status);

        void onMtuChanged(int mtu, int status);
    }
}
