// Stand-in for the Wear data layer (play-services-wearable), carrying messages and capabilities between the phone and the watch code in one process.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

/**
 * While alive (onCreate to onDestroy), receives on the main looper every message sent to its
 * side, the way Play services binds the real one. Nothing here starts it: the app's process or a
 * test (Robolectric.setupService) creates it.
 */
public abstract class WearableListenerService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        InProcessDataLayer.serviceCreated(this);
    }

    @Override
    public void onDestroy() {
        InProcessDataLayer.serviceDestroyed(this);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Always null here; the real service returns a binder when Play services binds it.
        return null;
    }

    public void onMessageReceived(@NonNull MessageEvent messageEvent) {
    }
}
