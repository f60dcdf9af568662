/*
 * Drives a 32x16-pixel Bluetooth LE scoreboard through Android's BluetoothGatt. Setup runs as a
 * chain: MTU request, service discovery, device-info reads and a clock write, after which the
 * caller receives a bitmap consumer. Each bitmap is sent one row per write into the buffer that is
 * not shown, and a final write switches the shown buffer. Reads and writes run on separate
 * single-thread runners that block on a queue until the matching GATT callback offers its
 * characteristic. Their results are posted to the main looper.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.util.Hex;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.Disconnectable;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.util.StringUtils;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Receives GattListener callbacks for one connection, routes read and write results to the
 * matching runner's queue, and ends the session in disconnect() so that shouldReconnect() then
 * reports false.
 */
class BLEScoreboardController implements BLEConnectionManager.GattListener, Disconnectable {

    private static final String TAG = LogUtils.logTag(BLEScoreboardController.class);

    /**
     * Requested in the constructor; the resulting onMtuChanged callback is what starts service
     * discovery. A row packet is 99 bytes (see getBytes), which fits in this MTU if it is granted.
     */
    private static final int MTU_SIZE = 256;

    private static final UUID CURRENT_TIME_SERVICE_UUID = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb");
    private static final UUID CURRENT_TIME_CHAR_UUID = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");

    private static final UUID INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID SYSTEM_ID_CHAR_UUID = UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
    private static final UUID MODEL_NUMBER_CHAR_UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL_NUMBER_CHAR_UUID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    private static final UUID FIRMWARE_REVISION_CHAR_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID HARDWARE_REVISION_CHAR_UUID = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    private static final UUID SOFTWARE_REVISION_CHAR_UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final UUID MANUFACTURER_NAME_CHAR_UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    /**
     * The scoreboard's own service. ACTIVE_DISPLAY is read once as a UINT8 buffer index at setup
     * and written to switch buffers; WRITE_ROW takes one row packet per write.
     */
    private static final UUID SERVICE_UUID = UUID.fromString("4fafc201-1fb5-459e-8fcc-c5c9c331914b");
    private static final UUID ACTIVE_DISPLAY_CHAR_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a6");
    private static final UUID WRITE_ROW_CHAR_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a7");
    /**
     * Bitmaps must be exactly COLUMNS x ROWS, and validateBitmap rejects any other size. These
     * values also size the row packet and the writer queue.
     */
    private static final int COLUMNS = 32;
    private static final int ROWS = 16;

    private final CharacteristicReader reader;
    private final CharacteristicWriter<Integer> writer;
    private final BluetoothGatt gatt;
    private final OnConnectedListener onConnectedListener;

    /**
     * -1 means not ready, both before init and after disconnect. Otherwise it is the index of the
     * shown buffer, which 1 - activeDisplay flips between 0 and 1.
     */
    private int activeDisplay;
    /**
     * True while a bitmap upload task is in flight; later bitmaps go to pendingBitmap instead of
     * starting a second upload.
     */
    private boolean bitmapUpdating = false;
    /**
     * Holds only the newest bitmap that arrived during an upload; older ones are overwritten and
     * never sent.
     */
    private Bitmap pendingBitmap;

    /**
     * Stays true until disconnect(), so only an explicit disconnect turns reconnecting off.
     */
    private boolean pendingReconnect = true;

