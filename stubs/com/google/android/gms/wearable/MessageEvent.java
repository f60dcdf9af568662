// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

public interface MessageEvent {
    int getRequestId();

    String getPath();

    String getSourceNodeId();

    byte[] getData();
}
