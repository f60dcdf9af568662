/*
 * Bridges a phone-side match tracker to paired Wear OS watches through the Google Play services
 * Wearable APIs. It learns which nodes run the watch app from a capability query and change
 * callbacks, binds to TrackingService to get a score input, turns watch messages into score
 * commands, and pushes status, team names and rendered scores back as messages. A tracker menu
 * passed to startTracking receives install and enable hints, and the process lifecycle triggers
 * status pushes. Call initialize before use; anything sent before the first capability result
 * arrives is only logged. Per-node connection times feed analytics connect and disconnect events.
 */
package com.caldeto.ui.android.activity.tracker;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.remote.BasicScoreInput;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.util.ScoreRendererRemoteHardware;
import com.caldeto.ui.util.TeamRenderer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.zalvanor.common.StringPair;

public class WearableController implements CapabilityClient.OnCapabilityChangedListener, BasicScoreOutput {
    private static final String TAG = "WearableController";
    /**
     * Null until the first capability result or change callback; while null, send and
     * sendScoreInProgress transmit nothing and the menu shows the waiting state.
     */
    private Set<Node> nodesWithApp;
    /**
     * Every node the node client reports, with or without the app; only its size is compared
     * against nodesWithApp.
     */
    private List<Node> allConnectedNodes;

    /**
     * Capability name used both for the change listener and for the one-off query, so both report
     * the same kind of node set.
     */
    private static final String WEAR_APP = "caldeto_wear_app";

    private final Context appContext;
    private BasicScoreInput input;

    private boolean isInitialized = false;

    /**
     * Keyed by node id; entries are created when a node gains the capability and removed when it
     * loses it, so messages from nodes outside this map are never counted.
     */
    private final ConcurrentHashMap<String, ConnectionInfo> connections = new ConcurrentHashMap<>();

    /**
     * Holds one node's display name and the moment it was first heard from; instances are
     * immutable, so a state change replaces the map entry.
     */
    public static class ConnectionInfo {
        public final String name;
        private final long time;
        private ConnectionInfo(String name, long time) {
            this.name = name;
            this.time = time;
        }

        /**
         * The -1 time given by create marks a node that is known but has not yet sent a message.
         */
        public boolean isConnected() {
            return time > 0;
        }

        /**
         * Whole seconds since the connect stamp, or 0 when never connected; for example a stamp of
         * 1000 ms and endTime 91000 ms gives 90000 / 1000 = 90.
         */
        public int getLifetimeSeconds(long endTime) {
            int r  = 0;
            if (isConnected()) {
                r = (int) (endTime - this.time) / 1000;
            }
            return r;
        }

        /**
         * Returns a new instance stamped with the current time rather than changing this one.
         */
        public ConnectionInfo asConnected() {
            return new ConnectionInfo(name, System.currentTimeMillis());
        }

        public static ConnectionInfo create(String displayName) {
            return new ConnectionInfo(displayName, -1L);
        }
    }

    /**
     * Stops repeated calls from binding to TrackingService more than once; cleared on disconnect
     * so the next call binds again.
     */
    private boolean isConnectRequested = false;

    /**
     * Called from initialize, onStart, send and sendScoreInProgress, so a dropped service binding
     * is retried on the next outgoing message.
     */
    private void connectIfRequired() {
        if (! isConnectRequested){
            isConnectRequested = true;
            Log.d(TAG, "#connectIfRequired: connecting to TrackingService");
            TrackingService.connect(appContext, new TrackingService.Listener() {
                @Override
                public void onConnect(TrackingService service) {
                    Log.i(TAG, "#connectIfRequired: TrackingService connected");
                    // Registering as an output lets the service call sendScoreInProgress and the
                    // other BasicScoreOutput methods on this controller.
                    service.addOutput(WearableController.this);
                    input = service.getBasicScoreInput();
                    sendStatus();
                }

                @Override
                public void onDisconnect(TrackingService service) {
                    Log.i(TAG, "#connectIfRequired: TrackingService disconnected");
                    service.removeOutput(WearableController.this);
                    // Status is pushed before input is cleared and the flag reset; sendStatus does
                    // not read input.
                    sendStatus();
                    input = null;
                    isConnectRequested = false;
                }
            });
        }
    }

