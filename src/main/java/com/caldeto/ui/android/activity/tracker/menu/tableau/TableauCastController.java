/*
 * Lets a menu toggle cast scores over Bluetooth to a paired device recognised by its hardware
 * address. setMenuActionItem wires the toggle to this controller and checks for an adapter and
 * location permissions. Turning the toggle on hands the controller's handler to the
 * BluetoothScoreSender, looks among bonded devices and asks the sender to connect. The sender then
 * reports back through handler messages that set the toggle's active state and show toasts.
 * Turning it off disconnects the sender.
 */
package com.caldeto.ui.android.activity.tracker.menu.tableau;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.caldeto.ui.android.activity.tracker.menu.TrackerMenuFragment;

import java.util.Objects;
import java.util.Set;

/**
 * Toggle callbacks and handler messages both update menuActionItem, so setMenuActionItem must run
 * before the toggle is used or any message arrives.
 */
public class TableauCastController implements MenuActionItemTableauCast.OnToggleListener {

    private static final String TAG = TableauCastController.class.getCanonicalName();

    private MenuActionItemTableauCast menuActionItem;
    private final TrackerMenuFragment trackerMenuFragment;
    private final BluetoothAdapter bluetoothAdapter;
    private final BluetoothScoreSender bluetoothScoreSender;
    private final Handler handler;

    public TableauCastController(TrackerMenuFragment trackerMenuFragment, BluetoothScoreSender bluetoothScoreSender) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Only toast, connection-established and connection-error messages are acted on; read and
        // write codes fall through and are only logged. Returning false lets the Handler's own
        // handleMessage run as well.
        Handler.Callback callback = message -> {
            Log.d(TAG, message.toString());
            switch (message.what) {
                case MessageConstants.MESSAGE_CONNECTION_ESTABLISHED:
                    status("Connected");
                    menuActionItem.setActive(true);
                    break;
                case MessageConstants.MESSAGE_CONNECTION_ERROR:
                    status(message.getData().getString("error"));
                    menuActionItem.setActive(false);
                    break;
                case MessageConstants.MESSAGE_TOAST:
                    status(message.getData().getString("toast"));
                    break;
            }
            return false;
        };
        // Bound to the looper of the constructing thread, so the controller must be built on a
        // thread with a looper, normally the main thread, or requireNonNull throws.
        handler = new Handler(Objects.requireNonNull(Looper.myLooper()), callback) {
        };
        this.trackerMenuFragment = trackerMenuFragment;
        this.bluetoothScoreSender = bluetoothScoreSender;
    }

    public void setMenuActionItem(@NonNull MenuActionItemTableauCast menuActionItem) {
        this.menuActionItem = menuActionItem;
        menuActionItem.setOnToggleListener(this);
        this.menuActionItem.setActive(false);
        if (bluetoothAdapter == null) {
            status("Device doesn't support Bluetooth, bad luck.");
            menuActionItem.setEnabled(false);
        } else {
            checkBluetoothPermissions();
        }
    }

    /**
     * Below API 23 nothing is checked and the item keeps its current enabled state. From 23 on,
     * the item is enabled only when both location permissions are already granted; otherwise they
     * are requested with request code 1 and the item stays as it was.
     */
    private void checkBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (trackerMenuFragment.requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    trackerMenuFragment.getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                this.menuActionItem.setEnabled(true);
            } else {
                status("Missing permissions, requesting user");
                ActivityCompat.requestPermissions(trackerMenuFragment.getActivity(), new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    @Override
    public boolean onToggledOn() {
        // The handler is given to the sender first so that every later connection message is
        // routed back here.
        this.bluetoothScoreSender.setHandler(this.handler);
        // With the adapter off, the system is asked to enable it (request code 10) and the toggle
        // refuses to turn on this time.
        if (!bluetoothAdapter.isEnabled()) {
            trackerMenuFragment.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
            return false;
        }
        startCasting();
        // The toggle turns on only if a bonded device matches, the same check startCasting uses to
        // decide whether to connect.
        return findMyDevice(bluetoothAdapter.getBondedDevices()) != null;
    }

    public void startCasting() {
        status("Connecting to Tableau");
        // Discovery is cancelled first because an ongoing scan slows down a new connection.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        Log.d(TAG, String.format("Bonded devices: %d", devices.size()));
        for (BluetoothDevice device : devices) {
            Log.d(TAG, String.format("\tdevice: %s '%s'", device.getAddress(), device.getName()));
        }
        final BluetoothDevice bluetoothDevice = findMyDevice(devices);
        // With no bonded match, the adapter state is reported, a discovery scan is started and the
        // toggle is shown inactive.
        if (bluetoothDevice == null) {
            status(String.format("Bluetooth enabled: %s", bluetoothAdapter.isEnabled()));
            status(String.format("Bluetooth state: %s",
                    bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON));
            bluetoothAdapter.startDiscovery();
            menuActionItem.setActive(false);
        } else {
            status(String.format("Bond with Tableau '%s' %s, trying to connect...",
                    bluetoothDevice.getName(), bluetoothDevice.getAddress()));
            this.bluetoothScoreSender.connect(bluetoothDevice);
            menuActionItem.setActive(true);
        }
    }

    @Override
    public boolean onToggledOff() {
        status("Disconnecting Tableau");
        this.bluetoothScoreSender.disconnect();
        this.menuActionItem.setEnabled(true);
        this.menuActionItem.setActive(false);
        return true;
    }



    private static boolean isMyDevice(BluetoothDevice device) {
        // The tableau is recognised by its fixed hardware address
        return "00:00:5E:00:53:01".equals(device.getAddress());
    }

    @Nullable
    private static BluetoothDevice findMyDevice(Set<BluetoothDevice> devices) {
        BluetoothDevice result = null;
        for (BluetoothDevice device : devices) {
            if (isMyDevice(device)) {
                result = device;
                break;
            }
        }
        return result;
    }

    /**
     * Each status is both logged and shown as a short toast in the fragment's context.
     */
    private void status(String status) {
        Log.d(TAG, status);
        Toast.makeText(this.trackerMenuFragment.getContext(), status, Toast.LENGTH_SHORT).show();
    }

    /**
     * Message codes shared with the score sender; the error and toast codes carry their text in
     * the message bundle under the keys "error" and "toast".
     */
    interface MessageConstants {
        int MESSAGE_READ = 0;
        int MESSAGE_WRITE = 1;
        int MESSAGE_TOAST = 2;
        int MESSAGE_CONNECTION_ESTABLISHED = 100;
        int MESSAGE_CONNECTION_ERROR = 90;
    }
}
