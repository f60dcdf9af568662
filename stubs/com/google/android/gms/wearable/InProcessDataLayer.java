// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The network behind {@link Wearable}'s clients: one per process. Each side of the app is one node
 * whose id is the side's name: {@link #WATCH} for the code of com.caldeto.ui.wear, {@link #PHONE}
 * for the other com.caldeto code. A Context belongs to the side of the first app class met along
 * its ContextWrapper chain (else to its application's side), or to the side given to
 * {@link #asSide}.
 * <p>
 * A side joins when its code first asks for a client or when one of its
 * {@link WearableListenerService}s is created. It then advertises the capabilities named in the
 * app's {@code android_wear_capabilities} string-array, plus those added with addLocalCapability.
 * A side sees only the other sides' nodes and capabilities. sendMessage hands the event to the
 * listeners and live listener services of the target side. Every listener call and every task
 * result arrives on the main looper, as with the real API.
 * <p>
 * Tests: a new Application (as each Robolectric test has) starts a fresh network, as does
 * {@link #reset}; drive a side without its app through
 * {@code Wearable.getMessageClient(InProcessDataLayer.asSide(context, WATCH))}; create a
 * WearableListenerService with Robolectric.setupService to have it receive messages.
 */
public final class InProcessDataLayer {
    public static final String PHONE = "phone";
    public static final String WATCH = "watch";

    private static final String APP_PACKAGE = "com.caldeto.";
    private static final String WATCH_PACKAGE = "com.caldeto.ui.wear.";
    private static final String CAPABILITIES_RESOURCE = "android_wear_capabilities";
    private static final int TARGET_NODE_NOT_CONNECTED = 4000;

    /** Joined nodes in joining order, each with the capabilities it advertises. */
    private static final Map<String, Set<String>> nodes = new LinkedHashMap<>();
    private static final List<Registration> registrations = new ArrayList<>();
    private static int nextRequestId = 1;
    /** The application the network belongs to; another one means a new run (test). */
    private static WeakReference<Context> application = new WeakReference<>(null);
    /** Bumped by reset, so that deliveries posted before it are dropped. */
    private static volatile int generation;

    private InProcessDataLayer() {
    }

    /** Forgets all nodes, listeners and services, and drops pending deliveries. */
    public static synchronized void reset() {
        nodes.clear();
        registrations.clear();
        nextRequestId = 1;
        generation++;
    }

    /**
     * A Context that acts as the given side for the data layer, also through its
     * getApplicationContext(); everything else goes to base.
     */
    public static Context asSide(@NonNull Context base, @NonNull String side) {
        return new SideContext(base, side);
    }

    /** The side, and so the node id, that code holding this context speaks for. */
    public static String sideOf(@NonNull Context context) {
        String side = sideOfChain(context);
        if (side == null) {
            Context app = context.getApplicationContext();
            side = app != null && app != context ? sideOfChain(app) : null;
        }
        return side != null ? side : PHONE;
    }

    public static synchronized boolean isConnected(String nodeId) {
        return nodes.containsKey(nodeId);
    }

    private static String sideOfChain(Context context) {
        for (Context c = context; c != null; ) {
            if (c instanceof SideContext) {
                return ((SideContext) c).side;
            }
            String name = c.getClass().getName();
            if (name.startsWith(WATCH_PACKAGE)) {
                return WATCH;
            }
            if (name.startsWith(APP_PACKAGE)) {
                return PHONE;
            }
            Context base = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
            c = base != c ? base : null;
        }
        return null;
    }

    /** Lets the side of this context join, if it has not yet; returns the side. */
    static String join(Context context) {
        String side = sideOf(context);
        Context app = applicationOf(context);
        synchronized (InProcessDataLayer.class) {
            if (application.get() != app) {
                reset();
                application = new WeakReference<>(app);
            }
            if (!nodes.containsKey(side)) {
                Set<String> capabilities = declaredCapabilities(context);
                nodes.put(side, capabilities);
                capabilitiesChanged(side, capabilities);
            }
        }
        return side;
    }

    private static Context applicationOf(Context context) {
        Context c = context;
        while (c instanceof SideContext) {
            c = ((SideContext) c).getBaseContext();
        }
        try {
            Context app = c.getApplicationContext();
            return app != null ? app : c;
        } catch (RuntimeException e) {
            return c; // not attached to an application
        }
    }

    private static Set<String> declaredCapabilities(Context context) {
        Set<String> capabilities = new LinkedHashSet<>();
        try {
            Resources res = context.getResources();
            int id = res.getIdentifier(CAPABILITIES_RESOURCE, "array", context.getPackageName());
            if (id != 0) {
                capabilities.addAll(Arrays.asList(res.getStringArray(id)));
            }
        } catch (RuntimeException e) {
            // A context without resources advertises nothing.
        }
        return capabilities;
    }

    // ----- messages

    static Task<Integer> sendMessage(String from, String nodeId, String path, byte[] data) {
        int requestId;
        synchronized (InProcessDataLayer.class) {
            if (!nodes.containsKey(nodeId)) {
                return Tasks.forException(new ApiException(
                        new Status(TARGET_NODE_NOT_CONNECTED, "TARGET_NODE_NOT_CONNECTED")));
            }
            requestId = nextRequestId++;
        }
        MessageEvent event = new Event(requestId, path, from, data != null ? data.clone() : new byte[0]);
        post(() -> deliver(nodeId, event));
        return Tasks.forResult(requestId);
    }

    private static void deliver(String side, MessageEvent event) {
        List<Registration> targets = new ArrayList<>();
        synchronized (InProcessDataLayer.class) {
            for (Registration r : registrations) {
                if (r.side.equals(side) && r.capability == null && r.accepts(event)) {
                    targets.add(r);
                }
            }
        }
        for (Registration r : targets) {
            if (r.listener instanceof WearableListenerService) {
                ((WearableListenerService) r.listener).onMessageReceived(event);
            } else {
                ((MessageClient.OnMessageReceivedListener) r.listener).onMessageReceived(event);
            }
        }
    }

    static Task<Void> addListener(String side, Object listener, String capability, Uri uri, int filterType) {
        synchronized (InProcessDataLayer.class) {
            registrations.add(new Registration(side, listener, capability, uri, filterType));
        }
        return Tasks.forResult(null);
    }

    /** Removes the message (capability == null) or capability registrations of listener. */
    static Task<Boolean> removeListener(String side, Object listener, boolean capabilities, String capability) {
        boolean removed = false;
        synchronized (InProcessDataLayer.class) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.side.equals(side) && r.listener == listener && (r.capability != null) == capabilities
                        && (capability == null || capability.equals(r.capability))) {
                    registrations.remove(i);
                    removed = true;
                }
            }
        }
        return Tasks.forResult(removed);
    }

    static void serviceCreated(WearableListenerService service) {
        addListener(join(service), service, null, null, MessageClient.FILTER_LITERAL);
    }

    static void serviceDestroyed(WearableListenerService service) {
        removeListener(sideOf(service), service, false, null);
    }

    // ----- capabilities and nodes

    static synchronized CapabilityInfo capability(String side, String name) {
        Set<Node> holders = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> node : nodes.entrySet()) {
            if (!node.getKey().equals(side) && node.getValue().contains(name)) {
                holders.add(new SideNode(node.getKey()));
            }
        }
        return new Info(name, holders);
    }

    static synchronized Map<String, CapabilityInfo> allCapabilities(String side) {
        Set<String> names = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> node : nodes.entrySet()) {
            if (!node.getKey().equals(side)) {
                names.addAll(node.getValue());
            }
        }
        Map<String, CapabilityInfo> all = new LinkedHashMap<>();
        for (String name : names) {
            all.put(name, capability(side, name));
        }
        return all;
    }

    static synchronized Task<Void> setLocalCapability(String side, String name, boolean advertised) {
        Set<String> own = nodes.get(side);
        if (own != null && (advertised ? own.add(name) : own.remove(name))) {
            capabilitiesChanged(side, Collections.singleton(name));
        }
        return Tasks.forResult(null);
    }

    /** Tells the other sides' listeners of these capabilities what they see now. */
    private static void capabilitiesChanged(String changedSide, Set<String> names) {
        for (Registration r : registrations) {
            if (r.capability != null && !r.side.equals(changedSide) && names.contains(r.capability)) {
                CapabilityInfo info = capability(r.side, r.capability);
                post(() -> {
                    boolean registered;
                    synchronized (InProcessDataLayer.class) {
                        registered = registrations.contains(r);
                    }
                    if (registered) {
                        ((CapabilityClient.OnCapabilityChangedListener) r.listener).onCapabilityChanged(info);
                    }
                });
            }
        }
    }

    static synchronized List<Node> connectedNodes(String side) {
        List<Node> others = new ArrayList<>();
        for (String id : nodes.keySet()) {
            if (!id.equals(side)) {
                others.add(new SideNode(id));
            }
        }
        return others;
    }

    static Node localNode(String side) {
        // The local node's id is the side's name here, such as phone or watch, rather than an id
        // given to the device.
        return new SideNode(side);
    }

    private static void post(Runnable delivery) {
        int posted = generation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posted == generation) {
                delivery.run();
            }
        });
    }

    // ----- value classes

    private static final class SideContext extends ContextWrapper {
        final String side;

        SideContext(Context base, String side) {
            super(base);
            this.side = side;
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }
    }

    private static final class Registration {
        final String side;
        final Object listener;
        /** Null for message listeners and listener services. */
        final String capability;
        final Uri uri;
        final int filterType;

        Registration(String side, Object listener, String capability, Uri uri, int filterType) {
            this.side = side;
            this.listener = listener;
            this.capability = capability;
            this.uri = uri;
            this.filterType = filterType;
        }

        /** A uri like wear://STAR/path limits the source node (unless STAR) and the path. */
        boolean accepts(MessageEvent event) {
            if (uri == null) {
                return true;
            }
            String host = uri.getHost();
            if (host != null && !host.equals("*") && !host.equals(event.getSourceNodeId())) {
                return false;
            }
            String path = uri.getPath();
            if (path == null || path.isEmpty()) {
                return true;
            }
            return filterType == MessageClient.FILTER_PREFIX ? event.getPath().startsWith(path) : event.getPath().equals(path);
        }
    }

    private static final class SideNode implements Node {
        private final String id;

        SideNode(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            // The side's name with its first letter upper-cased, so watch gives Watch, rather than
            // the device name the real API reports.
            return id.isEmpty() ? id : Character.toUpperCase(id.charAt(0)) + id.substring(1);
        }

        @Override
        public boolean isNearby() {
            // Always true in this stub, while the real API gives false for a node reached only
            // through the cloud.
            return true;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Node && id.equals(((Node) o).getId());
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Node{" + getDisplayName() + ", id=" + id + "}";
        }
    }

    private static final class Info implements CapabilityInfo {
        private final String name;
        private final Set<Node> nodes;

        Info(String name, Set<Node> nodes) {
            this.name = name;
            this.nodes = Collections.unmodifiableSet(new LinkedHashSet<>(nodes));
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set<Node> getNodes() {
            return nodes;
        }

        @Override
        public String toString() {
            return "CapabilityInfo{" + name + ", " + nodes + "}";
        }
    }

    private static final class Event implements MessageEvent {
        private final int requestId;
        private final String path;
        private final String sourceNodeId;
        private final byte[] data;

        Event(int requestId, String path, String sourceNodeId, byte[] data) {
            this.requestId = requestId;
            this.path = path;
            this.sourceNodeId = sourceNodeId;
            this.data = data;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public String getSourceNodeId() {
            return sourceNodeId;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String toString() {
            return "MessageEvent{" + requestId + ", " + path + " from " + sourceNodeId + "}";
        }
    }
}
