/*
 * Runnable that finishes the Activity it captured at creation. Instances come only from the static
 * factory because the constructor is private.
 */
package net.zalvanor.android.entitymanager;

import android.app.Activity;

class FinishActivityRunnable implements Runnable {
    private final Activity activity;

    public static Runnable instance(Activity activity) {
        return new FinishActivityRunnable(activity);
    }

    private FinishActivityRunnable(Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
