/*
 * Drives a toolbar cast menu item that lists scoreboards found over BLE and HTTP in a popup,
 * connects or disconnects the one tapped, and shows the overall connection state on the item. The
 * controller builds a DeviceScanner whose two managers report each discovery into
 * DevicesAdapter.register, and that adapter backs the popup list. setMenuItem must run before any
 * scan can start, because it builds the popup on the first call and installs the click listener on
 * every call. Status lives in one field, and each change is pushed to the last bound menu item.
 * Scan stopping is deferred through a shared Timer and cancelled if a new scan starts first.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static java.lang.String.format;
import static java.util.concurrent.CompletableFuture.allOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.services.ServerURIService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.ScoreboardConnectionsViewModel;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.BLEScoreboardsManager;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.Device;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.DeviceType;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.HTTPScoreboardsManager;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.ScoreboardsManager;
import com.caldeto.ui.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ScoreboardCastController {
    static final String TAG = LogUtils.logTag(ScoreboardCastController.class);
    private final Fragment fragment;
    private final ScoreboardConnectionsViewModel connectionsModel;
    final DevicesAdapter devicesAdapter;
    final DeviceScanner deviceScanner;
    ServerURIService serverURIService;
    HTTPScoreSender httpScoreSender;
    private MenuItemScoreboardCast menuItem;
    private Status status;
    /**
     * One background timer thread, named after the log tag, runs the delayed scan stops, so those
     * tasks execute off the UI thread.
     */
    private final Timer timer = new Timer(TAG);
    private ListPopupWindow popup;
    /**
     * Stop task waiting on the timer after the popup closes; a new scan started from the menu item
     * cancels it, and the task clears this field itself when it runs.
     */
    TimerTask pendingStopScan;

    /**
     * The view model is scoped to the hosting activity, so connection registrations are shared
     * across that activity; the scanner sends every discovered device straight into the adapter.
     * Status starts as UNKNOWN, which setMenuItem uses to detect its first call.
     */
    @Inject
    public ScoreboardCastController(Fragment fragment,
                                    ServerURIService serverURIService,
                                    HTTPScoreSender httpScoreSender) {
        this.fragment = fragment;
        this.serverURIService = serverURIService;
        this.httpScoreSender = httpScoreSender;
        this.connectionsModel = new ViewModelProvider(fragment.requireActivity()).get(ScoreboardConnectionsViewModel.class);
        this.devicesAdapter = new DevicesAdapter(fragment.requireActivity());
        this.deviceScanner = new DeviceScanner(fragment.requireContext(), fragment, devicesAdapter::register);
        this.status = Status.UNKNOWN;
    }

    /**
     * The first call (status UNKNOWN, no popup yet) builds the popup, its click and dismiss
     * handlers and a destroy hook, then moves the status to DISCONNECTED. Every call then binds
     * the given item, and a DISABLED status shows the state without installing the click listener.
     */
    public void setMenuItem(MenuItemScoreboardCast menuItem) {
        if (this.status == Status.UNKNOWN && this.popup == null) {
            Context context = fragment.requireContext();
            this.popup = new ListPopupWindow(context);
            Resources resources = context.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.bluetooth_devices_popup_width);
            popup.setWidth(width);
            popup.setDropDownGravity(Gravity.END);
            popup.setAnchorView(menuItem.getPopupAnchorView());
            popup.setAdapter(this.devicesAdapter);
            // Position 0 is the header, which isEnabled makes untappable, so getItem yields a
            // device here. A device without a controller is connected; one with a controller is
            // disconnected, and its disconnect callback below then recomputes the status.
            popup.setOnItemClickListener((parent, view, position, id) -> {
                Device<?> device = Objects.requireNonNull(devicesAdapter.getItem(position));
                Disconnectable controller = device.controller;
                if (controller == null) {
                    final String name = device.getName();
                    deviceScanner.connectTo(device,
                            () -> setStatus(Status.CONNECTING),
                            (connections) -> {
                                connectionsModel.registerConnection(name, device.getType());
                                runOnUiThread(() -> {
                                    Log.d(TAG, format("connected to #device \"%s\"", name));
                                    setStatus(Status.CONNECTED);
                                    if (connections > 0) {
                                        notifyUser(R.string.ble_reconnected);
                                    }
                                    devicesAdapter.notifyDataSetChanged();
                                });
                            },
                            (connectionLost) -> {
                                device.setController(null);
                                connectionsModel.unregisterConnection(name);
                                runOnUiThread(() -> {
                                    notifyUser(R.string.ble_disconnected);
                                    devicesAdapter.notifyDataSetChanged();
                                    Status deviceLostStatus;
                                    boolean anyConnectedDevice = devicesAdapter.devices.stream().anyMatch(d -> d.controller != null);
                                    if (anyConnectedDevice) {
                                        deviceLostStatus = Status.CONNECTED;
                                    } else if (connectionLost) {
                                        deviceLostStatus = Status.CONNECTION_LOST;
                                    } else {
                                        deviceLostStatus = Status.DISCONNECTED;
                                    }
                                    setStatus(deviceLostStatus);
                                });
                            });
                } else {
                    controller.disconnect();
                }
            });
            popup.setOnDismissListener(() -> {
                // The task runs on the timer thread and passes the current device list, which
                // stopScan splits by type before handing to each manager.
                TimerTask stopScanTask = this.pendingStopScan = new TimerTask() {
                    @Override
                    public void run() {
                        Log.d(TAG, "stopping #ble #scan");
                        deviceScanner.stopScan(devicesAdapter.devices);
                        pendingStopScan = null;
                    }
                };
                // stop the scan shortly after the list is closed
                timer.schedule(stopScanTask, 500);
            });
            // When the fragment's lifecycle reaches onDestroy, every connected device is
            // disconnected and the scanner is destroyed; this observer is added only together with
            // the popup, so only once.
            Lifecycle lifecycle = fragment.getLifecycle();
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    disconnectDevices();
                }
            });
            // Leaving UNKNOWN here stops this setup from running again on later calls.
            setStatus(Status.DISCONNECTED);
        }
        if (this.status != Status.DISABLED) {
            updateMenuItem(menuItem);
        } else {
            setMenuItemStatus(menuItem);
        }
    }

    /**
     * Posts to the UI thread only while the fragment is attached; otherwise the runnable is
     * dropped, since requireActivity would throw.
     */
    private void runOnUiThread(Runnable given) {
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(given);
        }
    }

    /**
     * A click starts a scan only when the popup exists and no BLE scan is running; a pending stop
     * is cancelled first so it cannot end the new scan. The popup is shown if either manager
     * reports its scan started and dismissed otherwise. The anchor is reset so the popup follows
     * the item passed here.
     */
    private void updateMenuItem(MenuItemScoreboardCast menuItem) {
        menuItem.setOnClickListener((v) -> {
            if (popup != null && deviceScanner.isNotScanning()) {
                TimerTask stopScanTask = pendingStopScan;
                if (stopScanTask != null) {
                    stopScanTask.cancel();
                }
                deviceScanner.startScan(devicesAdapter::unregister).thenAccept((_found) -> {
                    runOnUiThread(() -> {
                        if (_found) {
                            if (popup != null) popup.show();
                        } else {
                            if (popup != null) popup.dismiss();
                        }
                    });
                });
            }
        });
        popup.setAnchorView(menuItem.getPopupAnchorView());
        setMenuItemStatus(menuItem);
    }

    /**
     * Disconnects each device holding a controller, then destroys the scanner, which tears down
     * only the HTTP manager.
     */
    private void disconnectDevices() {
        for (Device<?> device : devicesAdapter.devices) {
            if (device.controller != null) {
                device.controller.disconnect();
            }
        }
        deviceScanner.destroy();
    }

    /**
     * Remembers the item so later setStatus calls, which go through the no-argument overload,
     * reach it.
     */
    private void setMenuItemStatus(MenuItemScoreboardCast menuItem) {
        this.menuItem = menuItem;
        menuItem.setStatus(this.status);
    }

    private void setMenuItemStatus() {
        if (this.menuItem != null) {
            setMenuItemStatus(this.menuItem);
        }
    }

    /**
     * The cast holds because the scanner's constructor always assigns a BLEScoreboardsManager to
     * this final field.
     */
    public Consumer<Bitmap> getBitmapConsumer() {
        return ((BLEScoreboardsManager) deviceScanner.bleScoreboardsManager).bitmapConsumer;
    }

    /**
     * The string is looked up on the calling thread and the toast is posted to the main looper, so
     * this can be called from scanner callbacks on any thread.
     */
    private void notifyUser(int message) {
        String text = fragment.getString(message);
        Log.d(TAG, text);
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
        });
    }

    private void setStatus(Status status) {
        this.status = status;
        setMenuItemStatus();
    }

    public enum Status {
        UNKNOWN,
        DISABLED,
        DISCONNECTED,
        CONNECTION_LOST,
        CONNECTED,
        CONNECTING
    }

    /**
     * Fans each operation out to a BLE manager and an HTTP manager that share the same discovery
     * callback.
     */
    public class DeviceScanner {
        private final ScoreboardsManager<BLEScoreboardsManager.BLEDevice> bleScoreboardsManager;
        private final ScoreboardsManager<HTTPScoreboardsManager.HttpDevice> httpScoreboardsManager;

        public DeviceScanner(Context context, Fragment fragment, Consumer<Device<?>> postDiscovery) {
            this.bleScoreboardsManager = new BLEScoreboardsManager(context, fragment, postDiscovery);
            this.httpScoreboardsManager = new HTTPScoreboardsManager(context, serverURIService, httpScoreSender, postDiscovery);
        }

        /**
         * The BLE manager is asked first and the HTTP one only if BLE declines the device; if
         * neither accepts it, the call throws IllegalArgumentException.
         */
        public void connectTo(Device<?> device, Runnable preConnect, Consumer<Integer> postConnect, Consumer<Boolean> postDisconnect) {
            if (!bleScoreboardsManager.connectTo(device, preConnect, postConnect, postDisconnect)
                    && !httpScoreboardsManager.connectTo(device, preConnect, postConnect, postDisconnect)) {
                throw new IllegalArgumentException("Device is of unknown type " + device.getType());
            }
        }

        /**
         * Only the BLE manager's scan state counts here; an HTTP scan still running does not
         * prevent a new scan.
         */
        public boolean isNotScanning() {
            return this.bleScoreboardsManager.isNotScanning();
        }

        /**
         * Both scans start at once and the returned future completes when both have, with true if
         * at least one started. Because allOf has already completed, get() does not block.
         * Example: BLE false and HTTP true logs "ble [ ] http[x]" and returns true. If either scan
         * future fails, allOf fails, thenApply is skipped and the click handler's callback never
         * runs.
         */
        public CompletableFuture<Boolean> startScan(Consumer<Predicate<Device<?>>> removeDevice) {
            CompletableFuture<Boolean> bleFuture = bleScoreboardsManager.startScan(removeDevice);
            CompletableFuture<Boolean> httpFuture = httpScoreboardsManager.startScan(removeDevice);
            Log.d(TAG, "starting #scan for ble and http");
            return allOf(bleFuture, httpFuture).thenApply((__) -> {
                try {
                    Log.d(TAG, format("#scan started: ble [%s] http[%s]", bleFuture.get() ? "x" : " ", httpFuture.get() ? "x" : " "));
                    return bleFuture.get() || httpFuture.get();
                } catch (ExecutionException | InterruptedException ignored) {
                }
                return false;
            });
        }

        /**
         * Each manager receives only devices of its own type: entries that DeviceType.cast maps to
         * null are filtered out before the list is built.
         */
        public void stopScan(List<Device<?>> devices) {
            bleScoreboardsManager.stopScan(devices.stream().map(DeviceType.BLE::cast).filter(Objects::nonNull).collect(Collectors.toList()));
            httpScoreboardsManager.stopScan(devices.stream().map(DeviceType.HTTP::cast).filter(Objects::nonNull).collect(Collectors.toList()));
        }

        public void destroy() {
            httpScoreboardsManager.destroy();
        }
    }

    /**
     * Backs the popup: position 0 is a fixed header row and positions 1..n map to devices[0..n-1].
     * With three devices getCount returns 4, getItem(0) returns null and getItem(2) returns
     * devices.get(1).
     */
    public static class DevicesAdapter extends BaseAdapter {
        final List<Device<?>> devices;
        private final Activity activity;
        private final LayoutInflater inflater;

        public DevicesAdapter(Activity activity) {
            this.activity = activity;
            this.devices = new ArrayList<>();
            this.inflater = LayoutInflater.from(activity);
        }

        /**
         * Devices are matched by UID: a repeat discovery updates the existing entry in place
         * through assertAndUpdate instead of adding a duplicate, so list order stays stable.
         */
        public void register(Device<?> device) {
            for (Device<?> found : devices) {
                if (device.getUID().equals(found.getUID())) {
                    found.assertAndUpdate(device);
                    notifyDataSetChanged();
                    return;
                }
            }
            devices.add(device);
            notifyDataSetChanged();
        }

        /**
         * Called by the managers with a predicate choosing which devices to drop; the list is
         * refreshed even if nothing matched.
         */
        public void unregister(Predicate<Device<?>> whoToRemove) {
            devices.removeIf(whoToRemove);
            notifyDataSetChanged();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position > 0;
        }

        /**
         * Posts the base refresh to the UI thread, so register and unregister can be called from
         * any thread.
         */
        @Override
        public void notifyDataSetChanged() {
            activity.runOnUiThread(() -> DevicesAdapter.super.notifyDataSetChanged());
        }

        @Override
        public int getCount() {
            return devices.size() + 1;
        }

        @Override
        public Device<?> getItem(int position) {
            return position == 0 ? null : devices.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * With a single view type, a recycled view may be the header, so convertView is reused
         * only when its root id marks it as a device row. The connection indicator is visible only
         * while the device holds a controller, and the device fills in the rest of the row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return getHeaderView(convertView, parent);
            }
            Device<?> device = Objects.requireNonNull(getItem(position));
            View view;
            if (convertView == null || convertView.getId() != R.id.list_item) {
                view = inflater.inflate(R.layout.view_list_ble_item, parent, false);
            } else {
                view = convertView;
            }
            view.findViewById(R.id.connectionIndicator).setVisibility(device.controller == null ? INVISIBLE : VISIBLE);
            device.updateView(view);
            return view;
        }

        /**
         * Reuses convertView only when its root id marks it as a header, otherwise inflates a
         * fresh header layout.
         */
        private View getHeaderView(View convertView, ViewGroup parent) {
            View view;
            if (convertView == null || convertView.getId() != R.id.list_header) {
                view = inflater.inflate(R.layout.view_list_ble_header, parent, false);
            } else {
                view = convertView;
            }
            return view;
        }
    }
}
