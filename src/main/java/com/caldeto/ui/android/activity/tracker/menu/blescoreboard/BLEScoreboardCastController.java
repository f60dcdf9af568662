/*
 * Drives a menu toggle that lets the user pick a nearby Bluetooth LE scoreboard from a popup and
 * connect to it. On its first call, setMenuItem checks for a Bluetooth adapter, builds the popup,
 * its list adapter and a BLEConnectionManager, and wires list clicks to connect; later calls only
 * rebind the menu item. Turning the toggle on requests permissions, then clears the list, shows
 * the popup and scans, with results filling the list. The host must forward
 * onRequestPermissionsResult and onActivityResult, which both use request code 1.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.TrackerMenuFragment;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.RequestPermissionsLauncher;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Deprecated platform calls are accepted here without warnings, such as the default-adapter
 * lookup, startActivityForResult and requestPermissions on the fragment.
 */
@SuppressWarnings({"deprecation"})
public class BLEScoreboardCastController implements LifecycleObserver {

    private static final String TAG = BLEScoreboardCastController.class.getName();
    // Only devices that advertise this service UUID pass the scan filter.
    private static final String DISCOVER_SERVICE_UUID = "4fafc201-1fb5-459e-8fcc-c5c9c331914b";

    private final TrackerMenuFragment trackerMenuFragment;
    private final RequestPermissionsLauncher permissionsRequester;
    // Used only for toast messages and their strings, separately from the fragment's context.
    private final Context notificationContext;

    // Everything except status stays null until setMenuItem finds an adapter. Status starts as
    // UNKNOWN, and that value is what makes the setup in setMenuItem run only once.
    private MenuItemBLEScoreboardCast menuItem;
    private BLEScoreboardController scoreboardController;
    private BLEConnectionManager connectionManager;
    private ScanResultsAdapter scanResultsAdapter;
    private ListPopupWindow popup;
    private Status status;

