// Stand-in for the wearable support library's RemoteIntent, over the in-process Wear data layer stand-in (com.google.android.gms.wearable.InProcessDataLayer).
package com.google.android.wearable.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.google.android.gms.wearable.InProcessDataLayer;

/**
 * Opens an intent "on" another node. Both sides live in this process, so a node that has joined
 * opens it through the given context (RESULT_OK); an unknown node, or an intent nothing handles,
 * gives RESULT_FAILED.
 */
public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private RemoteIntent() {
    }

    public static void startRemoteActivity(Context context, Intent intent,
                                           @Nullable ResultReceiver resultReceiver, @Nullable String nodeId) {
        int result = RESULT_FAILED;
        // The intent's action and category go unchecked here, while the real RemoteIntent throws
        // unless it is a browsable ACTION_VIEW intent with data.
        if (nodeId != null && InProcessDataLayer.isConnected(nodeId)) {
            try {
                context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                result = RESULT_OK;
            } catch (ActivityNotFoundException e) {
                // stays RESULT_FAILED
            }
        }
        if (resultReceiver != null) {
            resultReceiver.send(result, null);
        }
    }
}
