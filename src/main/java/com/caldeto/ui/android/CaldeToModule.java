/*
 * Builds the app's dependency-injection setup: configure first binds the running Application, then
 * derives the environment from the package info (or UNIT_TEST when a test class can be loaded),
 * logs a startup line, and maps each service interface to one implementation.
 * CaldeToUI.application and CaldeToUI.packageInfo are read as statics, so both must be set before
 * the injector runs configure. defineEnvironment also writes the static
 * ToastReporterImpl.development flag as a side effect. Most bindings are Singleton, so each
 * injector hands out one shared instance per type; only the user error reporter is scoped per
 * Android Context.
 */
package com.caldeto.ui.android;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.lorvevan.DataManager;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.LorvevanServiceImpl;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.reporting.analytics.AnalyticsServiceDelegate;
import com.caldeto.reporting.bugs.BugsnagErrorReporterImpl;
import com.caldeto.services.AppPathProvider;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchServiceLocalImpl;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.IPlayerStatsDataService;
import com.caldeto.services.player.PlayerServiceLocalImpl;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl;
import com.caldeto.services.player.PlayerStatsDataServiceImpl;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.profile.UserProfileServiceImpl;
import com.caldeto.services.rateme.RateMeService;
import com.caldeto.services.rateme.RateMeServiceImpl;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.rule.RuleServiceLocalImpl;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl;
import com.caldeto.ui.DisplayServiceImpl;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.IVibratorService;
import com.caldeto.ui.VibratorServiceImpl;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BluetoothScoreSender;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser;
import com.caldeto.ui.android.service.DataManagerImpl;
import com.caldeto.ui.android.util.DBConsistencyChecker_3_0_6;
import com.caldeto.ui.android.util.LogUtils;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.ToastReporterImpl;
import net.zalvanor.android.diag.UserErrorReporter;

import roboguice.inject.ContextSingleton;

/**
 * Module used for injection. Defines all injectable services like data
 * services, backend services, and other services.
 * 
 */
public class CaldeToModule extends AbstractModule {

    /**
     * Log tag built from this class, used by logAppVersion.
     */
    private final static String TAG = LogUtils.logTag(CaldeToModule.class);
    
    /**
     * Leading text of the startup line written by logAppVersion.
     */
    public static final String MSG_STARTING_TENNIS_MATH = "===> Starting CaldeTo";