    public BLEScoreboardCastController(TrackerMenuFragment trackerMenuFragment, Context notificationContext) {
        this.trackerMenuFragment = trackerMenuFragment;
        this.notificationContext = notificationContext;
        // Permission requests go through the fragment with request code 1, which
        // onRequestPermissionsResult checks before passing results back to this launcher.
        this.permissionsRequester = new RequestPermissionsLauncher(this.trackerMenuFragment.requireActivity(), permissions -> this.trackerMenuFragment.requestPermissions(permissions, 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.permissionsRequester.require(Manifest.permission.ACCESS_FINE_LOCATION, "Bluetooth on Android requires location permission to scan for devices.");
        }

        status = Status.UNKNOWN;
    }

    // On the first call, menuItem is still null when setStatus(DISCONNECTED) runs, so that status
    // change does not reach the item; updateMenuItem then stores the item and pushes the status to
    // it.
    public void setMenuItem(MenuItemBLEScoreboardCast menuItem) {
        if (status == Status.UNKNOWN) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                notifyUser(R.string.ble_no_bluetooth);
                setStatus(Status.DISABLED);
            } else {
                Context context = getContext();
                popup = new ListPopupWindow(context);
                int popupWidth = context.getResources().getDimensionPixelSize(R.dimen.bluetooth_devices_popup_width);
                popup.setWidth(popupWidth);
                connectionManager = new BLEConnectionManager(adapter,
                        DISCOVER_SERVICE_UUID,
                        () -> trackerMenuFragment.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1));
                scanResultsAdapter = new ScanResultsAdapter(context);
                popup.setAdapter(scanResultsAdapter);
                // Row 0 is the header, which isEnabled marks as not clickable, so a clicked
                // position p is at least 1 and maps to results[p - 1].
                popup.setOnItemClickListener((parent, view, position, id) -> {
                    BluetoothDevice device = scanResultsAdapter.getItem(position).getDevice();
                    Log.d(TAG, MessageFormat.format("connecting to #ble #device \"{0}\"", device.getName()));
                    setStatus(Status.CONNECTING);
                    connectionManager.connect(context,
                            device,
                            new BLEConnectionManager.DeviceListener() {

                                @Override
                                public BLEConnectionManager.GattListener onConnected(BluetoothGatt gatt) {
                                    ((Activity) context)
                                            .runOnUiThread(() -> {
                                                Log.d(TAG, MessageFormat.format("connected to #ble #device \"{0}\"", device.getName()));
                                                setStatus(Status.CONNECTED);
                                                popup.dismiss();
                                            });
                                    scoreboardController = new BLEScoreboardController(context, gatt);
                                    return scoreboardController;
                                }

                                @Override
                                public void onDisconnected() {
                                    // notifyUser posts its toast to the main looper itself; only
                                    // the status change needs runOnUiThread here.
                                    notifyUser(R.string.ble_disconnected);
                                    Log.d(TAG, MessageFormat.format("disconnected from #ble #device \"{0}\"", device.getName()));
                                    ((Activity) context).runOnUiThread(() -> setStatus(Status.DISCONNECTED));
                                }
                            });
                });

                // Every dismissal, whether after a successful connect, by the user, or from
                // toggling off, stops the scan.
                popup.setOnDismissListener(() -> connectionManager.stop());

                // Disconnects the scoreboard when the fragment is destroyed, so a connection does
                // not outlive the menu.
                trackerMenuFragment.getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                    public void disconnectListener() {
                        if (scoreboardController != null) {
                            scoreboardController.disconnect();
                        }
                    }
                });

                setStatus(Status.DISCONNECTED);
            }
        }

        // With no adapter, the item only shows the DISABLED status and gets no popup or toggle
        // listener.
        if (status == Status.DISABLED) {
            setMenuItemStatus(menuItem);
        } else {
            updateMenuItem(menuItem);
        }
    }

    private void updateMenuItem(MenuItemBLEScoreboardCast menuItem) {
        // The popup exists here, because this branch is reached only once setup has run with an
        // adapter.
        menuItem.initializeWithPopup(Objects.requireNonNull(popup));

        menuItem.setOnToggleListener(new MenuItemBLEScoreboardCast.OnToggleListener() {

            @Override
            public void onToggledOn() {
                Log.d(TAG, "requesting #permissions");

                // Only a grant leads to scanning; a denial is logged and nothing else changes.
                permissionsRequester.requestPermissions(
                        new RequestPermissionsLauncher.Callback() {

                            @Override
                            public void onGranted() {
                                Log.d(TAG, "#permissions granted");

                                startScan();
                            }

                            @Override
                            public void onDenied() {
                                Log.d(TAG, "#permissions denied");
                            }
                        }
                );
            }

            @Override
            public void onToggledOff() {
                // Disconnects any scoreboard, then closes the popup, which also stops a running
                // scan through the dismiss listener.
                if (scoreboardController != null) {
                    scoreboardController.disconnect();
                }
                popup.dismiss();
            }
        });

        setMenuItemStatus(menuItem);
    }

    private void setMenuItemStatus(MenuItemBLEScoreboardCast menuItem) {
        // Keeps the item so that later setStatus calls can update it.
        this.menuItem = menuItem;
        menuItem.setStatus(status);
    }

    private void setMenuItemStatus() {
        MenuItemBLEScoreboardCast menuItem = this.menuItem;
        if (menuItem != null) {
            setMenuItemStatus(menuItem);
        }
    }

    private Context getContext() {
        return trackerMenuFragment.requireContext();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            permissionsRequester.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1) {
            // RESULT_OK means the user turned Bluetooth on, so scanning restarts. Any other result
            // closes the popup that startScan left open, which also stops scanning.
            if (resultCode == Activity.RESULT_OK && connectionManager != null) {
                startScan();
            } else {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }
    }

    // The order clears old rows, shows the popup, then scans. When Bluetooth is off, scan only
    // asks to enable it, so the empty popup stays open until onActivityResult rescans or closes
    // it.
    private void startScan() {
        Objects.requireNonNull(scanResultsAdapter).clear();
        Objects.requireNonNull(popup).show();
        Objects.requireNonNull(connectionManager).scan(Objects.requireNonNull(scanResultsAdapter)::add);
    }

    // The string is read and logged on the calling thread, and the toast is posted to the main
    // looper, so this can be called from Bluetooth callback threads.
    private void notifyUser(int messageId) {
        String message = notificationContext.getString(messageId);
        Log.d(TAG, message);
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(notificationContext, message, Toast.LENGTH_SHORT).show());
    }

    // Every status change is pushed to the stored menu item, if there is one yet.
    private void setStatus(Status newStatus) {
        status = newStatus;
        setMenuItemStatus();
    }

    // Lists scan results below a fixed header row: row 0 is the header and row p is results[p -
    // 1]. For example, two results give a count of 3, and position 2 maps to results[1].
    private static class ScanResultsAdapter extends BaseAdapter {
        private final List<ScanResult> results = new ArrayList<>();
        private final LayoutInflater inflater;

        ScanResultsAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ScanResult getItem(int position) {
            return position == 0
                    ? null
                    : results.get(position - 1);
        }

        /**
         * Devices are matched by address. A repeat replaces the earlier result in place, which
         * keeps the row order and refreshes the signal strength; only an unseen address is
         * appended.
         */
        void add(ScanResult result) {
            String newAddress = result.getDevice().getAddress();
            for (ListIterator<ScanResult> it = results.listIterator(); it.hasNext(); ) {
                if (newAddress.equals(it.next().getDevice().getAddress())) {
                    it.set(result);
                    notifyDataSetChanged();
                    return;
                }
            }
            results.add(result);
            notifyDataSetChanged();
        }

        void clear() {
            results.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return results.size() + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return getHeaderView(convertView, parent);
            }

            ScanResult result = Objects.requireNonNull(getItem(position));
            View view;
            // Header and device rows share one recycling pool, because no separate view types are
            // declared, so a recycled view is reused only if its id marks it as a device row.
            if (convertView != null && convertView.getId() == R.id.list_item) {
                view = convertView;
            } else {
                view = inflater.inflate(R.layout.view_list_ble_item, parent, false);
            }

            ((RobotoTextView) view.findViewById(R.id.deviceName)).setText(result.getDevice().getName());
            ImageView signalStrength = view.findViewById(R.id.signalStrength);
            // Maps the signal strength level from 0 to 3 to the matching icon.
            switch (getSignalStrength(result.getRssi())) {
                case 0:
                    signalStrength.setImageResource(R.drawable.ic_signal_strength_0);
                    break;
                case 1:
                    signalStrength.setImageResource(R.drawable.ic_signal_strength_1);
                    break;
                case 2:
                    signalStrength.setImageResource(R.drawable.ic_signal_strength_2);
                    break;
                case 3:
                    signalStrength.setImageResource(R.drawable.ic_signal_strength_3);
                    break;
            }

            return view;
        }

        private View getHeaderView(View convertView, ViewGroup parent) {
            return convertView != null && convertView.getId() == R.id.list_header
                    ? convertView
                    : inflater.inflate(R.layout.view_list_ble_header, parent, false);
        }

        /**
         * Returning false makes the list ask isEnabled for each row, which keeps the header row at
         * position 0 unclickable.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position > 0;
        }

        /**
         * For example, -75 gives 3, -85 gives 2, -100 gives 1, and -120 gives 0, because each test
         * is strictly greater than its threshold.
         */
        private int getSignalStrength(int rssi) {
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

    // UNKNOWN exists only before the first setMenuItem, and DISABLED is final when there is no
    // adapter. The other three values follow the connection.
    enum Status {
        UNKNOWN, DISABLED, DISCONNECTED, CONNECTED, CONNECTING
    }

    // As interface fields, these constants are implicitly public, static and final.
    interface MessageConstants {
        int MESSAGE_READ = 0;
        int MESSAGE_WRITE = 1;
        int MESSAGE_TOAST = 2;

        int MESSAGE_CONNECTION_ESTABLISHED = 100;
        int MESSAGE_CONNECTION_ERROR = 90;
    }
}
