/*
 * Sends the current match score to an LED scoreboard over a Bluetooth RFCOMM socket as one
 * fixed-layout text line. connect starts a thread that opens the socket and then starts a second
 * thread holding the streams; connection results, received bytes, writes and toast texts all reach
 * the UI only through the Handler as Messages. sendScoreInProgress stores the latest match and
 * snapshot and sends them at once if a link exists. When a connection is made later, that stored
 * snapshot is sent straight away. setHandler must run before connect, because both threads post to
 * the handler.
 */
package com.caldeto.ui.android.activity.tracker.menu.tableau;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.ui.util.ScoreRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothScoreSender implements BasicScoreOutput {

    private static final String TAG = BluetoothScoreSender.class.getSimpleName();

    /**
     * Service UUID passed to createRfcommSocketToServiceRecord; the scoreboard must offer a
     * service with this UUID.
     */
    private static final UUID uuid = UUID.fromString("94f39d29-7d6d-437d-973b-fba39e49d4ee");

    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Message codes: 100 connected, 90 failure with an "error" string extra, 2 toast with a
     * "toast" string extra, 0 bytes read (arg1 = count), 1 bytes written.
     */
    private Handler handler;

    private BTConnectThread btConnectThread;

    private MatchInfo matchInfo;

    /**
     * The latest values are kept so the thread that opens the connection can send them once it is
     * connected.
     */
    private MatchScoreSnapshot scoreSnapshot;

    /**
     * Each team block is set1, set2, set3, serve marker ("*" or blank), then a two-character game
     * score. Example: one set at 3-2, team 1 serving, game rendered as "15" and "0" gives "3  *15"
     * + "2    0".
     */
    public static String renderTableauScore(final MatchScoreSnapshot snapshot) {
        // T1 status
        String set1Team1 = " ";
        String set2Team1 = " ";
        String set3Team1 = " ";
        String scoreTeam1 = " 0";
        String serveTeam1 = " ";

        // T2 status
        String set1Team2 = " ";
        String set2Team2 = " ";
        String set3Team2 = " ";
        String scoreTeam2 = " 0";
        String serveTeam2 = " ";

        // With no set scores, the set fields stay blank and both scores stay " 0". If t1ServesNow
        // has no value, or(false) gives false and or(true) gives true, so neither side gets a
        // star.
        if (snapshot.setScores == null) {
            serveTeam1 = snapshot.t1ServesNow.or(false) ? "*" : " ";
            serveTeam2 = snapshot.t1ServesNow.or(true) ? " " : "*";
        }
        else {
            // The first set always shows a number, "0" when the list is empty; the second and
            // third stay blank until they exist.
            set1Team1 = snapshot.setScores.size() > 0 ? String.valueOf(snapshot.setScores.get(0).scoreT1) : "0";
            set1Team2 = snapshot.setScores.size() > 0 ? String.valueOf(snapshot.setScores.get(0).scoreT2) : "0";

            set2Team1 = snapshot.setScores.size() > 1 ? String.valueOf(snapshot.setScores.get(1).scoreT1) : " ";
            set2Team2 = snapshot.setScores.size() > 1 ? String.valueOf(snapshot.setScores.get(1).scoreT2) : " ";

            set3Team1 = snapshot.setScores.size() > 2 ? String.valueOf(snapshot.setScores.get(2).scoreT1) : " ";
            set3Team2 = snapshot.setScores.size() > 2 ? String.valueOf(snapshot.setScores.get(2).scoreT2) : " ";

            GameScoreSnapshot gameScore = snapshot.gameScore;

            // Only a game in progress shows points, padded to two characters, so "5" becomes " 5".
            if (gameScore != null && !gameScore.isComplete) {
                scoreTeam1 = ScoreRenderer.render(gameScore, true);
                scoreTeam2 = ScoreRenderer.render(snapshot.gameScore, false);

                if (scoreTeam1.length() == 1) {
                    scoreTeam1 = " " + scoreTeam1;
                }
                if (scoreTeam2.length() == 1) {
                    scoreTeam2 = " " + scoreTeam2;
                }
            }
            else if (snapshot.isMatchFinished()) {
                scoreTeam1 = "  ";
                scoreTeam2 = "  ";
            }

            // The marker is blank after the match ends and moves to the other team once a game is
            // complete; otherwise it marks the current server.
            if (snapshot.isMatchFinished()) {
                serveTeam1 = " ";
                serveTeam2 = " ";
            }
            else if (gameScore != null && gameScore.isComplete) {
                // Game is over: the serve passes to the other team
                serveTeam1 = snapshot.t1ServesNow.or(false) ? " " : "*";
                serveTeam2 = snapshot.t1ServesNow.or(true) ? "*" : " ";
            }
            else {
                serveTeam1 = snapshot.t1ServesNow.or(false) ? "*" : " ";
                serveTeam2 = snapshot.t1ServesNow.or(true) ? " " : "*";
            }

        }
        return set1Team1 + set2Team1 + set3Team1 + serveTeam1 + scoreTeam1 +
                set1Team2 + set2Team2 + set3Team2 + serveTeam2 + scoreTeam2;
    }

    @Override
    public void sendScoreInProgress(MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot) {
        this.matchInfo = matchInfo;
        this.scoreSnapshot = scoreSnapshot;

        // Only sends if the handler, a connect thread, the match and the snapshot are all present.
        sendIfActive();
    }

    /**
     * Postponed and abandoned results are not sent to the scoreboard.
     */
    @Override
    public void sendScoreMatchPostponed(MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, String reason) {
        //NOP
    }

    @Override
    public void sendScoreMatchAbandoned(MatchInfo matchInfo, MatchScoreSnapshot scoreSnapshot, String reason, MatchResult preAbandonResult) {
        //NOP
    }

    private void sendIfActive() {
        if (handler != null && btConnectThread != null && matchInfo != null && scoreSnapshot != null) {

            if (btConnectThread.btConnectedThread != null) {
                // The trailing newline ends the line for the receiver; the write runs on the
                // caller's thread.
                final String msg = renderTableauScore(scoreSnapshot) + '\n';
                Log.d(TAG, String.format("Sending scrore via Bluetooth: '%s'", msg));
                btConnectThread.btConnectedThread.write(msg.getBytes());
            }
            else
            {
                toast("Can't cast, not connected yet");
            }
        }
    }

    /**
     * Each call replaces the stored connect thread without closing the previous one.
     */
    void connect(BluetoothDevice devInfo) {
        btConnectThread = new BTConnectThread(devInfo);
        btConnectThread.start();
    }

    /**
     * Clears the reference so sendIfActive stops sending until the next connect.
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

    /**
     * Owns the socket streams once connected. Its constructor posts code 100, so the UI learns of
     * the connection before reading starts.
     */
    private class BTConnectedThread extends Thread {
        private final InputStream inputStream;
        private final OutputStream outputStream;

        public BTConnectedThread(BluetoothSocket socket) throws IOException {
            inputStream  = socket.getInputStream();
            outputStream = socket.getOutputStream();

            Message success = handler.obtainMessage(100);
            handler.sendMessage(success);
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            int bytes;

            // Reads until the stream throws, for example after the socket is closed. Each chunk is
            // posted with its byte count; the same buffer array is passed every time.
            while (true) {
                try {
                    bytes = inputStream.read(buffer);
                    handler.obtainMessage(0, bytes, -1, buffer).sendToTarget();
                } catch (IOException e) {
                    Log.d(TAG, "Input stream was disconnected", e);
                    break;
                }
            }
        }

        /**
         * A failed write is logged and turned into a toast; no exception reaches the caller.
         */
        public void write(byte[] bytes) {
            try {
                outputStream.write(bytes);
                handler.obtainMessage(1, -1, -1, bytes).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "Couldn't send data to LED scoreboard", e);
                BluetoothScoreSender.this.toast("Couldn't send data to LED scoreboard");
            }
        }
    }

    private class BTConnectThread extends Thread {
        private final BluetoothSocket socket;

        BTConnectedThread btConnectedThread;

        /**
         * If the socket cannot be created, the field stays null and run reports the failure
         * through code 90.
         */
        public BTConnectThread(BluetoothDevice device) {
            BluetoothSocket tmp = null;

            try {
                tmp = device.createRfcommSocketToServiceRecord(uuid);
            } catch (IOException e) {
                Log.e(TAG, "Socket's create() method failed", e);
            }
            socket = tmp;
        }

        @Override
        public void run() {

            // Discovery is cancelled before connecting because an active scan slows down RFCOMM
            // connections.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }

            try {
                if (socket == null) throw new IOException("Socket was not created");
                socket.connect();
            } catch (IOException connectException) {
                Log.e(TAG, "Could not connect", connectException);

                // The socket is closed on failure so the channel is released before the error is
                // posted.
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

            Log.d(TAG, "Connected to LED scoreboard");

            try {
                // btConnectedThread is set before sendIfActive, so the stored snapshot goes out
                // right after connecting.
                btConnectedThread = new BTConnectedThread(socket);
                btConnectedThread.start();
                sendIfActive();
            }
            catch (IOException connectException) {
                Log.e(TAG, "Couldn't open stream", connectException);

                Message msg = handler.obtainMessage(90);
                Bundle bundle = new Bundle();
                bundle.putString("error", "Couldn't open stream");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        /**
         * Closing the socket makes the read loop's pending read throw, which ends that thread.
         */
        public void disconnect() {
            try {
                socket.close();
                btConnectedThread = null;
                BluetoothScoreSender.this.toast("Disconnected");
            } catch (IOException e) {
                Log.e(TAG, "Could not close the client socket", e);
            }
        }
    }

    /**
     * Posts text under the "toast" key with code 2 for the UI thread to display.
     */
    private void toast(String text) {
        Message msg = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putString("toast", text);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
