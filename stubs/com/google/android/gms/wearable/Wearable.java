// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Hands out clients bound to the side (node) of the given context; see {@link InProcessDataLayer}.
 * Asking for a client lets that side join the in-process network.
 */
public class Wearable {
    private Wearable() {
    }

    public static MessageClient getMessageClient(@NonNull Context context) {
        return new MessageClient(InProcessDataLayer.join(context));
    }

    public static CapabilityClient getCapabilityClient(@NonNull Context context) {
        return new CapabilityClient(InProcessDataLayer.join(context));
    }

    public static NodeClient getNodeClient(@NonNull Context context) {
        return new NodeClient(InProcessDataLayer.join(context));
    }
}
