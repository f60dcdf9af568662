/*
 * Launch activity that first checks whether the Play Store package is present. If it is, the
 * activity runs a data consistency check, sets up the wearable controller, shows a toast in
 * developer mode, configures the language, logs app start and inflates its layout. If it is not,
 * the activity shows a dialog whose button finishes it. The four service fields are injected by
 * the base class during super.onCreate, which is why they are read only after that call.
 */
package com.caldeto.ui.android.activity;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.databinding.ActivitySubscriptionFlowBinding;
import com.caldeto.ui.android.util.DBConsistencyChecker;
import com.caldeto.ui.android.util.I18N;

public class SubscriptionFlowActivity extends Hilt_SubscriptionFlowActivity {

    SystemInfo sysinfo;

    WearableController wearableController;

    AnalyticsService analyticsService;

    DBConsistencyChecker consistencyCheckHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, as the AndroidX splash screen API
        // requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        // None of the setup or layout runs without the Play Store package; the activity then shows
        // only the dialog.
        if (isGooglePlayStoreInstalled()) {
            consistencyCheckHelper.checkDataConsistency();

            wearableController.initialize();

            if (sysinfo.isDeveloperMode()) {
                Toast.makeText(this, "Starting in developer mode\n" + CaldeToUI.env, Toast.LENGTH_LONG).show();
            }
            configureLanguage();

            analyticsService.appStart();

            ActivitySubscriptionFlowBinding binding = ActivitySubscriptionFlowBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Zero padding plus consuming every inset lets the content draw under the system bars;
            // children never receive insets.
            View rootContent = findViewById(android.R.id.content);
            if (rootContent != null) {
                rootContent.setPadding(0, 0, 0, 0);
                ViewCompat.setOnApplyWindowInsetsListener(rootContent, (v, insets) -> WindowInsetsCompat.CONSUMED);
            }
        }
        else {
            // Posted to the UI thread, so the dialog is shown after onCreate returns.
            runOnUiThread(this::showNoGooglePlayStoreInstalledDialogAndExit);
        }
    }

    private void showNoGooglePlayStoreInstalledDialogAndExit() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.no_google_play_store_installed_guard_text))
                .setPositiveButton(R.string.no_google_play_store_installed_guard_button_ok, (dialog, which) -> SubscriptionFlowActivity.this.finish())
                .show();
    }

    private boolean isGooglePlayStoreInstalled() {
        try {
            // A lookup by package name with no flags. Only the NameNotFoundException below counts
            // as absent; any other exception propagates out of onCreate.
            getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void configureLanguage() {
        // The true argument is passed through to I18N unchanged.
        new I18N(this).configureLanguage(true);
    }

}
