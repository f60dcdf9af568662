// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
