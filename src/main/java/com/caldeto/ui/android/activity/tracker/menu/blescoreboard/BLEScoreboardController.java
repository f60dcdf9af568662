/*
 * Drives a double-buffered LED matrix scoreboard over Bluetooth GATT. The constructor requests a
 * larger MTU, the MTU callback starts service discovery, and discovery starts a background read of
 * device information and of the active display index; init then registers a score output with the
 * tracking service. Each score update renders a 32x16 bitmap, writes its 16 rows into the buffer
 * not being shown, then switches the active-display characteristic to that buffer. GATT callbacks
 * hand each result to a blocking queue that the reader's or writer's single worker thread waits
 * on, and task results and errors are posted back to the main looper.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Consumer;

import com.google.android.gms.common.util.Hex;
import com.google.inject.Inject;
import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.util.StringUtils;

import java.text.MessageFormat;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import roboguice.RoboGuice;

/**
 * Acts as the GATT listener, so read and write callbacks arrive here and are routed to the
 * reader's or writer's queue.
 */
class BLEScoreboardController implements BLEConnectionManager.GattListener {

    private static final String TAG = LogUtils.logTag(BLEScoreboardController.class);
    /**
     * Bitmaps must be exactly COLUMNS wide and ROWS high, and one packet is written per row.
     */
    private static final int ROWS = 16;
    private static final int COLUMNS = 32;
    /**
     * A row packet is 3 + 32 * 3 = 99 bytes, so the MTU is raised to fit a whole row in one write
     * instead of the small default.
     */
    private static final int MTU_SIZE = 256;

    // Device Information Service
    private static final UUID INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID SYSTEM_ID_CHAR_UUID = UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
    private static final UUID MODEL_NUMBER_CHAR_UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL_NUMBER_CHAR_UUID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    private static final UUID FIRMWARE_REVISION_CHAR_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID HARDWARE_REVISION_CHAR_UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    private static final UUID SOFTWARE_REVISION_CHAR_UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final UUID MANUFACTURER_NAME_CHAR_UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    // LED Scoreboard Service
    private static final UUID SERVICE_UUID = UUID.fromString("4fafc201-1fb5-459e-8fcc-c5c9c331914b");
    /**
     * Holds a uint8 index of the buffer currently shown; the code flips it with 1 - activeDisplay,
     * so it expects 0 or 1.
     */
    private static final UUID ACTIVE_DISPLAY_CHAR_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a6");
    /**
     * Receives one row packet at a time; the packet itself names the target buffer and row.
     */
    private static final UUID WRITE_ROW_CHAR_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a7");

    private final BluetoothGatt gatt;
    private final CharacteristicReader reader;
    private final CharacteristicWriter<Integer> writer;
    /**
     * -1 means not ready: it stays -1 until init succeeds and returns to -1 on disconnect, and
     * displayBitmap refuses to draw while it is negative.
     */
    private int activeDisplay;
    /**
     * Kept so a change of LED color can redraw the last score without waiting for a new one.
     */
    private MatchScoreInfo lastScoreInfo;
    /**
     * Only the newest bitmap that arrives during a write is kept; earlier waiting ones are
     * overwritten.
     */
    private Bitmap pendingBitmap;
    /**
     * True while a row-and-switch write task is running; cleared in both the completion and the
     * failure callback.
     */
    private boolean bitmapUpdating = false;

    private final Context context;

    @Inject BitmapPrinter bitmapPrinter;

    public BLEScoreboardController(Context context, BluetoothGatt gatt) {
        // Injection must happen first, because bitmapPrinter is used by every redraw.
        RoboGuice.getInjector(context).injectMembersWithoutViews(this);
        this.context = context;
        this.gatt = gatt;
        this.reader = new CharacteristicReader(gatt);
        this.writer = new CharacteristicWriter<>(gatt);
        this.activeDisplay = -1;
        this.lastScoreInfo = null;

        // Setup is a chain of callbacks, so if the MTU request cannot start, nothing else would
        // ever happen; failing loudly here stops it.
        if (!gatt.requestMtu(MTU_SIZE)) {
            throw new IllegalStateException("can't request MTU");
        }

        // A color change redraws with the stored score; with no score yet, updateBLEScoreboard
        // does nothing.
        EditPreferencesActivity.registerOnLEDColorUpdatedListener(context, color -> updateBLEScoreboard());

        Log.d(TAG, "starting");
    }

