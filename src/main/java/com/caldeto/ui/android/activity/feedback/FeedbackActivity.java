/*
 * Runs the feedback preferences screen, choosing the normal or developer layout from SystemInfo's
 * developer-mode flag. It acts on preference clicks by key: store page, developer contact, a share
 * chooser for DatabaseBackup's zip, sending or clearing logs through LogCollector, or counting
 * version-number clicks. The three dependency fields are assigned by
 * FeedbackActivity_MembersInjector when Hilt_FeedbackActivity injects, which happens inside
 * super.onCreate, before this class's own code runs.
 */
package com.caldeto.ui.android.activity.feedback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.ActivityUtilsTM;

public class FeedbackActivity extends Hilt_FeedbackActivity {

    /**
     * The toggle needs exact equality, so only the ninth click on this instance toggles; the tenth
     * and later clicks do nothing because the counter is never reset here.
     */
    private static final int THRESHHOLD_DEV_MODE_TOGGLE = 9;

    DatabaseBackup databaseBackup;

    SystemInfo sysinfo;

    LogCollector logCollector;

    private int versionNumberClickCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();
        // A launch URI whose authority is "contact" opens the developer contact flow at once;
        // other or missing data just shows the screen.
        if (data != null && "contact".equals(data.getAuthority())) {
            ActivityUtilsTM.contactDevelopers(this);
        }
    }

    @Override
    public int getPrefRes() {
        if (sysinfo.isDeveloperMode()) {
            return R.xml.feedback_developer;
        } else {
            return R.xml.feedback;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals(getString(R.string.feedRateReview))) {
            startActivity(new Intent(Intent.ACTION_VIEW, CaldeToUI.marketURI));
        } else if (preference.getKey().equals(getString(R.string.feedEmail))) {
            ActivityUtilsTM.contactDevelopers(this);
        } else if (preference.getKey().equals(getString(R.string.feedDebugSnapshots))) {
            String chooserTitle = getString(R.string.senddbIntentTitle_emailIntentChooser);
            // A fresh intent is built on each click, so the zip is recreated every time this entry
            // is tapped.
            startActivityForResult(Intent.createChooser(databaseBackup.createIntent(), chooserTitle), -1);
        } else if (preference.getKey().equals(getString(R.string.feedSendLog))) {
            logCollector.collectAndSendLog();
        } else if (preference.getKey().equals(getString(R.string.feedDEVClearLog))) {
            logCollector.clearLogs();
        } else if (preference.getKey().equals(getString(R.string.feedDebugVersionNumber))) {
            // Toggle developer mode after repeated clicks on the version number
            if (++versionNumberClickCounter == THRESHHOLD_DEV_MODE_TOGGLE) {
                boolean wasDevMode = sysinfo.isDeveloperMode();
                boolean setDevMode = !wasDevMode;
                sysinfo.setDeveloperMode(setDevMode);
                SharedPreferences prefs = preference.getSharedPreferences();
                // Stored under "mode.dev" with apply, which writes asynchronously, in addition to
                // the in-memory change on sysinfo above.
                prefs.edit().putBoolean("mode.dev", setDevMode).apply();
                Toast.makeText(this, "Developer mode has been " + (wasDevMode ? "disabled" : "enabled"), Toast.LENGTH_SHORT).show();

                ActivityUtils.restart(this);
            }
        }
        return true;
    }

    @Override
    public void onPreferencesAttached(PreferenceScreen preferenceScreen) {
        Preference versionPref = preferenceScreen.findPreference(getString(R.string.feedDebugVersionNumber));
        if (versionPref != null) {
            PackageInfo pi = CaldeToUI.packageInfo;
            // The format arguments are the version name, the version code as text, the environment
            // name, and "developer mode" only when that flag is on.
            String versionInfo = getString(R.string.feedDebugVersionNumberSummary, pi.versionName, String.valueOf(pi.versionCode), CaldeToUI.env.name(), sysinfo.isDeveloperMode() ? "developer mode" : "");
            versionPref.setSummary(versionInfo);
        }
    }

}
