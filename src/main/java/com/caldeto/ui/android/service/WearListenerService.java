/*
 * Listens for messages from a paired Wear OS device and, when one carries the start-application
 * payload, launches SubscriptionFlowActivity in a new task.
 */
package com.caldeto.ui.android.service;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;

public class WearListenerService extends WearableListenerService
{
    private static final String START_APPLICATION = "start-application";

    @Override
    public void onMessageReceived(MessageEvent messageEvent)
    {
        // The payload bytes are decoded with the platform default charset; any other message is
        // ignored.
        if (START_APPLICATION.equals(new String(messageEvent.getData())))
        {
            Intent mainIntent = new Intent().setClassName(this, SubscriptionFlowActivity.class.getName());
            // NEW_TASK is required because a service has no activity task to start into.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            Log.d("WEAR", "#onMessageReceived: Starting application");
        }
    }
}
