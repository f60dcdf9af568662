/*
 * Sends rendered match scores as text lines over a Bluetooth RFCOMM socket to a remote scoreboard
 * and reports progress to a UI Handler. connect starts a BTConnectThread, which opens the socket
 * off the caller's thread. On success it creates a BTConnectedThread that owns the streams,
 * listens for incoming bytes and writes outgoing scores. sendScoreInProgress stores the latest
 * match, snapshot and serve flag and sends them at once if a link is up. The connect thread also
 * sends the stored score right after connecting, so a score set earlier still goes out. setHandler
 * must be called before connect or disconnect, because the threads and toast post to the handler
 * without a null check.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.ui.util.ScoreRendererRemoteHardware;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothScoreSender implements BasicScoreOutput {
    private static final String TAG = BluetoothScoreSender.class.getSimpleName();

    /**
     * Fixed service record UUID that the remote device must advertise for
     * createRfcommSocketToServiceRecord to reach it.
     */
    private static final UUID uuid = UUID.fromString("94f39d29-7d6d-437d-973b-fba39e49d4ee");

    @SuppressLint("MissingPermission")
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BTConnectThread btConnectThread;
    private Handler handler;
    private MatchInfo matchInfo;
    private MatchScoreSnapshot scoreSnapshot;
    /**
     * Boxed, so it may hold null; it is passed unchanged to the renderer along with the snapshot.
     */
    private Boolean t1Serves;

    /**
     * Sends only once a handler, connect thread, match and snapshot all exist; while the socket is
     * still connecting (no BTConnectedThread yet) it posts a toast instead. Called both when a new
     * score arrives and from the connect thread right after connecting.
     */
    private void sendIfActive() {
        if (handler != null && btConnectThread != null && matchInfo != null && scoreSnapshot != null) {
            if (btConnectThread.btConnectedThread != null) {
                // The trailing newline ends each score, so successive updates arrive as separate
                // lines.
                String score = ScoreRendererRemoteHardware.render(scoreSnapshot, t1Serves) + "\n";
                Log.d(TAG, String.format("Sending score via Bluetooth: '%s'", score));
                btConnectThread.btConnectedThread.write(score.getBytes());
            } else {
                toast("Can't cast, not connected yet");
            }
        }
    }

    @SuppressLint("MissingPermission")
    void connect(BluetoothDevice bluetoothDevice) {
        // Each call creates a new thread and replaces the reference; connecting happens in run, so
        // this returns at once.
        btConnectThread = new BTConnectThread(bluetoothDevice);
        btConnectThread.start();
    }

    /**
     * Closes the socket through the connect thread and drops the reference, so sendIfActive stops
     * sending; does nothing if connect was never called.
     */
    void disconnect() {
        if (btConnectThread != null) {
            btConnectThread.disconnect();
            btConnectThread = null;
            toast("Disconnected");
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void sendScoreInProgress(MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, Boolean t1Serves) {
        // Stored even when not connected so the connect thread can send the latest score once the
        // link comes up.
        this.matchInfo = matchInfo;
        this.scoreSnapshot = scoreSnapshot;
        this.t1Serves = t1Serves;
        sendIfActive();
    }

    @Override
    public void sendScoreMatchAbandoned(MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, String message, MatchResult matchResult) {

    }

    @Override
    public void sendScoreMatchPostponed(MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, String message) {

    }

    /**
     * Opens the socket on its own thread because connect blocks; each failure is reported to the
     * handler as message 90 with an "error" string in its bundle.
     */
    private class BTConnectThread extends Thread {
        private final BluetoothSocket socket;
        BTConnectedThread btConnectedThread;

        @SuppressLint("MissingPermission")
        public BTConnectThread(BluetoothDevice device) {
            // If socket creation fails the field ends up null, and run then takes the failure
            // path.
            BluetoothSocket tmp = null;
            try {
                tmp = device.createRfcommSocketToServiceRecord(uuid);
            } catch (IOException e) {
                Log.e(TAG, "Socket's create() method failed", e);
            }
            socket = tmp;
        }

        public void run() {
            // Discovery is cancelled first since an ongoing scan slows a connection attempt.
            if (bluetoothAdapter.isDiscovering()) bluetoothAdapter.cancelDiscovery();
            try {
                // Connect to the remote device through the socket. This call blocks
                // until it succeeds or throws an exception.
                if (socket == null) throw new IOException("Socket was not created");
                socket.connect();
            } catch (IOException connectException) {
                // Unable to connect; close the socket and return.
                Log.e(TAG, "Could not connect", connectException);
                try {
                    if (socket != null) socket.close();
                } catch (IOException closeException) {
                    Log.e(TAG, "Could not close the client socket", closeException);
                }
                Message msg = handler.obtainMessage(90);
                Bundle bundle = new Bundle();
                bundle.putString("error", "Couldn't connect to LED scoreboard");
                msg.setData(bundle);
                handler.sendMessage(msg);
                return;
            }
            // The connection attempt succeeded. Perform work associated with
            // the connection in a separate thread.
            Log.d(TAG, "Connected to LED scoreboard");
            try {
                // The constructor takes the streams and posts message 100; once this field is set,
                // sendIfActive writes instead of toasting.
                btConnectedThread = new BTConnectedThread(socket);
                btConnectedThread.start();
                // Pushes any score that was stored while the connection was being made.
                sendIfActive();
            } catch (IOException connectException) {
                // Unable to open the stream.
                Log.e(TAG, "Couldn't open stream", connectException);
                Message msg = handler.obtainMessage(90);
                Bundle bundle = new Bundle();
                bundle.putString("error", "Couldn't open stream");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        // Closes the client socket.
        public void disconnect() {
            try {
                // Closing the socket also makes the reader thread's blocking read throw, which
                // ends its loop.
                socket.close();
                btConnectedThread = null;
                toast("Disconnected");
            } catch (IOException e) {
                Log.e(TAG, "Could not close the client socket", e);
            }
        }
    }

    /**
     * Owns the socket's streams: run reads incoming bytes until the stream fails, and write sends
     * score bytes on the caller's thread.
     */
    private class BTConnectedThread extends Thread {
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;

        public BTConnectedThread(BluetoothSocket socket) throws IOException {
            mmInStream = socket.getInputStream();
            mmOutStream = socket.getOutputStream();
            Message successMsg = handler.obtainMessage(100);
            handler.sendMessage(successMsg);
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];  // buffer store for the stream
            int numBytes; // bytes returned from read()

            // Keep listening to the InputStream until an exception occurs.
            while (true) {
                // Each read is forwarded as message 0 with the byte count in arg1 and the same
                // buffer array as obj; a read error ends the thread.
                try {
                    // Read from the InputStream.
                    numBytes = mmInStream.read(buffer);
                    // Send the obtained bytes to the handler.
                    Message readMsg = handler.obtainMessage(0, numBytes, -1, buffer);
                    readMsg.sendToTarget();
                } catch (IOException e) {
                    Log.d(TAG, "Input stream was disconnected", e);
                    break;
                }
            }
        }

        public void write(byte[] bytes) {
            try {
                // A successful write is echoed as message 1 with the bytes as obj; a failed write
                // only logs and toasts, leaving the link open.
                mmOutStream.write(bytes);
                // Share the sent message with the handler.
                Message writtenMsg = handler.obtainMessage(1, -1, -1, bytes);
                writtenMsg.sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "Couldn't send data to LED scoreboard", e);

                // Send a failure message back to the handler.
                toast("Couldn't send data to LED scoreboard");
            }
        }
    }

    /**
     * Posts message 2 with the text under "toast"; requires a non-null handler.
     */
    private void toast(String text) {
        Message msg = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putString("toast", text);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
