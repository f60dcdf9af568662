package com.caldeto.ui.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityUtils {
    private static final String TAG = LogUtils.logTag(ActivityUtils.class);

    /**
     * Removes {@code activity} from the stack and starts a new activity of class {@code clazz}.
     * Calls the {@code onCreate} method of the new activity.
     */
    public static final void substituteActivity(Activity activity, Class<?> clazz) {
        Intent i = new Intent().setClassName(activity, clazz.getName());
        // finish() only marks the activity to close, so startActivity below still runs on it.
        activity.finish();
        activity.startActivity(i);
    }

    /**
     * Removes {@code activity} from the stack and starts a new activity using {@code intent}.
     * Calls the {@code onCreate} method of the new activity.
     */
    public static final void substituteActivity(Activity activity, Intent intent) {
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * Removes {@code activity} from the stack and starts a new activity of class {@code clazz}
     * with the extras from {@code bundle}.
     */
    public static final void substituteActivity(Activity activity, Class<?> clazz, Bundle bundle) {
        // setClassName with this context resolves the class inside the calling app's own package.
        Intent i = new Intent().setClassName(activity, clazz.getName());
        i.putExtras(bundle);
        activity.finish();
        activity.startActivity(i);
    }

    /**
     * Brings {@code clazz} in the foreground.
     */
    public static final void reorder(Activity activity, Class<?> clazz) {
        Intent i = new Intent().setClassName(activity, clazz.getName());
        // An existing instance is moved to the front rather than created again; a new one is
        // started only if none exists.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(i);
    }

    /**
     * Returns {@code true} if the activity is displayed in portrait orientation.
     *
     * @return {@code true} if the activity is displayed in portrait orientation.
     */
    public static final boolean isOrientationVertical(Activity context) {
        // Uses the whole default display, not the window. A square display returns false.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getHeight() > display.getWidth();
    }

    /**
     * Starts intent to provide help to the user, ie the {@code uri} will be loaded perhaps using
     * the right activity.
     */
    public static final void startHelpActivity(Activity context, Uri uri) {
        // Throws ActivityNotFoundException if no installed app can view the uri.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(browserIntent);
    }

    // =============================================================================================
    //    Start activity (non async)
    // =============================================================================================

    public static final void startActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent().setClassName(context, clazz.getName()));
    }

    public static final void startActivity(Activity activity, Class<?> clazz, int intentFlags) {
        Intent intent = new Intent().setClassName(activity, clazz.getName());
        intent.addFlags(intentFlags);
        activity.startActivity(intent);
    }

    public static final void startActivity(Activity context, Class<?> clazz, Bundle bundle) {
        Intent i = new Intent().setClassName(context, clazz.getName());
        i.putExtras(bundle);
        context.startActivity(i);
    }

    // =============================================================================================
    //    Start activity (async)
    // =============================================================================================

    /**
     * Starts the new activity of type {@code clazz} for the result calling {@code context}
     *
     * @param context     the calling context
     * @param clazz       the class of the new activity
     * @param bundle      the input from the caller
     * @param requestCode the requestCode also used in {@code onActivityResult}
     * @param intentFlags the activity flags to open the new activity
     */
    public static final void startActivityForResult(Activity context, Class<?> clazz, Bundle bundle, int requestCode, int intentFlags) {
        Intent i = new Intent(context, clazz);
        i.putExtras(bundle);
        i.addFlags(intentFlags);
        // A negative requestCode means onActivityResult is never called for this start.
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Starts the new activity of type {@code clazz} for the result calling {@code context}
     *
     * @param context     the calling context
     * @param clazz       the class of the new activity
     * @param requestCode the requestCode also used in {@code onActivityResult}
     * @param intentFlags the activity flags to open the new activity
     */
    public static final void startActivityForResult(Activity context, Class<?> clazz, int requestCode, int intentFlags) {
        Intent i = new Intent(context, clazz);
        i.addFlags(intentFlags);
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Starts the new activity of type {@code clazz} for the result calling {@code context}
     *
     * @param context     the calling context
     * @param clazz       the class of the new activity
     * @param bundle      the input from the caller
     * @param requestCode the requestCode also used in {@code onActivityResult}
     */
    public static final void startActivityForResult(Activity context, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent i = new Intent(context, clazz);
        i.putExtras(bundle);
        context.startActivityForResult(i, requestCode);
    }

    /**
     * Starts the new activity of type {@code clazz} for the result calling {@code context}
     *
     * @param context     the calling context
     * @param clazz       the class of the new activity
     * @param requestCode the requestCode also used in {@code onActivityResult}
     */
    public static final void startActivityForResult(Activity context, Class<?> clazz, int requestCode) {
        context.startActivityForResult(new Intent(context, clazz), requestCode);
    }


    /**
     * Recreates an activity.
     */
    public static final void restart(Activity activity) {
        // The new instance carries no extras, so anything in the original intent is not passed on.
        activity.finish();
        activity.startActivity(new Intent().setClassName(activity, activity.getClass().getName()));
    }

    /**
     * Returns a string representation of a date with the short integer format.
     * If the date is null, returns "".
     */
    public static final String localShortDate(Date aDate, Context context) {
        CharSequence pattern = context.getResources().getText(R.string.localeDateFormatShort);
        // The pattern comes from resources, so each locale can supply its own. An invalid pattern
        // throws IllegalArgumentException even when the date is null.
        DateFormat dateFormat = new SimpleDateFormat(pattern.toString());
        String result = "";
        if (null != aDate) result = dateFormat.format(aDate);
        return result;
    }

    /**
     * Returns a string representation of a date and time with the short integer format.
     * If the date is null, returns "".
     */
    public static final String localShortDateTime(Date aDate, Context context) {
        CharSequence pattern = context.getResources().getText(R.string.localeDateTimeFormatShort);
        DateFormat dateFormat = new SimpleDateFormat(pattern.toString());
        String result = "";
        if (null != aDate) result = dateFormat.format(aDate);
        return result;
    }

    public static final boolean isEnoughSpaceForMasterDetail(Activity activity) {
        // Decides by orientation alone; screen size is not considered.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Locale getDefaultLocale(Resources resources) {
        // Index 0 is the user's first-priority locale.
        return resources.getConfiguration().getLocales().get(0);
    }

    /**
     * Convert a Context into an Activity, or returns null if not possible
     */
    public static Activity unwrapActivity(Context origin) {
        Context context = origin;
        // Activity is itself a ContextWrapper, so an Activity passed in is returned at once. A
        // chain that ends without an Activity returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void restartApplication(Context context) {
        Intent mStartActivity = new Intent().setClassName(context, SubscriptionFlowActivity.class.getName());
        // CLEAR_TASK removes the existing task and needs NEW_TASK alongside it.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mStartActivity);
        // The start request must be issued before exit, because nothing after exit(0) runs.
        Runtime.getRuntime().exit(0);
    }
}