    @SuppressLint("MissingPermission")
    public BLEScoreboardController(Context context,
                                   BluetoothGatt gatt,
                                   OnConnectedListener onConnectedListener) {
        this.gatt = gatt;
        this.onConnectedListener = onConnectedListener;
        this.reader = new CharacteristicReader(gatt);
        this.writer = new CharacteristicWriter<>(gatt);
        this.activeDisplay = -1;
        // Starts the setup chain: MTU, then onMtuChanged, discovery, onServicesDiscovered and
        // init. A false return means the request was not queued, so construction fails rather than
        // waiting for a callback that will not come.
        if (!gatt.requestMtu(MTU_SIZE)) {
            throw new IllegalStateException("can't request MTU");
        }
        Log.d(TAG, "starting");
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMtuChanged(int mtu, int status) {
        Log.d(TAG, String.format("MTU changed to %s, status %s", mtu, status));
        // Discovery starts whatever the MTU status is, so a refused MTU still continues setup.
        if (!gatt.discoverServices()) {
            throw new IllegalStateException("can't discover #services");
        }
    }

    /**
     * At this point all services are discovered and the communication channel is available.
     */
    @Override
    public void onServicesDiscovered(int status) {
        // The whole setup sequence runs as one task on the reader thread. Each scanner.read blocks
        // until onCharacteristicRead delivers that characteristic, so the reads go out strictly
        // one after another, and any failing read aborts the rest and lands in onException.
        reader.readAsync(scanner -> {
            Log.i(TAG, String.format("System ID: %s", Hex.bytesToStringUppercase(scanner.read(INFO_SERVICE_UUID, SYSTEM_ID_CHAR_UUID).getValue())));
            Log.i(TAG, String.format("Model Number: %s", readInfo(scanner, MODEL_NUMBER_CHAR_UUID)));
            Log.i(TAG, String.format("Serial Number: %s", readInfo(scanner, SERIAL_NUMBER_CHAR_UUID)));
            Log.i(TAG, String.format("Firmware revision: %s", readInfo(scanner, FIRMWARE_REVISION_CHAR_UUID)));
            Log.i(TAG, String.format("Hardware revision: %s", readInfo(scanner, HARDWARE_REVISION_CHAR_UUID)));
            Log.i(TAG, String.format("Software revision: %s", readInfo(scanner, SOFTWARE_REVISION_CHAR_UUID)));
            Log.i(TAG, String.format("Manufacturer: %s", readInfo(scanner, MANUFACTURER_NAME_CHAR_UUID)));

            // The task result is the first byte of the active-display characteristic as an
            // unsigned value, which init stores as the shown buffer.
            return scanner.read(SERVICE_UUID, ACTIVE_DISPLAY_CHAR_UUID).getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }, new CharacteristicReader.Callback<>() {
            @Override
            public void onComplete(Integer result) {
                // Runs on the main looper because TaskRunner posts callbacks there.
                init(result);
            }

            @Override
            public void onException(Exception e) {
                // Without the setup the scoreboard can show nothing, so the connection is closed
                // and reported as disconnected.
                Log.w(TAG, "#ble scoreboard setup failed, disconnecting", e);
                disconnect();
            }
        });
    }

    /**
     * Decodes an info characteristic as a string from offset 0. A missing characteristic makes
     * requestCharacteristic throw, which fails the whole setup.
     */
    private static String readInfo(CharacteristicReader.Reader reader, UUID characteristic) throws InterruptedException {
        return reader.read(INFO_SERVICE_UUID, characteristic).getStringValue(0);
    }

    /**
     * Writes the phone's local time to the clock characteristic once after setup. The returned
     * value is only logged and errors are ignored.
     */
    private void updateCurrentTime() {
        writer.writeAsync(writer -> {
            BluetoothGattCharacteristic characteristic = writer.getCharacteristic(CURRENT_TIME_SERVICE_UUID, CURRENT_TIME_CHAR_UUID);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int day = c.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers Sunday as 1 through Saturday as 7, while the packet wants Monday as
            // 1 and Sunday as 7. So Monday (2) becomes 1, Saturday (7) becomes 6 and Sunday (1)
            // becomes 7.
            if (day == Calendar.SUNDAY) {
                day = 7;
            } else {
                day--;
            }

            // The year goes low byte first, so 0x07E8 is sent as 0xE8, 0x07. Calendar months start
            // at 0, hence the +1.
            byte[] bytes = new byte[]{
                    (byte) (year & 0xff),
                    (byte) ((year >> 8) & 0xff),
                    (byte) (c.get(Calendar.MONTH) + 1),
                    (byte) c.get(Calendar.DAY_OF_MONTH),
                    (byte) c.get(Calendar.HOUR_OF_DAY),
                    (byte) c.get(Calendar.MINUTE),
                    (byte) c.get(Calendar.SECOND),
                    (byte) day,
                    0, // 1/256 number of a second (0-255)
                    3, // Manually updated with most accurate source available
            };
            // write blocks until the write callback arrives; the first byte it returns is used
            // only for the log.
            return writer.write(characteristic, bytes).getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }, new CharacteristicWriter.Callback<>() {
            @Override
            public void onComplete(Integer result) {
                Log.d(TAG, "#current_time has been updated");
            }

            @Override
            public void onException(Exception e) {
                // not handled
            }
        });
    }

    /**
     * Called through the consumer given to onConnectedListener, and again from its own completion
     * callback for a parked bitmap. Uploads never overlap: while one runs, the newest bitmap is
     * parked and sent once the current upload finishes.
     */
    private void displayBitmap(Bitmap bitmap) {
        Log.d(TAG, "setting #bitmap");
        if (!checkIfDisplayInitialized()) {
            return;
        }

        if (bitmapUpdating) {
            pendingBitmap = bitmap;
            return;
        }
        pendingBitmap = null;
        // The size is checked before bitmapUpdating is set, so a bad bitmap throws to the caller
        // without blocking later uploads.
        validateBitmap(bitmap);
        bitmapUpdating = true;
        writer.writeAsync(writer -> {
            // Double buffering. With buffer 0 shown, all 16 rows target buffer 1, and only the
            // final write makes 1 visible, so the shown buffer is not the one being written.
            int nextDisplay = 1 - activeDisplay;
            BluetoothGattCharacteristic characteristic = writer.getCharacteristic(SERVICE_UUID, WRITE_ROW_CHAR_UUID);
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // Each row write blocks until its write callback arrives before the next is issued,
            // keeping one GATT request outstanding.
            for (int row = 0; row < ROWS; row++) {
                writer.write(characteristic, getBytes(row, bitmap, nextDisplay));
            }

            Log.d(TAG, "#bitmap updated, switching active display");
            BluetoothGattCharacteristic displayCharacteristic = writer.getCharacteristic(SERVICE_UUID, ACTIVE_DISPLAY_CHAR_UUID);
            // Unlike the row writes, the switch uses a write with response. The value of the
            // returned characteristic becomes the new activeDisplay.
            displayCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            return writer.write(displayCharacteristic, nextDisplay).getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }, new CharacteristicWriter.Callback<>() {
            @Override
            public void onComplete(Integer result) {
                Log.d(TAG, "#bitmap has been set");
                // Taken from the written characteristic rather than nextDisplay, so the state
                // follows what the write returned.
                activeDisplay = result;
                bitmapUpdating = false;
                // Sends the bitmap parked during the upload; displayBitmap clears pendingBitmap
                // before starting it.
                if (pendingBitmap != null) {
                    displayBitmap(pendingBitmap);
                }
            }

            @Override
            public void onException(Exception e) {
                Log.w(TAG, "#bitmap update failed", e);
                // Clears the busy flag so the next bitmap can upload. activeDisplay keeps its old
                // value because no switch was confirmed.
                bitmapUpdating = false;
            }
        });
    }

    /**
     * Throws IllegalArgumentException for any size other than 32x16; there is no scaling.
     */
    private void validateBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        if (width != COLUMNS) {
            throw new IllegalArgumentException(String.format("bitmap should be of width %d, but it is %d", COLUMNS, width));
        }
        int height = bitmap.getHeight();
        if (height != ROWS) {
            throw new IllegalArgumentException(String.format("bitmap should be of height %d, but it is %d", ROWS, height));
        }
    }