    @Override
    protected void configure() {

        // make Application injectable
        bind(Application.class).toInstance(CaldeToUI.application);

        // The environment is computed once and bound as an instance, so every injection of
        // CaldeToEnvironment gets this same value; the call also sets
        // ToastReporterImpl.development before the injector can create any ToastReporterImpl.
        CaldeToEnvironment env = defineEnvironment(CaldeToUI.packageInfo);
        bind(CaldeToEnvironment.class).toInstance(env);

        // Logging happens inside configure, so the startup line is written each time this module
        // is configured, and it needs CaldeToUI.packageInfo to be non-null even in test mode.
        logAppVersion(env);

        // asEagerSingleton makes the injector construct this checker while the injector is being
        // built rather than on first use, so its constructor runs at startup even if no class
        // requests it.
        bind(DBConsistencyChecker_3_0_6.class).asEagerSingleton();

        // DATA SERVICES
        bind(DataManager.class).to(DataManagerImpl.class).in(Singleton.class);

        // BACKEND SERVICES
        bind(SystemInfo.class).to(SystemInfoImpl.class).in(Singleton.class);
        bind(IPathProvider.class).to(AppPathProvider.class).in(Singleton.class);
        bind(ILorvevanService.class).to(LorvevanServiceImpl.class).in(Singleton.class);

        // LOCAL AND REMOTE (CACHING) SERVICES
        bind(IRuleLocalService.class).to(RuleServiceLocalImpl.class).in(Singleton.class);
        // Each data type gets two separate singletons: the local interface and the caching remote
        // interface are bound independently, so code asking for IRuleService and code asking for
        // IRuleLocalService receive different objects.
        bind(IRuleService.class).to(RuleServiceRemoteCachingImpl.class).in(Singleton.class);

        bind(IPlayerLocalService.class).to(PlayerServiceLocalImpl.class).in(Singleton.class);
        bind(IPlayerService.class).to(PlayerServiceRemoteCachingImpl.class).in(Singleton.class);

        bind(ITrackingDepthLocalService.class).to(TrackingDepthServiceLocalImpl.class).in(Singleton.class);
        bind(ITrackingDepthService.class).to(TrackingDepthServiceRemoteCachingImpl.class).in(Singleton.class);

        bind(IMatchLocalService.class).to(MatchServiceLocalImpl.class).in(Singleton.class);
        bind(IMatchService.class).to(MatchServiceRemoteCachingImpl.class).in(Singleton.class);

        bind(IPlayerStatsDataService.class).to(PlayerStatsDataServiceImpl.class).in(Singleton.class);
        
        // UI SERVICES
        bind(IDisplayService.class).to(DisplayServiceImpl.class).in(Singleton.class);
        bind(IVibratorService.class).to(VibratorServiceImpl.class).in(Singleton.class);
        bind(UserProfileService.class).to(UserProfileServiceImpl.class).in(Singleton.class);
        bind(AndroidGoogleAccountService.class).in(Singleton.class);

        // REPORTING
        bind(AnalyticsService.class).to(AnalyticsServiceDelegate.class).in(Singleton.class);
        // One ErrorReporter instance is shared by all activities, which report their create,
        // resume and pause steps to it.
        bind(ErrorReporter.class).to(BugsnagErrorReporterImpl.class).in(Singleton.class);
        bind(RateMeService.class).to(RateMeServiceImpl.class).in(Singleton.class);

        // remote scoreboard
        bind(HTTPScoreSender.class).in(Singleton.class);
        bind(BluetoothScoreSender.class).in(Singleton.class);
        bind(CharTableParser.class).in(Singleton.class);
        bind(BitmapPrinter.class).in(Singleton.class); 

        // wearable
        bind(WearableController.class).in(Singleton.class);
        
        // user error message
        bind(UserErrorReporter.class).to(ToastReporterImpl.class).in(ContextSingleton.class);

    }

    /**
     * Writes one startup line, e.g. "===> Starting CaldeTo 3.1 (42) env=RELEASE pid=1234
     * applicationId=com.caldeto.ui.android". The applicationId is a fixed literal and is not
     * read from the package. It reads CaldeToUI.packageInfo directly, so that must be non-null.
     */
    private static void logAppVersion(CaldeToEnvironment env) {
        PackageInfo pi = CaldeToUI.packageInfo;
        
        // Placeholders in order: message prefix, versionName, versionCode, environment, process
        // id, fixed application id.
        String s = "%s %s (%s) env=%s pid=%s applicationId=%s";
        String log = String.format(s, MSG_STARTING_TENNIS_MATH, pi.versionName, pi.versionCode, env, android.os.Process.myPid(), "com.caldeto.ui.android");

        Log.i(TAG, log);
    }

    private static CaldeToEnvironment defineEnvironment(PackageInfo packageInfo) {
        CaldeToEnvironment env;
        // Test mode takes precedence, so under tests the version name and code are not read here.
        if (isTestMode()) {
            env = CaldeToEnvironment.UNIT_TEST;
        } else {
            env = CaldeToEnvironment.fromPackageInfo(packageInfo.versionName, packageInfo.versionCode);
        }
        
        // Static flag shared by all ToastReporterImpl instances, set from the environment chosen
        // above.
        ToastReporterImpl.development = env.isDevelopment();
        
        return env;
    }

    private static boolean isTestMode() {

        boolean testMode;

        try {
            // Probes for this class by name on the application's class loader: if it loads, the
            // test class is on the classpath and the run counts as a test. Any exception while
            // probing, including ClassNotFoundException, leaves test mode off.
            CaldeToUI.application.getClassLoader().loadClass("com.caldeto.migration.MigrationCompleteDBTest");
            testMode = true;
        } catch (Exception e) {
            testMode = false;
        }

        return testMode;
    }

}
