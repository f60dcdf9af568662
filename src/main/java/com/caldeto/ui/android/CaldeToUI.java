/*
 * Sets up process-wide state when the Android application starts: the device ID, package info, a
 * Play Store URI, and the dev-mode and stage preferences, all kept in static fields that other
 * code reads. onCreate gathers these in order and then calls initEnvironment, which picks the
 * CaldeToEnvironment from them and logs a startup line. Because initEnvironment and logAppVersion
 * read these statics, they depend on onCreate having stored application and packageInfo first.
 */
package com.caldeto.ui.android;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.VisibleForTesting;
import androidx.preference.PreferenceManager;

import com.caldeto.CaldeTo;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.ui.android.util.LogUtils;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Hilt annotation makes the generated Hilt_CaldeToUI superclass the root of the dependency
 * graph, and the SingletonComponent bindings in TeMaSingletonModule live as long as this
 * application.
 */
@HiltAndroidApp
public class CaldeToUI extends Hilt_CaldeToUI implements CaldeTo {

    public static final String EMAIL_SUPPORT = "Support Team <support@helpdesk.example>";

    private static final String TAG = LogUtils.logTag(CaldeToUI.class);

    // Environment
    @VisibleForTesting
    public static CaldeToEnvironment env;

    // CaldeTo application
    private static CaldeToUI application;

    /**
     * Comes from the "mode.dev" preference and defaults to whether the build is debuggable when
     * the preference was never stored.
     */
    public static boolean savedDevMode;

    /**
     * Comes from the "stage.name" preference and is null when none was saved, which makes
     * initEnvironment fall back to the version name.
     */
    public static String savedStageName;

    // Application package information
    public static PackageInfo packageInfo;

    public static String deviceId;

    public static Uri marketURI;

    public static final String DEFAULT_THEME = "light";

    public static final String DEFAULT_LANGUAGE = "en";

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate() {
        // This must run first, because the generated Hilt base class performs injection in its
        // onCreate.
        super.onCreate();

        // The instance is kept so that the static isTestMode can reach a class loader.
        application = this;

        // Get default hardware ID
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Get application package information
        try {
            CaldeToUI.packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            CaldeToUI.marketURI = Uri.parse("market://details?id=" + CaldeToUI.packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // If this branch runs, packageInfo and marketURI stay null, while initEnvironment and
            // logAppVersion go on to read packageInfo.
            Log.e(TAG, "#onCreate: This cannot happen", e);
        }

        // Get saved preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean appDebuggable = (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        CaldeToUI.savedDevMode = sharedPreferences.getBoolean("mode.dev", appDebuggable);
        CaldeToUI.savedStageName = sharedPreferences.getString("stage.name", null);

        initEnvironment();
    }

    public static void initEnvironment() {
        // Test mode wins over any saved stage, and a saved stage wins over the version name; for
        // example, with no saved stage a versionName containing "debug" gives DEFAULT_DEV_STAGE,
        // while any other or null versionName gives PROD.
        if (isTestMode()) {
            env = CaldeToEnvironment.UNIT_TEST;
        } else if (savedStageName == null) {
            if (packageInfo.versionName != null && packageInfo.versionName.contains("debug")) {
                env = CaldeToEnvironment.DEFAULT_DEV_STAGE;
            } else {
                env = CaldeToEnvironment.PROD;
            }
        } else {
            env = CaldeToEnvironment.fromStageName(savedStageName);
        }

        logAppVersion();
    }

    private static boolean isTestMode() {
        boolean testMode;

        try {
            // The presence of this test class marks a test run; any exception, including a missing
            // class, means not test mode.
            application.getClassLoader().loadClass("com.caldeto.migration.MigrationCompleteDBTest");
            testMode = true;
        } catch (Exception e) {
            testMode = false;
        }

        return testMode;
    }

    private static void logAppVersion() {
        // The applicationId shown in the log is a fixed literal, not read from packageInfo.
        Log.i(TAG, String.format("#logAppVersion: %s", String.format("===> Starting CaldeTo %s (%s) env=%s pid=%s applicationId=%s",
                packageInfo.versionName, packageInfo.versionCode, env, Process.myPid(), "com.caldeto.ui.android")));
    }

}
