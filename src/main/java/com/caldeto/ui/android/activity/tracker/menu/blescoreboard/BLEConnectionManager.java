/*
 * Scans for Bluetooth LE devices that advertise one service UUID and opens a GATT connection to a
 * device the caller picks. scan passes each scan result to a ScanListener. connect first stops any
 * running scan. It then reports connection changes to a DeviceListener and sends later read,
 * write, reliable-write, service-discovery and MTU events to the GattListener that
 * DeviceListener.onConnected returned. The scanner and scanCallback fields are shared by scan and
 * stop, so stop only has an effect after scan has actually started a scan.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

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

import java.text.MessageFormat;
import java.util.Collections;

/**
 * Lint's missing-permission warnings are suppressed, so the scanning and connecting calls below
 * rely on the caller having obtained the Bluetooth and location permissions before calling scan or
 * connect.
 */
@SuppressLint("MissingPermission")
class BLEConnectionManager {
    private static final String TAG = BLEConnectionManager.class.getName();

    private final BluetoothAdapter adapter;
    private final ParcelUuid serviceUuid;
    /**
     * Run instead of scanning when the adapter is off; the caller is expected to call scan again
     * once Bluetooth has been turned on.
     */
    private final Runnable requestBluetooth;

    /**
     * Set by scan and read by stop; stop clears scanCallback, so calling stop again does nothing.
     */
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;

    BLEConnectionManager(BluetoothAdapter adapter, String serviceUuid, Runnable requestBluetooth) {
        this.adapter = adapter;
        this.requestBluetooth = requestBluetooth;
        // The UUID text is parsed once here, so a malformed string fails at construction rather
        // than at scan time.
        this.serviceUuid = ParcelUuid.fromString(serviceUuid);
    }

    /**
     * When the adapter is off, this only runs requestBluetooth and starts no scan. When it is on
     * but returns no LE scanner, it throws IllegalStateException. Otherwise it starts a
     * low-latency scan whose single filter admits only devices advertising serviceUuid.
     */
    public void scan(ScanListener scanListener) {
        Log.d(TAG, "starting #ble scan");
        if (adapter.isEnabled()) {
            scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanCallback = createScanCallback(scanListener);
                scanner.startScan(
                        Collections.singletonList(new ScanFilter.Builder()
                                .setServiceUuid(serviceUuid)
                                .build()),
                        new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .build(),
                        scanCallback);
                Log.d(TAG, "#ble scan started");
            } else {
                throw new IllegalStateException("#ble scanner is not available, unexpected state");
            }
        } else {
            Log.d(TAG, "can't start #ble because of bluetooth is not enabled, requesting...");
            requestBluetooth.run();
        }
    }

    private ScanCallback createScanCallback(ScanListener scanListener) {
        // Every match is passed straight to the listener, so the same device can arrive many times
        // and the listener must merge repeats. A scan failure is only logged and never reaches the
        // listener.
        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                BluetoothDevice device = result.getDevice();
                Log.v(TAG, MessageFormat.format("#ble #device \"{0}\" found", device.getName()));
                scanListener.onDeviceFound(result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Log.d(TAG, MessageFormat.format("#ble scan failed with code {0}", StringUtils.byteTo0x(errorCode)));
            }
        };
    }

    /**
     * Calling stop first ends any running scan before the connection attempt. Passing false for
     * autoConnect makes this a direct connection attempt to the device.
     */
    public void connect(Context context, BluetoothDevice device, DeviceListener deviceListener) {
        stop();
        Log.d(TAG, MessageFormat.format("#ble connecting to #device \"{0}\"", device.getName()));
        device.connectGatt(context,
                false,
                new BluetoothGattCallback() {
                    // Stays null until a successful STATE_CONNECTED and is reset to null after an
                    // error status, so the forwarding callbacks below drop events that arrive
                    // while no listener is set.
                    private GattListener gattListener;

                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        String statusString = StringUtils.byteTo0x(status);
                        String newStateString = formatGattState(newState);
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            Log.d(TAG, MessageFormat.format("#ble #device \"{0}\" changed to {1}", gatt.getDevice().getName(), newStateString));
                            if (newState == BluetoothProfile.STATE_CONNECTED) {
                                gattListener = deviceListener.onConnected(gatt);
                            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                                deviceListener.onDisconnected();
                            }
                        } else {
                            // Any non-success status, whatever the new state, is treated as a lost
                            // connection: the listener hears onDisconnected, this GATT client is
                            // closed, and the listener reference is dropped.
                            Log.w(TAG, MessageFormat.format("#ble error status {0} while connecting to #device \"{1}\" with {2}, closing",
                                    statusString,
                                    gatt.getDevice().getName(),
                                    newStateString));
                            deviceListener.onDisconnected();
                            gatt.close();
                            gattListener = null;
                        }
                        super.onConnectionStateChange(gatt, status, newState);
                    }

                    @Override
                    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                        // This and the four callbacks below follow the same pattern: call the base
                        // method, then forward to gattListener only if one was returned by
                        // onConnected.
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
    }

    /**
     * Does nothing before the first scan or after a previous stop, because scanCallback is null in
     * both cases.
     */
    public void stop() {
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
            Log.d(TAG, "#ble scan stopped");
            scanCallback = null;
        }
    }

    /**
     * For STATE_CONNECTED, this gives the name followed by the raw value in parentheses, as
     * formatted by StringUtils.byteTo0x. Any value other than the four profile states is labelled
     * UNKNOWN STATE.
     */
    private static String formatGattState(int state) {
        String stateString;
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                stateString = "STATE_CONNECTED";
                break;
            case BluetoothProfile.STATE_CONNECTING:
                stateString = "STATE_CONNECTING";
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                stateString = "STATE_DISCONNECTED";
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                stateString = "STATE_DISCONNECTING";
                break;
            default:
                stateString = "UNKNOWN STATE";
        }
        stateString = MessageFormat.format("{0} ({1})", stateString, StringUtils.byteTo0x(state));
        return stateString;
    }

    interface ScanListener {
        void onDeviceFound(ScanResult scanResult);
    }

    /**
     * These methods are called from the BluetoothGattCallback, which does not have to run on the
     * main thread, so implementations must move UI work themselves.
     */
    interface DeviceListener {
        /**
         * The returned listener receives every later GATT event of this connection; returning null
         * makes those events be ignored.
         */
        GattListener onConnected(BluetoothGatt gatt);

        void onDisconnected();
    }

    interface GattListener {
        void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status);

        void onMtuChanged(int mtu, int status);

        void onReliableWriteCompleted(int status);

        void onServicesDiscovered(int status);
    }
}
