/*
 * Sends exceptions to Bugsnag and tags reports with the app version, release stage, screen size
 * and tablet layout. Once a profile is set, reports also carry the user id and the Amplitude
 * identifiers. The constructor starts the client and attaches the device and version metadata.
 * report forwards a throwable as is. setProfile overwrites the user and Amplitude tags, which stay
 * as last written until setProfile is called again.
 */
package com.caldeto.reporting.bugs;

import android.app.Application;

import com.amplitude.ampli.Ampli;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.profile.UserProfile;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.android.CaldeToUI;

import java.util.HashSet;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.diag.ErrorReporter;

public class BugsnagErrorReporterImpl implements ErrorReporter {

    public BugsnagErrorReporterImpl(final Application context, final IDisplayService displayService, final ScreenWidthManager screenWidthManager) {
        Bugsnag.start(context);
        final Configuration config = Configuration.load(context);
        config.setProjectPackages(new HashSet<String>() {
            {
                add("com.caldeto.ui.android");
                add("com.caldeto");
                add("net.zalvanor.android");
            }
        });
        config.setEnabledReleaseStages(new HashSet<String>() {
            {
                add(CaldeToEnvironment.DEV.stageName);
                add(CaldeToEnvironment.BETA.stageName);
                add(CaldeToEnvironment.PROD.stageName);
            }
        });
        Bugsnag.addMetadata("Application", "Version Code", CaldeToUI.packageInfo.versionCode);
        config.setReleaseStage(CaldeToUI.env.stageName);

        // Resolution is stored as a single width-x-height string, for example 1080x1920.
        Bugsnag.addMetadata("Device", "screen_res", displayService.getScreenWidth() + "x" + displayService.getScreenHeight());
        // Records whether the screen has room for a master-detail layout, as the string true or
        // false.
        Bugsnag.addMetadata("Device", "tablet", String.valueOf(screenWidthManager.isEnoughSpaceForMasterDetail()));
    }

    @Override
    public void report(final Throwable exception) {
        Bugsnag.notify(exception);
    }

    @Override
    public void setProfile(final UserProfile profile) {
        // A null profile is written as not-signed-in, so signing out replaces the previous user id
        // instead of leaving it in place.
        Bugsnag.addMetadata("user", "userId", profile != null ? profile._id : "not-signed-in");
        // The Amplitude device, session and user ids are read when setProfile runs, linking later
        // crash reports to the analytics session active at that moment.
        Bugsnag.addMetadata("Amplitude", "device_id", Ampli.getInstance().getClient().getDeviceId());
        Bugsnag.addMetadata("Amplitude", "session_id", Ampli.getInstance().getClient().getSessionId());
        Bugsnag.addMetadata("Amplitude", "user_id", Ampli.getInstance().getClient().getUserId());
    }

}
