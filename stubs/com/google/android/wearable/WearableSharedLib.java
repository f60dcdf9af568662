// Stand-in for the Wear OS shared library (com.google.android.wearable) that a watch provides to its apps; androidx.wear.ambient and androidx.wear.input check for it.
package com.google.android.wearable;

public final class WearableSharedLib {
    private WearableSharedLib() {
    }

    /** The first shared library version, the one androidx.wear.input needs to ask for buttons. */
    public static int version() {
        return 1;
    }
}