    /**
     * Set by the members injector after construction; registerNode and updateConnections call it,
     * so it must be set before any watch message or capability change arrives.
     */
    @Inject AnalyticsService analyticsService;

    /**
     * Keeps only the application context, not the possibly shorter-lived context passed in.
     */
    public WearableController(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call does work. The capability query and the node query below both complete
     * asynchronously, and verifyNodesAndUpdateUI shows a real state only once both results are
     * present.
     */
    public void initialize() {
        if (isInitialized) {
            return;
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        connectIfRequired();
        Wearable.getCapabilityClient(appContext).addListener(this, WEAR_APP);
        // FILTER_LITERAL matches only the exact path /application from any node, so get-status
        // requests arrive here even when no match is being tracked.
        Wearable.getMessageClient(appContext).addListener(appControlListener, Uri.parse("wear://*/application"), MessageClient.FILTER_LITERAL);

        Task<CapabilityInfo> task = Wearable.getCapabilityClient(appContext).getCapability(WEAR_APP, CapabilityClient.FILTER_ALL);

        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                CapabilityInfo capabilityInfo = task1.getResult();
                // This result may arrive after onCapabilityChanged has already set the field;
                // whichever runs last wins.
                nodesWithApp = capabilityInfo.getNodes();
                Log.d(TAG, String.format("#initialize: Capable Nodes: %s", nodesWithApp));
                updateConnections(nodesWithApp);
                verifyNodesAndUpdateUI();
                sendStatus();
            } else {
                Log.w(TAG, "#initialize: Capability request failed to return any results.");
            }
        });

        findAllWearDevices();

