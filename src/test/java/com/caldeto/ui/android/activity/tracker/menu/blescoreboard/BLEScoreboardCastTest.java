/*
 * Tests the BLE scoreboard cast against a board simulated with Robolectric's Bluetooth shadows.
 * connect grants the Bluetooth permissions, reads the cast controller out of the pitch screen's
 * menu fragment, feeds the scanner a scan result built from raw advertisement bytes, and then
 * gives the board's GATT connection the services the setup reads and writes. The app's GATT
 * callback is wrapped: every event is forwarded, while writes to the row and active-display
 * characteristics are first recorded in rows and activated. The two tests then wait on the main
 * looper for either the full bitmap upload or the disconnection.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.MainLooper;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerActivity;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.Device;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The BLE scoreboard cast: a scoreboard advertising the app's service is found by the cast
 * controller's scan, connected, and a score bitmap sent to the controller is written row by row to
 * the board's back display, which is then made active. Robolectric's Bluetooth shadows stand in for
 * the board, with the services and characteristics the app uses.
 */
@RunWith(RobolectricTestRunner.class)
public class BLEScoreboardCastTest {
    /**
     * The scoreboard's service: used as the advertised UUID in the scan result and as the GATT
     * service holding the two display characteristics below.
     */
    private static final UUID SERVICE = UUID.fromString("4fafc201-1fb5-459e-8fcc-c5c9c331914b");
    /**
     * Written by the app to switch the display; each write's first byte is recorded in activated.
     */
    private static final UUID ACTIVE_DISPLAY = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a6");
    /**
     * Written once per bitmap row; each write's payload is recorded in rows.
     */
    private static final UUID WRITE_ROW = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a7");
    /**
     * The service whose characteristics connect creates from 0x2a23 up to its lastInfo argument.
     */
    private static final UUID INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID TIME = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb");
    /**
     * The one characteristic of the TIME service, created write-without-response with 10 bytes.
     */
    private static final UUID TIME_CHAR = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");

    /**
     * Guarded by synchronizing on rows itself, because the recording callback and the waiting
     * condition both touch rows and activated.
     */
    private final List<byte[]> rows = new ArrayList<>();
    private final List<Integer> activated = new ArrayList<>();