    /**
     * Builds one row packet of COLUMNS * 3 + 3 = 99 bytes: command 1, buffer index, row index,
     * then red, green and blue for each of the 32 pixels from left to right. Each channel is 0-255
     * and is cast to a byte, so 200 is stored as -56 with the same bits.
     */
    private byte[] getBytes(int row, Bitmap bitmap, int display) {
        byte[] result = new byte[COLUMNS * 3 + 3];
        result[0] = 1; // command
        result[1] = (byte) display; // display id
        result[2] = (byte) row; // row id
        int[] colors = new int[COLUMNS];
        // Copies only the given row of the bitmap: width COLUMNS, height 1, starting at x 0.
        bitmap.getPixels(colors, 0, COLUMNS, 0, row, COLUMNS, 1);
        int index = 3;
        for (int i = 0; i < COLUMNS; i++) {
            int c = colors[i];
            result[index++] = (byte) Color.red(c);
            result[index++] = (byte) Color.green(c);
            result[index++] = (byte) Color.blue(c);
        }
        return result;
    }

    /**
     * Guards uploads before setup and after disconnect, both of which leave activeDisplay at -1.
     */
    private boolean checkIfDisplayInitialized() {
        if (activeDisplay < 0) {
            Log.w(TAG, "#ble scoreboard is not ready");
            return false;
        }
        return true;
    }

    /**
     * Called on the main looper once the setup reads succeed. The bitmap consumer is handed out
     * only now, so no upload can start before the shown buffer is known.
     */
    private void init(int activeDisplay) {
        this.activeDisplay = activeDisplay;
        Log.d(TAG, String.format("#ble scoreboard initialized, active display is %d", activeDisplay));
        updateCurrentTime();
        onConnectedListener.onConnected(this::displayBitmap);
    }