    @Override
    public void onMtuChanged(int mtu, int status) {
        Log.d(TAG, MessageFormat.format("MTU changed to {0}, status {1}", mtu, status));
        // Discovery starts only after the MTU exchange, so onServicesDiscovered always follows a
        // negotiated MTU.
        if (!gatt.discoverServices()) {
            throw new IllegalStateException("can't discover #services");
        }
    }

    /**
     * Blocks until the characteristic arrives, then decodes its value as a string from offset 0.
     */
    private static String readInfo(CharacteristicReader.Reader reader, UUID uuid) throws Exception {
        return reader.read(INFO_SERVICE_UUID, uuid).getStringValue(0);
    }

    @Override
    public void onServicesDiscovered(int status) {
        // The lambda runs on the reader's worker thread; each read blocks until
        // onCharacteristicRead offers the result, so the reads happen strictly one after another.
        // The discovery status is not checked, and a missing service makes the task fail.
        reader.readAsync(reader -> {

            Log.i(TAG, MessageFormat.format("System ID: {0}", Hex.bytesToStringUppercase(reader.read(INFO_SERVICE_UUID, SYSTEM_ID_CHAR_UUID).getValue())));
            Log.i(TAG, MessageFormat.format("Model Number: {0}", readInfo(reader, MODEL_NUMBER_CHAR_UUID)));
            Log.i(TAG, MessageFormat.format("Serial Number: {0}", readInfo(reader, SERIAL_NUMBER_CHAR_UUID)));
            Log.i(TAG, MessageFormat.format("Firmware revision: {0}", readInfo(reader, FIRMWARE_REVISION_CHAR_UUID)));
            Log.i(TAG, MessageFormat.format("Hardware revision: {0}", readInfo(reader, HARDWARE_REVISION_CHAR_UUID)));
            Log.i(TAG, MessageFormat.format("Software revision: {0}", readInfo(reader, SOFTWARE_REVISION_CHAR_UUID)));
            Log.i(TAG, MessageFormat.format("Manufacturer: {0}", readInfo(reader, MANUFACTURER_NAME_CHAR_UUID)));

            // read active DISPLAY
            BluetoothGattCharacteristic char1b26a6 = reader.read(SERVICE_UUID, ACTIVE_DISPLAY_CHAR_UUID);

            // The unsigned byte at offset 0 is the buffer index the device currently shows, and it
            // is passed to init on the main thread.
            return char1b26a6.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }, new TaskRunner.Callback<Integer>() {
            @Override public void onComplete(Integer result) {
                BLEScoreboardController.this.init(result);
            }

            @Override public void onException(Exception e) {
                // After a failed setup activeDisplay stays -1, so every later bitmap is refused as
                // not ready.
                Log.e(TAG, "#ble scoreboard setup failed", e);
            }
        });
    }

    private BasicScoreOutput createScoreOutput() {
        return new BasicScoreOutput() {

            @Override public void sendScoreInProgress(MatchInfo matchInfo, MatchScoreSnapshot score, Boolean t1Serves) {
                if (score != null) {
                    // A null snapshot is ignored and leaves the previous score on the display; the
                    // tie-break flag comes from the match rule's type.
                    lastScoreInfo = new MatchScoreInfo(score, t1Serves, matchInfo.rule.matchType == MatchType.TIE_BREAKS);
                    updateBLEScoreboard();
                }
            }

            // Postponed and abandoned matches leave the display showing the last score.
            @Override public void sendScoreMatchPostponed(MatchInfo matchInfo, MatchScoreSnapshot score, String resultDescription) {

            }

            @Override public void sendScoreMatchAbandoned(MatchInfo matchInfo, MatchScoreSnapshot score, String resultDescription, MatchResult expectedMatchResult) {

            }
        };
    }

    private void updateBLEScoreboard() {
        if (lastScoreInfo != null) {
            // Renders the stored score with the color currently saved in preferences, converted
            // for the LED panel.
            displayBitmap(bitmapPrinter.print(lastScoreInfo.snapshot, lastScoreInfo.t1Serves, lastScoreInfo.isTieBreak, EditPreferencesActivity.getLEDColor(context).forLED()));
        }
    }

