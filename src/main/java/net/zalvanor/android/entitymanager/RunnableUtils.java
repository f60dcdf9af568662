package net.zalvanor.android.entitymanager;

import android.app.Activity;

public final class RunnableUtils {
    /**
     * A null runnable is ignored instead of throwing.
     */
    public static void run(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    /**
     * Returns a runnable that finishes the specified activity
     *
     * @param activity  activity to be terminated
     * @return          runnable to finish the activity
     */
    public static Runnable getFinishActivityRunnable(Activity activity) {
        return FinishActivityRunnable.instance(activity);
    }
}