    /**
     * Receives the bitmap consumer once the scoreboard is ready; each Bitmap passed to it must be
     * 32x16.
     */
    public interface OnConnectedListener {
        void onConnected(Consumer<Bitmap> bitmapConsumer);
    }

    @Override
    public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status) {
        // offer does not block. If the reader queue still holds an unconsumed result, onCantOffer
        // throws.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Successful results are queued for the waiting task; failed ones are marked as failed
            // so the waiting task throws.
            reader.offer(characteristic);
        } else {
            Log.w(TAG, String.format("onCharacteristicRead unexpected status %s for #characteristic %s, failing the read", StringUtils.byteTo0x(status), characteristic.getUuid()));
            // The flag is set before the offer, so the reader thread sees it once take returns.
            reader.failed = true;
            reader.offer(characteristic);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            writer.offer(characteristic);
        } else {
            Log.w(TAG, String.format("onCharacteristicWrite unexpected status %s for #characteristic %s, failing the write", StringUtils.byteTo0x(status), characteristic.getUuid()));
            // Same order as for reads: the flag is set first, then the writer thread is woken.
            writer.failed = true;
            writer.offer(characteristic);
        }
    }

    @Override
    public void onReliableWriteCompleted(int status) {
        Log.w(TAG, String.format("#characteristic reliable write completed, status %d", status));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void disconnect() {
        // Errors from gatt.disconnect are swallowed, so the executors are still shut down and
        // activeDisplay is reset. After this, displayBitmap refuses new bitmaps.
        pendingReconnect = false;
        try {
            gatt.disconnect();
        } catch (Throwable ignored) {
            // not handled
        }
        reader.shutdownService();
        writer.shutdownService();
        activeDisplay = -1;
    }

    @Override
    public boolean shouldReconnect() {
        // Reports true until disconnect() has run.
        return pendingReconnect;
    }

    /**
     * Runs GATT reads on its own thread, turning each asynchronous read into a blocking call. With
     * capacity 1 and one read outstanding at a time, at most one result waits in the queue.
     */
    public static class CharacteristicReader extends TaskRunner<BluetoothGattCharacteristic, Integer> {

        private final BluetoothGatt gatt;
        // Set when a read completes with an error status; the waiting read then throws.
        private volatile boolean failed = false;

        public CharacteristicReader(BluetoothGatt gatt) {
            super(1);
            this.gatt = gatt;
        }

        @Override
        public void onCantOffer(BluetoothGattCharacteristic characteristic) {
            throw new IllegalStateException(String.format("unexpected #characteristic read result: %s", characteristic));
        }

        /**
         * The Reader given to the task issues a read, blocks on the queue for the callback's
         * characteristic, and checks its UUID. A result for another characteristic then fails the
         * task instead of being misread.
         */
        public void readAsync(Callable scanner, Callback<Integer> result) {
            executeAsync(queue -> scanner.call((su, cu) -> {
                requestCharacteristic(su, cu);
                BluetoothGattCharacteristic characteristic = queue.take();
                if (failed) {
                    // The flag is reset before throwing, so the next read starts clean.
                    failed = false;
                    throw new IllegalStateException(String.format("can't read #characteristic %s", cu));
                }
                UUID cuActual = characteristic.getUuid();
                if (!cu.equals(cuActual)) {
                    throw new IllegalStateException(String.format("expecting #characteristic %s, got %s", cu, cuActual));
                }
                return characteristic;
            }), result);
        }

        @SuppressLint("MissingPermission")
        private void requestCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
            BluetoothGattService service = gatt.getService(serviceUuid);
            // A missing service or characteristic throws NullPointerException with this message,
            // which executeAsync delivers to onException.
            Objects.requireNonNull(service, String.format("can't obtain service %s", serviceUuid));
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
            Objects.requireNonNull(characteristic, String.format("can't obtain #characteristic %s of service %s", characteristicUuid, serviceUuid));
            if (!gatt.readCharacteristic(characteristic)) {
                throw new IllegalStateException(String.format("can't read #characteristic %s", characteristicUuid));
            }
        }

        public interface Callable {
            Integer call(Reader receiver) throws InterruptedException;
        }

        public interface Reader {
            BluetoothGattCharacteristic read(UUID serviceUuid, UUID characteristicUuid) throws InterruptedException;
        }
    }

    /**
     * Write counterpart of CharacteristicReader; R is the task's result type.
     */
    public static class CharacteristicWriter<R> extends TaskRunner<BluetoothGattCharacteristic, R> {

        final BluetoothGatt gatt;
        // Set when a write completes with an error status; the waiting write then throws.
        private volatile boolean failed = false;

        public CharacteristicWriter(BluetoothGatt gatt) {
            // 32 * 16 / 32 + 1 = 17 slots, matching the 16 row writes plus the display switch of
            // one upload. Each write still waits for its own result before the next is sent.
            super(COLUMNS * ROWS / 32 + 1);
            this.gatt = gatt;
        }

        @SuppressLint("MissingPermission")
        public void writeAsync(Callable<R> scanner, Callback<R> result) {
            executeAsync(queue -> scanner.call(new Writer() {
                @Override
                public BluetoothGattCharacteristic getCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
                    // Unlike the reader, there are no null checks here. A missing service throws
                    // NullPointerException inside the task, which reaches onException.
                    return gatt.getService(serviceUuid).getCharacteristic(characteristicUuid);
                }

                @Override
                public BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, byte[] value) throws InterruptedException {
                    return write(characteristic, ch -> ch.setValue(value));
                }

                @Override
                public BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, int value) throws InterruptedException {
                    return write(characteristic, ch -> ch.setValue(value, BluetoothGattCharacteristic.FORMAT_UINT8, 0));
                }

                // Sets the value on the characteristic, issues the write, then blocks until
                // onCharacteristicWrite offers a result. A false return from writeCharacteristic
                // means the request was never sent.
                private BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, Consumer<BluetoothGattCharacteristic> consumer) throws InterruptedException {
                    consumer.accept(characteristic);
                    if (!gatt.writeCharacteristic(characteristic)) {
                        throw new IllegalStateException(String.format("can't write #characteristic %s", characteristic.getUuid()));
                    }
                    // Unlike reads, there is no UUID check; the returned characteristic is
                    // whatever the callback delivered.
                    BluetoothGattCharacteristic written = queue.take();
                    if (failed) {
                        failed = false;
                        throw new IllegalStateException(String.format("can't write #characteristic %s", characteristic.getUuid()));
                    }
                    return written;
                }
            }), result);
        }

        @Override
        public void onCantOffer(BluetoothGattCharacteristic characteristic) {
            throw new IllegalStateException(String.format("unexpected #characteristic write result: %s", characteristic));
        }

        public interface Callable<R> {
            R call(Writer receiver) throws InterruptedException;
        }

        public interface Writer {
            BluetoothGattCharacteristic getCharacteristic(UUID serviceUuid, UUID characteristicUuid);

            BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, byte[] value) throws InterruptedException;

            BluetoothGattCharacteristic write(BluetoothGattCharacteristic characteristic, int value) throws InterruptedException;
        }
    }

    /**
     * Runs blocking tasks on one background thread and delivers each outcome to the main looper. E
     * is what GATT callbacks push into the queue and R is the task result. Tasks run in submission
     * order, and each takes results only from this runner's queue.
     */
    public static abstract class TaskRunner<E, R> {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        protected final BlockingQueue<E> queue;

        public TaskRunner(int capacity) {
            this.queue = new ArrayBlockingQueue<>(capacity);
        }

        public abstract void onCantOffer(E element);

        /**
         * Any Exception from the task, including InterruptedException from a blocked take, goes to
         * onException. Both callbacks run on the main looper, never on the executor thread.
         */
        public void executeAsync(Callable<E, R> callable, Callback<R> callback) {
            executor.execute(() -> {
                try {
                    R result = callable.call(queue);
                    handler.post(() -> callback.onComplete(result));
                } catch (Exception e) {
                    handler.post(() -> callback.onException(e));
                }
            });
        }

        /**
         * Non-blocking: a full queue hands the element to onCantOffer instead of waiting.
         */
        public void offer(E element) {
            if (!queue.offer(element)) {
                onCantOffer(element);
            }
        }

        /**
         * shutdown lets already submitted tasks run without interrupting them, and the executor
         * rejects later executeAsync calls.
         */
        public void shutdownService() {
            if (executor != null) {
                executor.shutdown();
            }
        }

        public interface Callback<R> {
            void onComplete(R result);
            void onException(Exception e);
        }

        public interface Callable<E, R> {
            R call(BlockingQueue<E> queue) throws InterruptedException;
        }
    }
}
