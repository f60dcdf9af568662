/*
 * Detects whether the companion phone app is reachable and which state it is in, and reports each
 * change to a Listener. init registers message and capability listeners and queries which nodes
 * advertise the phone capability. A found node is sent a status request, and its reply, or a
 * timeout after WAIT_FOR_APP_STATUS_MS, moves the state machine. Only a change to a different
 * Status calls the listener; messages on other paths are forwarded unchanged. destroy unregisters
 * both listeners and stops the timer, after which node updates are ignored.
 */
package com.caldeto.ui.wear;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class WearController implements CapabilityClient.OnCapabilityChangedListener {

    private static final String TAG = WearController.class.getSimpleName();

    private static final String CAPABILITY_PHONE_APP = "caldeto_phone_app";
    /**
     * Time to wait for a status reply before falling back to the installed state.
     */
    private static final int WAIT_FOR_APP_STATUS_MS = 1000;

    interface Listener {
        void onAppInstallDetected(String nodeId);

        void onAppInstallNotFound();

        void onAppIsTracking(String nodeId);

        void onAppStarted(String nodeId);

        void onMessageEvent(String path, String data);
    }

    private enum Status {
        INITIALIZING,
        APP_NOT_INSTALLED,
        APP_INSTALLED,
        APP_STARTED,
        TRACKING
    }

    private final Context context;
    private final Listener listener;
    /**
     * Named timer thread; fallback tasks run on it rather than on the caller's thread.
     */
    private final Timer timer = new Timer(TAG);

    private String nodeId;
    /**
     * Last state reported. It starts at INITIALIZING, so the first real state always counts as a
     * change.
     */
    private Status status;
    /**
     * Fallback for the current request. At most one is kept, because each new request and each
     * known status reply cancels the old one.
     */
    private TimerTask pendingStatusUpdate;
    /**
     * Set by destroy so late capability results don't start new requests.
     */
    private boolean destroyed;

    WearController(@NonNull Context context, @NonNull Listener listener){
        this.context = context;
        this.listener = listener;
        this.nodeId = null;
        this.status = Status.INITIALIZING;
    }

    private void cancelPendingStatusUpdate() {
        if (pendingStatusUpdate != null) {
            pendingStatusUpdate.cancel();
            pendingStatusUpdate = null;
        }
    }

    /**
     * Suppresses repeated notifications: two 'tracking' replies in a row fire onAppIsTracking
     * once, because the second finds status already TRACKING.
     */
    private void checkAndSetStatus(Status newStatus, Runnable onChange) {
        if (this.status != newStatus) {
            this.status = newStatus;
            onChange.run();
        }
    }

    /**
     * Picks the first of the nodes that have this capability.
     *
     * @param nodes the set of nodes that support this capability.
     * @return the node to use for all subsequent messages, or null if there is none.
     */
    @Nullable
    private static Node pickBestNodeId(Set<Node> nodes) {
        // With several matching nodes, the choice follows the set's iteration order.
        return nodes.isEmpty() ? null : nodes.iterator().next();
    }

    /**
     * Requests the application status from the phone app node, or reports that the app is not installed.
     *
     * @param node phone app node, or null if the app was not found
     */
    private void updateAppInstallDetection(@Nullable Node node) {
        if (destroyed) {
            return;
        }
        // Cancels any earlier fallback first, so an old timeout can't overwrite the answer to this
        // request.
        cancelPendingStatusUpdate();
        if (node == null){
            Log.d(TAG, String.format("App not found on phone: capability='%s'", CAPABILITY_PHONE_APP));
            checkAndSetStatus(Status.APP_NOT_INSTALLED, listener::onAppInstallNotFound);
        }
        else {
            Log.i(TAG, String.format("Phone app installed: %s, requesting application status", node.getDisplayName()));
            this.nodeId = node.getId();
            // The returned task is not awaited; the reply comes back through messageListener on
            // /application/status.
            Wearable.getMessageClient(context).sendMessage(this.nodeId, "/application", "get-status".getBytes());
            // fall back to 'installed' if the phone app does not answer in time
            pendingStatusUpdate = new TimerTask() {
                @Override
                public void run() {
                    // Runs only when no known status reply arrived in time, because each reply
                    // cancels this task.
                    checkAndSetStatus(Status.APP_INSTALLED, () -> listener.onAppInstallDetected(nodeId));
                    pendingStatusUpdate = null;
                }
            };
            timer.schedule(pendingStatusUpdate, WAIT_FOR_APP_STATUS_MS);
        }
    }

    private final MessageClient.OnMessageReceivedListener messageListener = new MessageClient.OnMessageReceivedListener() {
        @Override
        public void onMessageReceived(@NonNull MessageEvent messageEvent) {
            String path = messageEvent.getPath();
            // Decodes the payload with the platform's default charset.
            String data = new String(messageEvent.getData());
            if ("/application/status".equals(path)) {
                Status newStatus;
                Runnable onChange;
                switch (data) {
                    case "background":
                        cancelPendingStatusUpdate();
                        newStatus = Status.APP_INSTALLED;
                        onChange = () -> listener.onAppInstallDetected(nodeId);
                        break;
                    case "tracking":
                        cancelPendingStatusUpdate();
                        newStatus = Status.TRACKING;
                        onChange = () -> listener.onAppIsTracking(nodeId);
                        break;
                    case "started":
                        cancelPendingStatusUpdate();
                        newStatus = Status.APP_STARTED;
                        onChange = () -> listener.onAppStarted(nodeId);
                        break;
                    default:
                        // Unknown values are logged and ignored, leaving status and the pending
                        // fallback untouched.
                        Log.e(TAG, String.format("Unknown status '%s'", data));
                        return;
                }
                checkAndSetStatus(newStatus, onChange);
            }
            else {
                // Every other path goes to the listener with its payload decoded as text.
                listener.onMessageEvent(path, data);
            }
        }
    };

    protected void destroy() {
        destroyed = true;
        // Removes the same two listeners that init registered.
        Wearable.getCapabilityClient(context).removeListener(this, CAPABILITY_PHONE_APP);
        Wearable.getMessageClient(context).removeListener(messageListener);
        cancelPendingStatusUpdate();
        timer.cancel();
    }

    public void init(){
        Wearable.getMessageClient(context).addListener(messageListener);
        CapabilityClient capabilityClient = Wearable.getCapabilityClient(context);
        capabilityClient.addListener(this, CAPABILITY_PHONE_APP);

        // Initial request for devices with our capability, aka, our phone app.
        capabilityClient.getCapability(CAPABILITY_PHONE_APP,CapabilityClient.FILTER_ALL).addOnCompleteListener(task ->
        {
            Node bestNodeId = null;
            if (task.isSuccessful()) {
                Log.d(TAG, "Capability request succeeded.");
                CapabilityInfo capabilityInfo = task.getResult();
                if (capabilityInfo != null) {
                    bestNodeId = pickBestNodeId(capabilityInfo.getNodes());
                }
                else {
                    Log.e(TAG, "Cannot get capability info");
                }
            }
            else {
                Log.d(TAG, "Capability request failed to return any results.");
            }
            // A failed query or missing info counts as no node, which reports the app as not
            // installed.
            updateAppInstallDetection(bestNodeId);
        });
    }

    /**
     * Called when our phone app installation status changes.
     */
    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Log.d(TAG, String.format("### onCapabilityChanged: %s", capabilityInfo));
        // Resetting to INITIALIZING makes the state that follows be reported again, even if it
        // equals the previous one.
        this.nodeId = null;
        this.status = Status.INITIALIZING;
        updateAppInstallDetection(pickBestNodeId(capabilityInfo.getNodes()));
    }

}
