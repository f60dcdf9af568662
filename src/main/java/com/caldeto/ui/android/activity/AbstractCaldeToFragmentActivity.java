/*
 * Base for fragment activities without a sliding menu: on create it applies the theme, informs the
 * error reporter, configures the action bar with false as its flag and tracks an analytics event
 * naming the concrete class; resume and pause keep the reporter informed and recheck or reapply
 * language and theme settings.
 */
package com.caldeto.ui.android.activity;

import android.os.Bundle;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.ui.android.util.ActivityUtilsTM;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.ThemeSetter;

import java.text.MessageFormat;

import javax.inject.Inject;

import net.zalvanor.android.diag.ErrorReporter;

/**
 * Superclass for fragment based activities.
 * 
 */
public abstract class AbstractCaldeToFragmentActivity extends RoboSherlockFragmentActivity implements CaldeToActivityConstants {

    private String lastLanguage;
    private String lastTheme;

    @Inject
    protected AnalyticsService analyticsSevice;

    @Inject
    public ErrorReporter bugReporter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must precede super.onCreate so the theme reaches views inflated afterwards.
        ThemeSetter.setUITheme(this);

        super.onCreate(savedInstanceState);

        bugReporter.onActivityCreate(this);

        CustomActionBarConfigurator.setActionBarConfiguration(getSupportActionBar(), false, this);

        String msg = MessageFormat.format("Open activity {0}", getClass().getSimpleName());
        analyticsSevice.track(msg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        bugReporter.onActivityResume(this);

        // Previous values start null and are replaced by each check's result, so every resume
        // compares with the last one seen.
        lastLanguage = ActivityUtilsTM.checkLanguagePreferenceChanged(this, lastLanguage);
        lastTheme = ActivityUtilsTM.checkThemePreferenceChanged(this, lastTheme);
    }

    @Override
    public void onPause() {
        new I18N(this).configureLanguage();

        super.onPause();
        bugReporter.onActivityPause(this);

    }
}
