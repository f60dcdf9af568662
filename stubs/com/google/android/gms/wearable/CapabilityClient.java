// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** Capabilities of the other sides as one side sees them; that side's own advertised ones. */
public class CapabilityClient {
    /** Every node here is reachable, so both filters give the same nodes. */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    public interface OnCapabilityChangedListener {
        void onCapabilityChanged(@NonNull CapabilityInfo capabilityInfo);
    }

    private final String side;

    CapabilityClient(String side) {
        this.side = side;
    }

    /** The other sides' nodes that advertise name (an empty set when none does). */
    public Task<CapabilityInfo> getCapability(@NonNull String name, int nodeFilter) {
        // The task is already complete on return and nodeFilter is ignored, while the real client
        // answers later, through the Wear OS service.
        return Tasks.forResult(InProcessDataLayer.capability(side, name));
    }

    public Task<Map<String, CapabilityInfo>> getAllCapabilities(int nodeFilter) {
        return Tasks.forResult(InProcessDataLayer.allCapabilities(side));
    }

    /** Called whenever the set of other nodes advertising name changes. */
    public Task<Void> addListener(@NonNull OnCapabilityChangedListener listener, @NonNull String name) {
        return InProcessDataLayer.addListener(side, listener, name, null, FILTER_ALL);
    }

    public Task<Boolean> removeListener(@NonNull OnCapabilityChangedListener listener) {
        return InProcessDataLayer.removeListener(side, listener, true, null);
    }

    public Task<Boolean> removeListener(@NonNull OnCapabilityChangedListener listener, @NonNull String name) {
        return InProcessDataLayer.removeListener(side, listener, true, name);
    }

    public Task<Void> addLocalCapability(@NonNull String name) {
        return InProcessDataLayer.setLocalCapability(side, name, true);
    }

    /** Here this also withdraws a capability declared in the resources (e.g. to model a watch without the app). */
    public Task<Void> removeLocalCapability(@NonNull String name) {
        return InProcessDataLayer.setLocalCapability(side, name, false);
    }
}
