package com.caldeto.ui.wear.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.google.android.gms.wearable.Wearable;

import java.util.Objects;

/**
 * Abstract {@link androidx.fragment.app.Fragment} class intended for fragments that interact with
 * the smartphone app. Essentially, it implements communication between the smartphone and the
 * watch.
 *
 */
public abstract class MessagingAwareFragment extends Fragment {

    private static final String TAG = MessagingAwareFragment.class.getCanonicalName();

    /**
     * setArguments writes this key and onCreateViewFinished reads it.
     */
    private static final String ARG_NODE_ID = "node_id";
    private boolean isViewCreated = false;
    /**
     * Holds only one message. A second message that arrives before the view exists replaces the
     * first.
     */
    private Pair<String, String> pendingMessageEvent;

    protected static final String APPLICATION_PATH = "/application";
    // Node on which the companion phone app is running.
    protected String nodeId;

    /**
     * Reads the node id from the arguments and processes any message that arrived before the view
     * was created. Call this method at the end of inflating the view in your subclass.
     */
    protected void onCreateViewFinished() {
        @Nullable Bundle arguments = getArguments();
        // This reads the node id from the arguments and overwrites any value updateArguments set
        // before the view was created. Without arguments, nodeId stays null and send drops every
        // message.
        nodeId = arguments != null ? arguments.getString(ARG_NODE_ID) : null;
        // Subclasses must call this only after all their views are bound. The replay below and
        // every later message go straight to doProcessMessageEvent.
        isViewCreated = true;
        // Process the message if it arrived when the view was not created yet.
        if (pendingMessageEvent != null) {
            doProcessMessageEvent(
                    Objects.requireNonNull(pendingMessageEvent.first),
                    Objects.requireNonNull(pendingMessageEvent.second)
            );
            // Cleared so the stored message is replayed once only.
            pendingMessageEvent = null;
        }
    }

    /**
     * Processes the received message. Derived classes have to implement their logic to process the
     * messages from the companion app.
     * @param path Message path.
     * @param data Data.
     */
    protected abstract void doProcessMessageEvent(String path, String data);

    /**
     * Called when the fragment arguments are updated.
     */
    protected abstract void doUpdateArguments(Bundle arguments);

    /** Called when a message arrives from the phone.
     * @param path Message path.
     * @param data Message data.
     */
    public void processMessageEvent(String path, String data) {
        // Subclass views do not exist yet, so the message is kept for onCreateViewFinished.
        if (isViewCreated)
            doProcessMessageEvent(path, data);
        else
            pendingMessageEvent = new Pair<>(path, data);
    }

    /** Sends a message to the phone node.
     * @param path Message path.
     * @param data Message data.
     */
    protected void send(String path, String data) {
        // With no known node, the message is logged and dropped, not queued.
        if (nodeId == null) {
            Log.e(TAG, "Invalid state: phone node is null");
            return;
        }
        Log.d(TAG, "Sending message to node " + nodeId + " with path " + path + " and data " + data);
        // data must not be null. It is sent as bytes in the platform default charset, which is
        // UTF-8 on Android.
        Wearable.getMessageClient(requireActivity())
                .sendMessage(nodeId, path, data.getBytes());
    }

    /**
     * Stores the nodeId in the arguments and sets them as the fragment's arguments. Typically,
     * you are setting the argument in a newly created fragment class and later using
     * {@link #updateArguments(String, Bundle)} to change the arguments.
     * @param nodeId Id of the node hosting the companion phone app.
     * @param arguments Fragment's arguments.
     */
    public void setArguments(String nodeId, Bundle arguments) {
        // This changes the caller's bundle and replaces any existing node_id entry.
        arguments.putString(ARG_NODE_ID, nodeId);
        setArguments(arguments);
    }

    /**
     * Updates the node id and alerts the fragment of its arguments update.
     * @param nodeId Id of the node hosting the companion phone app.
     * @param arguments Fragment's arguments.
     */
    public void updateArguments(String nodeId, Bundle arguments) {
        // Only the field changes. The arguments keep the earlier node id, and onCreateViewFinished
        // would read that id again.
        this.nodeId = nodeId;
        doUpdateArguments(arguments);
    }
}