        isInitialized = true;
        Log.d(TAG, "#initialize: Initialized");
    }

    /**
     * Uses the process-wide lifecycle, so the reported status reflects whether the app as a whole
     * is in the foreground.
     */
    private final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // Returning to the foreground re-binds if the service disconnected meanwhile.
            connectIfRequired();
        }
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            sendStatus();
        }
        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            sendStatus();
        }
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            sendStatus();
        }
    };

    /**
     * Undoes the listeners and observer added in initialize; the score listener is removed only by
     * stopTracking.
     */
    public void destroy() {
        Wearable.getCapabilityClient(appContext).removeListener(this, WEAR_APP);
        Wearable.getMessageClient(appContext).removeListener(appControlListener);

        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);

        Log.d(TAG, "#destroy: Destroyed");
    }

    private final MessageClient.OnMessageReceivedListener appControlListener = event -> {
        /* A node has sent a /application command */
        registerNode(event.getSourceNodeId());
        // Payload bytes are decoded with the platform default charset; text other than get-status
        // is ignored, though the sender has already been registered.
        String message = new String(event.getData());
        // The reply goes to every node with the app, not just the one that asked.
        if ("get-status".equals(message)) {
            sendStatus();
        }
    };


    /**
     * Does nothing unless tracking; fragMenu is cleared before sendStatus so watches receive a
     * non-tracking state.
     */
    public void stopTracking() {
        if (fragMenu != null) {
            fragMenu = null;
            sendStatus();
            Wearable.getMessageClient(appContext).removeListener(scoreListener);
        }
    }

    private TrackerMenuUI fragMenu;

    /**
     * The menu is stored first because verifyNodesAndUpdateUI updates only a non-null menu and
     * sendStatus reports "tracking" only while it is set.
     */
    public void startTracking(TrackerMenuUI fragment) {
        this.fragMenu = fragment;

        verifyNodesAndUpdateUI();
        sendStatus();

        // Score commands are listened for only between startTracking and stopTracking.
        Wearable.getMessageClient(appContext).addListener(scoreListener,  Uri.parse("wear://*/score/command"), MessageClient.FILTER_LITERAL);
    }


    /* path format: "/application/status" */

    private void sendStatus() {
        /* send the status of the watch ui  'tracking', 'started', 'background' */
        send("/application/status", (
                fragMenu != null ? "tracking" :
                        ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) ? "started" :
                                "background"
        ).getBytes());
    }

    /**
     * Marks a node as connected the first time it sends any message and reports that once to
     * analytics; later messages leave the stamp unchanged.
     */
    private void registerNode(String sourceNodeId) {
        AtomicReference<String> freshConnection = new AtomicReference<>("");
        // computeIfPresent updates the entry atomically and skips ids not in the map, so a message
        // from a node without the capability changes nothing.
        connections.computeIfPresent(sourceNodeId, (s, connectionInfo) -> {
            if (! connectionInfo.isConnected()) {
                // The name is captured here so the analytics call runs outside the map update.
                freshConnection.set(connectionInfo.name);
                return connectionInfo.asConnected();
            } else {
                return connectionInfo;
            }
        });
        if (! freshConnection.get().isEmpty()) {
            Log.d(TAG, String.format("#analyticsService: connected '%s'", freshConnection.get()));
            analyticsService.wearableConnect(freshConnection.get());
        }
    }

    private final MessageClient.OnMessageReceivedListener scoreListener =  new MessageClient.OnMessageReceivedListener() {
        @Override
        public void onMessageReceived(MessageEvent messageEvent) {
            registerNode(messageEvent.getSourceNodeId());
            String message = new String(messageEvent.getData());

            Log.d(TAG, String.format("#onMessageReceived: Message received: %s, current input %s: ", message, input));
            // Commands are dropped while TrackingService is not bound.
            if (input != null) {
                // t1_won, t2_won and undo_point map to score input calls; any other text is only
                // logged.
                switch (message) {
                    case "t1_won": {
                        input.scorePointForTeam1();
                        return;
                    }
                    case "t2_won": {
                        input.scorePointForTeam2();
                        return;
                    }
                    case "undo_point" : {
                        input.undoLastPointInBasicMode();
                        break;
                    }
                    default: {

                        Log.d(TAG, String.format("#onMessageReceived: Unsupported command: '%s'", message));
                    }
                }
            }
        }
    };

    /**
     * Delivers the same payload to each capable node; sendMessage tasks are not awaited, so a
     * failed delivery goes unnoticed here.
     */
    private void send(String path, final byte[] payload) {
        if (nodesWithApp != null) {
            Log.d(TAG, String.format("#send: Sending %s: %s", path, new String(payload)));
            // Re-binds to TrackingService if needed, so outgoing traffic also restores the score
            // input.
            connectIfRequired();
            for (Node n : nodesWithApp) {
                Wearable.getMessageClient(appContext).sendMessage(n.getId(), path, payload);
            }
        } else {
            Log.d(TAG, String.format("#send: was about to sending %s: %s", path, new String(payload)));
        }
    }
    @Override
    public void onCapabilityChanged(@NonNull CapabilityInfo capabilityInfo) {
        Log.d(TAG, String.format("#onCapabilityChanged: %s", capabilityInfo));
        // Replaces the whole node set with the current capability holders.
        nodesWithApp = capabilityInfo.getNodes();
        updateConnections(nodesWithApp);
        // The node query completes later and calls verifyNodesAndUpdateUI again, so the menu may
        // be updated twice.
        findAllWearDevices();
        verifyNodesAndUpdateUI();
    }

    /**
     * Reconciles the map with the given capable nodes: new ids get an unconnected entry, and ids
     * no longer present are removed and, if they had connected, reported to analytics with their
     * lifetime.
     */
    private void updateConnections(Set<Node> nodesWithApp) {
        long now = System.currentTimeMillis();
        // A live view of the map's keys, so it also sees ids added in the loop below; those are in
        // connectedIds and get subtracted again when dead ids are computed.
        Set<String> existingConnectionIds = connections.keySet();
        Map<String, Node> connectedIds = nodesWithApp.stream().collect(Collectors.toMap(Node::getId, n->n));
        Set<String> newConnectionIds = new HashSet<>(connectedIds.keySet());
        newConnectionIds.removeAll(existingConnectionIds);
        for (String id: newConnectionIds) {
            connections.put(id, ConnectionInfo.create(Objects.requireNonNull(connectedIds.get(id)).getDisplayName()));
        }

        Set<String> deadConnectionIds = new HashSet<>(existingConnectionIds);
        deadConnectionIds.removeAll(connectedIds.keySet());
        for (String id: deadConnectionIds) {
            // Each dead id was copied from the map's keys just above.
            ConnectionInfo info = connections.remove(id);
            if (info.isConnected()) {
                // For example a node stamped connected 90 s before now is reported with 90.
                Log.d(TAG, String.format("#analyticsService: disconnected '%s' (%ds)", info.name, info.getLifetimeSeconds(now)));
                analyticsService.wearableDisconnect(info.name, info.getLifetimeSeconds(now));
            }
        }
    }

    /**
     * Asks for every connected node regardless of the app; on failure the previous list is kept,
     * and the UI is refreshed in both cases.
     */
    private void findAllWearDevices() {
        Wearable.getNodeClient(appContext).getConnectedNodes().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                allConnectedNodes = task.getResult();
            } else {
                Log.w(TAG, "#findAllWearDevices: Node request failed to return any results.");
            }
            verifyNodesAndUpdateUI();
        });
    }


    /**
     * Picks the first matching case below and sets the menu's enable and install flags; does
     * nothing while no menu is tracking.
     */
    private void verifyNodesAndUpdateUI() {
        /* 4 cases:
            1. List<Node> connectedNodes was empty, no nodes are paired
            2. List<Node> was not empty, but nodesWithApp was empty,
                    no nodes have the correct capabilities
            3. Some of the nodes had the capability but not all
            4. All the nodes had the capability
         */
        String message;
        if (fragMenu != null) {
            if (nodesWithApp == null || allConnectedNodes == null) {
                message = "Waiting on Results for both connected nodes and nodes with app";

                fragMenu.refreshWearEnabled(false);
                fragMenu.refreshInstallWearApp(false);
            } else if (allConnectedNodes.isEmpty()) {
                message = "You have no Wear devices linked to your phone at this time.";

                fragMenu.refreshWearEnabled(false);
                fragMenu.refreshInstallWearApp(false);
            } else if (nodesWithApp.isEmpty()) {
                message = "You are missing the Wear app on all your Wear Devices, please click on the button below to install it on those device(s).";

                fragMenu.refreshWearEnabled(false);
                fragMenu.refreshInstallWearApp(true);
            } else if (nodesWithApp.size() < allConnectedNodes.size()) {
                message =  String.format("Wear app installed on SOME your device(s) (%s)", nodesWithApp);

                fragMenu.refreshWearEnabled(true);
                fragMenu.refreshInstallWearApp(true);
            } else {
                message =  String.format("Wear app installed on ALL your devices (%s)", nodesWithApp);

                fragMenu.refreshWearEnabled(true);
                fragMenu.refreshInstallWearApp(false);
            }
            Log.d(TAG, String.format("#verifyNodesAndUpdateUI: %s", message));
        }
    }

    /**
     * Called by TrackingService as an output; team names are re-sent to every capable node with
     * each score update, then the rendered score goes out through send.
     */
    @Override
    public void sendScoreInProgress(MatchInfo mi, MatchScoreSnapshot ms, Boolean showScorePerSet, boolean scoredByT1, boolean scoredByT2) {
        if (nodesWithApp != null) {
            connectIfRequired();
            StringPair teamFirstNames = TeamRenderer.teamFirstNames(mi);
            /* Names longer than 8 chars are replaced by initials */
            String t1 = teamFirstNames.first.length() <= 8 ?  teamFirstNames.first : TeamRenderer.initials(mi.t1, mi.single, "NN");
            // The same eight-character limit applies to the second team: an eight-letter name is
            // kept, a nine-letter one becomes initials.
            String t2 = teamFirstNames.second.length() <= 8 ?  teamFirstNames.second : TeamRenderer.initials(mi.t2, mi.single, "NN");
            for (Node n : nodesWithApp) {
                Wearable.getMessageClient(appContext).sendMessage(n.getId(), "/t1name", t1.getBytes());
                Wearable.getMessageClient(appContext).sendMessage(n.getId(), "/t2name", t2.getBytes());
            }
        }
        // Sent even when nodesWithApp is null, in which case send only logs it.
        send("/score/current",  ScoreRendererRemoteHardware.render(ms, showScorePerSet).getBytes());
    }

    /**
     * Abandoning a match ends tracking so watches leave the tracking state.
     */
    @Override
    public void sendScoreMatchAbandoned(MatchInfo mi, MatchScoreSnapshot ms, String reason, MatchResult result) {
        stopTracking();
    }

    @Override
    public void sendScoreMatchPostponed(MatchInfo mi, MatchScoreSnapshot ms, String reason) {
        // Postponing ends tracking the same way.
        stopTracking();
    }

    @Override
    public void animateScoreIncrement(MatchScoreSnapshot ms) {
    }

}
