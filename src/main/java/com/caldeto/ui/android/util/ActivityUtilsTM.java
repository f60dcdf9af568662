/*
 * Adds app-specific static helpers on top of ActivityUtils: recoloring score HTML to the theme's
 * primary text color and opening a feedback email chooser. It also restarts an activity when the
 * stored theme or language preference differs from the one it was built with. The remaining
 * helpers cover fragments, permission checks, context unwrapping and PendingIntent flags. None of
 * it keeps state; the preference checks read the default SharedPreferences.
 */
package com.caldeto.ui.android.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldeto.ui.android.R;

public class ActivityUtilsTM extends ActivityUtils {
    private static final String TAG = LogUtils.logTag(ActivityUtilsTM.class);
    /**
     * The literal that cachedScore searches for in score HTML; replaceAll treats it as a regex,
     * which still matches it literally because it has no special characters.
     */
    private static final String WIN_COLOR = "#ffffff";

    public static Spanned cachedScore(String score, String colorPrimary) {
        // The match is case-sensitive, so the same color written in uppercase is left as is;
        // themeWinnerColor returns colorPrimary in the same lowercase #rrggbb form.
        return Html.fromHtml(score.replaceAll(WIN_COLOR, colorPrimary));
    }

    public static String themeWinnerColor(Resources.Theme theme) {
        TypedArray colors = theme.obtainStyledAttributes(new int[]{
                android.R.attr.textColorPrimary,
        });

        // The second argument is the fallback used when the theme doesn't resolve the attribute;
        // recycle comes after the read because the TypedArray goes back to a pool.
        int color = colors.getColor(0, 0xFF0000);
        // Example: 0xFF202124 masked to 0x202124 formats as "#202124", and %06x pads short values,
        // so 0xFF0000FF gives "#0000ff".
        colors.recycle();
        // drops the alpha channel
        return String.format("#%06x", color & 0xFFFFFF);
    }

    /**
     * Brings up a feedback edition screen.
     *
     * @param context the context for the email call.
     */
    public static void contactDevelopers(Activity context) {
        String addresses[];

        // ACTION_SEND with a recipient, subject and text/html type, wrapped in createChooser so
        // the user picks the app each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        addresses = new String[]{"App Support <support@support.example>"};

        intent.putExtra(Intent.EXTRA_EMAIL, addresses); // recipient
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.prefFeedbackEmailSubject));
        intent.setType("text/html");
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedEmailTitle)));
    }

    /**
     * Returns the stored theme; restarts the activity if it differs from {@code currentTheme}.
     */
    public static String checkThemePreferenceChanged(Activity context, String currentTheme) {
        // Preference key comes from R.string.prefTheme, defaulting to "light"; a null currentTheme
        // never restarts, so a first call only learns the stored value.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String theme = pref.getString(context.getString(R.string.prefTheme), "light");

        if (null != currentTheme && !currentTheme.equals(theme)) {
            Log.d(TAG, "#checkThemePreferenceChanged: Restarting activity due to theme change");
            // restart finishes this activity and relaunches the same class; the theme is still
            // returned, so the caller keeps running while the activity is being replaced.
            restart(context);
        }
        return theme;
    }

    /**
     * Returns the stored language; restarts the activity if it differs from {@code currentLanguage}.
     */
    public static String checkLanguagePreferenceChanged(Activity context, String currentLanguage) {
        // Same pattern as checkThemePreferenceChanged, with key R.string.prefLanguage and default
        // "en".
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String language = pref.getString(context.getString(R.string.prefLanguage), "en");

        if (null != currentLanguage && !currentLanguage.equals(language)) {
            Log.d(TAG, "#checkLanguagePreferenceChanged: Restarting activity due to language change");
            restart(context);
        }
        return language;
    }

    // =============================================================================================
    //   Fragments
    // =============================================================================================

    public static final void startDialogFragment(FragmentActivity activity, String tag, DialogFragment fragment) {
        // The tag is what removeFragmentByTag later uses to find this dialog.
        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    public static final FragmentTransaction removeFragmentByTag(FragmentManager fm, FragmentTransaction ft, String tag) {
        // Only stages changes on ft, and the caller must commit it; addToBackStack runs even when
        // no fragment has the tag, so the back stack gets an entry either way.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (null != fragment) ft.remove(fragment);
        ft.addToBackStack(null);
        return ft;
    }

    // =====

    /**
     * @param permission from {@code Manifest.permission}
     */
    public static boolean hasPermission(Context context, String permission) {
        // ContextCompat gives the same check on every API level, returning true only for
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Warning: use with care, as it discards the context type.
     */
    public static Activity unwrap(Context context) {
        // Walks base contexts until it reaches an Activity or a non-wrapper; unlike
        // unwrapActivity, a chain ending in a non-Activity makes the cast throw
        // ClassCastException, and a null context returns null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        return (Activity) context;
    }

    public static int getPendingIntentImmutableFlags(int flags) {
        // Adds FLAG_IMMUTABLE to the given flags, e.g. FLAG_UPDATE_CURRENT becomes
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        return flags | PendingIntent.FLAG_IMMUTABLE;
    }

}
