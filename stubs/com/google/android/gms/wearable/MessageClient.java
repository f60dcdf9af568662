// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** Sends messages from one side and registers that side's message listeners. */
public class MessageClient {
    /** The listener's uri path must equal the message path. */
    public static final int FILTER_LITERAL = 0;
    /** The message path must start with the listener's uri path. */
    public static final int FILTER_PREFIX = 1;

    public interface OnMessageReceivedListener {
        void onMessageReceived(@NonNull MessageEvent messageEvent);
    }

    private final String side;

    MessageClient(String side) {
        this.side = side;
    }

    /** Fails with TARGET_NODE_NOT_CONNECTED (4000) when no node has this id; else yields the request id. */
    public Task<Integer> sendMessage(@NonNull String nodeId, @NonNull String path, byte[] data) {
        return InProcessDataLayer.sendMessage(side, nodeId, path, data);
    }

    /** Receives every message sent to this side. */
    public Task<Void> addListener(@NonNull OnMessageReceivedListener listener) {
        return InProcessDataLayer.addListener(side, listener, null, null, FILTER_LITERAL);
    }

    /** Receives the messages whose source and path match uri (wear://NODE_OR_STAR/path). */
    public Task<Void> addListener(@NonNull OnMessageReceivedListener listener, @NonNull Uri uri, int filterType) {
        return InProcessDataLayer.addListener(side, listener, null, uri, filterType);
    }

    public Task<Boolean> removeListener(@NonNull OnMessageReceivedListener listener) {
        return InProcessDataLayer.removeListener(side, listener, false, null);
    }
}