    /**
     * Creates a characteristic with the given properties and both read and write permissions, sets
     * its initial value, and attaches it to the service.
     */
    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.setValue(value);
        service.addCharacteristic(c);
        return c;
    }

    private static ScanRecord advertisement(UUID service, String name) throws Exception {
        // The 128-bit UUID in little-endian byte order: the least significant half first, then the
        // most significant half.
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        // Each AD structure is a length byte, a type byte and data, with the length counting the
        // type byte: 3 bytes of flags, 18 for the UUID (17 = type + 16), and 2 + the name; "Court
        // Board" gives 3 + 18 + 2 + 11 = 34 bytes.
        ByteBuffer ad = ByteBuffer.allocate(3 + 18 + 2 + name.length());
        ad.put(new byte[]{2, 0x01, 0x06}).put((byte) 17).put((byte) 0x07).put(uuid.array())
                .put((byte) (1 + name.length())).put((byte) 0x09).put(name.getBytes());
        // parseFromBytes is not public SDK API, so it is reached through reflection.
        return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) ad.array());
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so each test can destroy the pitch screen at its end.
     */
    private ActivityController<PitchSlidesPagerActivity> screen;

    /**
     * The pitch screen's cast controller scans, finds the board and connects to it. The board's
     * info service holds the characteristics from 0x2a23 up to lastInfo.
     */
    private ScoreboardCastController connect(int lastInfo, Consumer<Integer> connected, Consumer<Boolean> lost) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        screen = Robolectric.buildActivity(PitchSlidesPagerActivity.class).setup();
        // The cast controller that Hilt injects into the pitch screen's menu fragment.
        Field injected = PitchSlidesPagerMenuFragment.class.getDeclaredField("scoreboardCastController");
        // The field is private to the fragment.
        injected.setAccessible(true);
        ScoreboardCastController cast = (ScoreboardCastController) injected.get(
                screen.get().getSupportFragmentManager().findFragmentById(R.id.frag_menu));

        // The scan is started directly on the controller's scanner.
        cast.deviceScanner.startScan(cast.devicesAdapter::unregister);
        idle();
        BluetoothDevice board = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(board).setName("Court Board");
        // RSSI -70 and timestamp 0 play no part in the checks.
        ScanResult result = new ScanResult(board, advertisement(SERVICE, "Court Board"), -70, 0);
        // The scan asks only for advertisers of the scoreboard service.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0).scanFilters().get(0).matches(result));
        // Iterates over a copy, so a callback that changes the scanner's callback list does not
        // disturb the loop.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        idle();
        // Exactly one device came from the one scan result.
        assertEquals(1, cast.devicesAdapter.devices.size());
        Device<?> found = cast.devicesAdapter.getItem(1); // row 0 is the list header
        assertEquals("Court Board", found.getName());

        cast.deviceScanner.connectTo(found, () -> { }, connected, lost);
        // The connect request created this GATT client on the shadow device.
        BluetoothGatt gatt = shadowOf(board).getBluetoothGatts().get(0);
        BluetoothGattService info = new BluetoothGattService(INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Inclusive range: 0x2a29 creates seven characteristics and 0x2a28 six; the second test
        // relies on that one missing characteristic.
        for (int c = 0x2a23; c <= lastInfo; c++) {
            // The 16-bit id expanded into the full 128-bit form on the Bluetooth base UUID.
            characteristic(info, UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", c)),
                    BluetoothGattCharacteristic.PROPERTY_READ, "v1".getBytes());
        }
        BluetoothGattService time = new BluetoothGattService(TIME, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(time, TIME_CHAR, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, new byte[10]);
        BluetoothGattService display = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(display, ACTIVE_DISPLAY, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, new byte[]{0});
        // 99 bytes, the same size as one row write: 3 + 32 * 3.
        characteristic(display, WRITE_ROW, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, new byte[99]);
        for (BluetoothGattService s : new BluetoothGattService[]{info, time, display}) {
            shadowOf(gatt).addDiscoverableService(s);
        }
        // The app's own callback, kept so every event can be forwarded to it.
        BluetoothGattCallback app2board = shadowOf(gatt).getGattCallback();
        // Replaced before notifyConnection, so every event from the connection onward goes through
        // this wrapper.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app2board.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                // The shadow answers inside requestMtu; a board answers later, on another thread.
                new Handler(Looper.getMainLooper()).post(() -> app2board.onMtuChanged(g, mtu, status));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app2board.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app2board.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // What the board receives, recorded before the app is told the write is done.
                synchronized (rows) {
                    if (WRITE_ROW.equals(c.getUuid())) {
                        // A copy, so a later write reusing the characteristic's array cannot
                        // change a recorded row.
                        rows.add(c.getValue().clone());
                    } else if (ACTIVE_DISPLAY.equals(c.getUuid())) {
                        activated.add((int) c.getValue()[0]);
                    }
                }
                // Forwarded last, so when the app hears of its final write, the record of it
                // already exists.
                app2board.onCharacteristicWrite(g, c, status);
            }
        });
        // Starts the connection; the app's setup then runs through the wrapped callback.
        shadowOf(gatt).notifyConnection(board.getAddress());
        return cast;
    }

    @Test
    public void aScannedScoreboardIsConnectedAndShowsTheScoreBitmap() throws Exception {
        CompletableFuture<Integer> connected = new CompletableFuture<>();
        ScoreboardCastController cast = connect(0x2a29, connected::complete, lost -> { });
        // The connected callback has to fire within 5 s, with the value 0.
        assertEquals(0, (int) connected.get(5, TimeUnit.SECONDS));

        AssetsBitmapLoader loader = new AssetsBitmapLoader(app);
        Bitmap score = new BitmapPrinter(new CharTableParser(loader), loader)
                .printScore(15, 30, ':', EditPreferencesActivity.getLEDColor(app).forLED());
        // Sending the bitmap starts the upload of rows followed by the switch of the display.
        cast.getBitmapConsumer().accept(score);
        // The display switch comes after the rows, so one recorded activation means every row has
        // arrived.
        MainLooper.idleUntil("the score rows", 10_000, () -> {
            synchronized (rows) {
                return activated.size() == 1;
            }
        });

        assertEquals(1, (int) activated.get(0)); // display 0 was active, so the score went to display 1
        // One write for each of the 16 rows.
        assertEquals(16, rows.size());
        for (int row = 0; row < 16; row++) {
            // Each expected row is 99 bytes: a 3-byte header whose third byte is the row index,
            // followed by 32 pixels as red, green and blue bytes; pixel x of row r sits at bytes 3
            // + 3x to 5 + 3x.
            byte[] expected = new byte[3 + 32 * 3];
            expected[0] = 1;
            expected[1] = 1;
            expected[2] = (byte) row;
            for (int x = 0; x < 32; x++) {
                int pixel = score.getPixel(x, row);
                expected[3 + 3 * x] = (byte) Color.red(pixel);
                expected[4 + 3 * x] = (byte) Color.green(pixel);
                expected[5 + 3 * x] = (byte) Color.blue(pixel);
            }
            assertArrayEquals("row " + row, expected, rows.get(row));
        }
        screen.pause().stop().destroy();
    }

    /** A board without a manufacturer name fails the setup: it is disconnected, not left connected. */
    @Test
    public void aScoreboardWhoseSetupFailsIsDisconnected() throws Exception {
        CompletableFuture<Boolean> lost = new CompletableFuture<>();
        // 0x2a28 leaves the info service one characteristic short of the first test's board, so
        // the setup fails.
        connect(0x2a28, attempt -> { }, lost::complete);
        // Waits until the lost callback has fired, up to the 10 000 limit passed to idleUntil.
        MainLooper.idleUntil("the disconnection", 10_000, lost::isDone);
        assertFalse(lost.get()); // no reconnect
        screen.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