    private void displayBitmap(Bitmap bitmap) {

        Log.d(TAG, "setting #bitmap");
        if (!checkIfDisplayInitialized()) {
            return;
        }
        // With a write in flight the bitmap is only parked; the running task's callback will draw
        // it, so two tasks never share the writer's queue.
        if (bitmapUpdating) {
            pendingBitmap = bitmap;
            return;
        }
        pendingBitmap = null;

        // Validation throws before bitmapUpdating is set, so a wrongly sized bitmap cannot leave
        // the flag stuck.
        validateBitmap(bitmap);

        bitmapUpdating = true;

        writer.writeAsync(writer -> {

            // Draws into the hidden buffer: with activeDisplay 0 the rows go to buffer 1, and with
            // 1 they go to 0.
            int newDisplay = 1 - activeDisplay;

            BluetoothGattCharacteristic char1b26a7 = writer.getCharacteristic(SERVICE_UUID, WRITE_ROW_CHAR_UUID);
            // Rows use no-response writes, yet each write still waits for onCharacteristicWrite
            // through the queue before the next row is sent.
            char1b26a7.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            for (int row = 0; row < ROWS; row++) {
                writer.write(char1b26a7, getBytes(row, bitmap, newDisplay));
            }

            Log.d(TAG, "#bitmap updated, switching active display");

            BluetoothGattCharacteristic char1b26a6 = writer.getCharacteristic(SERVICE_UUID, ACTIVE_DISPLAY_CHAR_UUID);
            // The switch uses the default, acknowledged write type, so the index read back after
            // it reflects the completed write.
            char1b26a6.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

            // The value read back after the write callback becomes the new activeDisplay in
            // onComplete.
            return writer.write(char1b26a6, newDisplay).getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);

        }, new TaskRunner.Callback<Integer>() {
            @Override public void onComplete(Integer result) {
                Log.d(TAG, "#bitmap has been set");
                // activeDisplay is updated before the pending bitmap is drawn, so that next
                // drawing targets the buffer just hidden.
                activeDisplay = result;
                bitmapUpdating = false;
                if (pendingBitmap != null) {
                    displayBitmap(pendingBitmap);
                }
            }

            // On failure activeDisplay is unchanged, so a pending bitmap is retried against the
            // same hidden buffer.
            @Override public void onException(Exception e) {
                Log.e(TAG, "#bitmap update failed", e);
                bitmapUpdating = false;
                if (pendingBitmap != null) {
                    displayBitmap(pendingBitmap);
                }
            }
        });
    }

    private void validateBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        if (width != COLUMNS) {
            throw new IllegalArgumentException(MessageFormat.format("bitmap should be of width {0}, but it is {1}", COLUMNS, width));
        }
        int height = bitmap.getHeight();
        if (height != ROWS) {
            throw new IllegalArgumentException(MessageFormat.format("bitmap should be of height {0}, but it is {1}", ROWS, height));
        }
    }

    private byte[] getBytes(int row, Bitmap bitmap, int display) {
        // Layout: three header bytes, then RGB triples for 32 pixels; for example, row 5 on
        // display 1 is 01 01 05 followed by 96 color bytes, 99 bytes in total.
        byte[] data = new byte[3 + COLUMNS * 3];
        int i = 0;

        // Fixed first byte, followed by the target buffer and the row index, each in one byte.
        data[i++] = (byte) 0x01;
        data[i++] = (byte) display;
        data[i++] = (byte) row;

        int[] pixels = new int[COLUMNS];
        // Copies a single row: offset 0, stride COLUMNS, starting at x 0 and y row, COLUMNS wide
        // and 1 high.
        bitmap.getPixels(pixels, 0, COLUMNS, 0, row, COLUMNS, 1);

        for (int pixel : pixels) {
            // The alpha channel is dropped; only red, green and blue are sent.
            data[i++] = (byte) Color.red(pixel);
            data[i++] = (byte) Color.green(pixel);
            data[i++] = (byte) Color.blue(pixel);
        }

        return data;
    }

    private boolean checkIfDisplayInitialized() {
        if (activeDisplay >= 0) {
            return true;
        } else {
            Log.w(TAG, "#ble scoreboard is not ready");
            return false;
        }
    }

    /**
     * Runs on the main thread from the reader callback; from here score updates can reach the
     * display.
     */
    private void init(int activeDisplay) {
        this.activeDisplay = activeDisplay;
        Log.d(TAG, MessageFormat.format("----- #ble scoreboard initialized, active display is {0} ", activeDisplay));
        BasicScoreOutput scoreOutput = createScoreOutput();
        // The score output is attached whenever the tracking service connects and detached on
        // disconnect, so updates flow only while it is bound.
        TrackingService.connect(context, new TrackingService.Listener() {
            @Override public void onConnect(TrackingService trackingService) {
                trackingService.addOutput(scoreOutput);
            }

            @Override public void onDisconnect(TrackingService trackingService) {
                trackingService.removeOutput(scoreOutput);
            }
        });
    }

    /**
     * Stops both worker threads and marks the display not ready, so later score or color updates
     * are refused instead of being written.
     */
    public void disconnect() {
        gatt.disconnect();
        reader.shutdownService();
        writer.shutdownService();
        activeDisplay = -1;
    }

    @Override
    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {
        // Failed reads are only logged; nothing is offered to the waiting task.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The reader's queue holds one item; a second result offered before the task takes the
            // first makes onCantOffer throw.
            reader.offer(characteristic);
        } else {
            Log.w(TAG, MessageFormat.format("onCharacteristicRead unexpected status {0} for #characteristic {1}, ignoring", StringUtils.byteTo0x(status), characteristic.getUuid()));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        // A failed write is logged and still offered, so the waiting task does not block.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.w(TAG, MessageFormat.format("onCharacteristicWrite unexpected status {0} for #characteristic {1}, continuing", StringUtils.byteTo0x(status), characteristic.getUuid()));
        }
        // The writer's queue has ROWS + 1 slots, one for each write in a single update.
        writer.offer(characteristic);
    }

    @Override
    public void onReliableWriteCompleted(int status) {
        Log.w(TAG, MessageFormat.format("#characteristic reliable write completed, status {0}", status));
    }

    /**
     * Runs one blocking task at a time on its own worker thread; E is the type of result the GATT
     * callbacks put into the queue and R is the task's result.
     */
    private static abstract class TaskRunner<E, R> {

        protected final BlockingQueue<E> queue;
        /**
         * A single thread keeps tasks in order, so two tasks never take from the queue at the same
         * time.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Callbacks are posted to the main looper, so controller state changed in them is touched
         * only on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        TaskRunner(int queueSize) {
            this.queue = new ArrayBlockingQueue<>(queueSize);
        }

        /**
         * Any exception thrown by the task, including an interrupted wait, reaches
         * callback.onException instead of killing the worker.
         */
        protected void executeAsync(Callable<E, R> callable, Callback<R> callback) {
            executor.execute(() -> {
                try {
                    R result = callable.call(queue);
                    handler.post(() -> callback.onComplete(result));
                } catch (Exception e) {
                    handler.post(() -> {
                        callback.onException(e);
                    });
                }
            });
        }

        /**
         * offer never blocks; a full queue means an unexpected extra result and is passed to
         * onCantOffer.
         */
        void offer(E obj) {
            if (!queue.offer(obj)) {
                onCantOffer(obj);
            }
        }

        abstract void onCantOffer(E obj);

        /**
         * shutdown lets a running task finish and accepts no new ones.
         */
        void shutdownService() {
            if (executor != null) {
                executor.shutdown();
            }
        }

        interface Callable<E, R> {
            R call(BlockingQueue<E> queue) throws Exception;
        }

        interface Callback<R> {

            void onComplete(R result);

            void onException(Exception e);
        }
    }

    private static class CharacteristicWriter<R> extends TaskRunner<BluetoothGattCharacteristic, R> {

        private final BluetoothGatt gatt;

        CharacteristicWriter(BluetoothGatt gatt) {
            // one slot per row plus the active display switch
            super(ROWS + 1);
            this.gatt = gatt;
        }

        void writeAsync(Callable<R> callable, Callback<R> callback) {

            // Each Writer method runs on the worker thread and shares the runner's queue.
            executeAsync(queue -> callable.call(new Writer() {

                @Override public BluetoothGattCharacteristic getCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
                    // If the service is missing, the call fails inside the task and the failure
                    // reaches onException.
                    return gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);
                }

                @Override public BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, byte[] data) throws InterruptedException {
                    return write(characteristic, c -> c.setValue(data));
                }

                @Override public BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, int data) throws InterruptedException {
                    return write(characteristic, c -> c.setValue(data, BluetoothGattCharacteristic.FORMAT_UINT8, 0));
                }

                // Sets the value, starts the write, then blocks until onCharacteristicWrite offers
                // a characteristic, which is returned as the result.
                private BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, Consumer<BluetoothGattCharacteristic> setValueFunction) throws InterruptedException {
                    setValueFunction.accept(characteristic);
                    gatt.writeCharacteristic(characteristic);
                    return queue.take();
                }
            }), callback);
        }

        /**
         * Thrown on the thread that delivered the callback, because the queue was full.
         */
        @Override void onCantOffer(BluetoothGattCharacteristic obj) {
            throw new IllegalStateException(MessageFormat.format("unexpected #characteristic write result: {0}", obj));
        }

        interface Callable<R> {
            R call(Writer writer) throws Exception;
        }

        interface Writer {

            BluetoothGattCharacteristic getCharacteristic(UUID serviceUuid, UUID charUuid);

            BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, byte[] data) throws InterruptedException;

            BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, int data) throws InterruptedException;
        }
    }

    private static class CharacteristicReader extends TaskRunner<BluetoothGattCharacteristic, Integer> {

        private final BluetoothGatt gatt;

        CharacteristicReader(BluetoothGatt gatt) {
            // One slot, since the reader waits for each result before requesting the next.
            super(1);
            this.gatt = gatt;
        }

        void readAsync(Callable callable, Callback<Integer> callback) {

            // Each read requests one characteristic, blocks for the callback, and rejects a result
            // whose UUID is not the one asked for.
            executeAsync(queue -> callable.call((serviceUuid, charUuid) -> {
                requestCharacteristic(serviceUuid, charUuid);
                BluetoothGattCharacteristic characteristic = queue.take();
                UUID actualUuid = characteristic.getUuid();
                if (!charUuid.equals(actualUuid)) {
                    throw new IllegalStateException(MessageFormat.format("expecting #characteristic {0}, got {1}", charUuid, actualUuid));
                }
                return characteristic;
            }), callback);

        }

        interface Callable {
            Integer call(Reader reader) throws Exception;
        }

        interface Reader {
            BluetoothGattCharacteristic read(UUID serviceUuid, UUID charUuid) throws Exception;
        }

        @Override void onCantOffer(BluetoothGattCharacteristic obj) {
            throw new IllegalStateException(MessageFormat.format("unexpected #characteristic read result: {0}", obj));
        }

        /**
         * A missing service or characteristic fails with a message naming it; a read that cannot
         * be started fails before anything is waited on.
         */
        private void requestCharacteristic(UUID serviceUuid, UUID charUuid) {
            BluetoothGattCharacteristic characteristic = Objects.requireNonNull(
                    Objects.requireNonNull(
                            gatt.getService(serviceUuid),
                            MessageFormat.format("can't obtain service {0}", serviceUuid)
                    ).getCharacteristic(charUuid),
                    MessageFormat.format("can't obtain #characteristic {0} of service {1}", charUuid, serviceUuid));
            if (!gatt.readCharacteristic(characteristic)) {
                throw new IllegalStateException(MessageFormat.format("can't read #characteristic {0}", charUuid));
            }
        }
    }

    /**
     * Immutable holder for the last score so it can be rendered again, for example after a color
     * change.
     */
    private static class MatchScoreInfo {
        private final MatchScoreSnapshot snapshot;
        private final Boolean t1Serves;
        private final boolean isTieBreak;

        private MatchScoreInfo(MatchScoreSnapshot snapshot, Boolean t1Serves, boolean isTieBreak) {
            this.snapshot = snapshot;
            this.t1Serves = t1Serves;
            this.isTieBreak = isTieBreak;
        }
    }
}
