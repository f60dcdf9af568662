// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

/** One side of the app; its id is the side's name (InProcessDataLayer.PHONE or WATCH). */
public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
