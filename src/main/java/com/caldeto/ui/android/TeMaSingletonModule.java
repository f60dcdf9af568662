/*
 * Declares the app-wide Hilt dependency graph, which fixes the implementation behind each service
 * interface and which objects are shared for the application's lifetime. @Provides methods build
 * objects by hand: a session manager with a fresh random UUID, and a licensing helper keyed from
 * values that CaldeToUI sets in onCreate. @Binds methods map an interface to an injectable
 * implementation without code of their own. Bindings marked @Singleton yield one instance per
 * application component, while the rest are built anew on each injection unless the implementation
 * class carries its own scope. Domain services come in pairs, with the general interface backed by
 * a remote-caching implementation and the local interface by a local one.
 */
package com.caldeto.ui.android;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.Obfuscator;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingClientLifecycle;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.BillingDataRepositoryImpl;
import com.caldeto.billing.Constants;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.LorvevanServiceImpl;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.reporting.analytics.AnalyticsServiceAmplitude;
import com.caldeto.reporting.bugs.BugsnagErrorReporterImpl;
import com.caldeto.services.AppPathProvider;
import com.caldeto.services.EntitiesCounter;
import com.caldeto.services.EntitiesCounterImpl;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SessionManagerImpl;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchServiceLocalImpl;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerServiceLocalImpl;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.profile.UserProfileServiceImpl;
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

import java.util.UUID;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.ToastReporterImpl;
import net.zalvanor.android.diag.UserErrorReporter;

@Module
@InstallIn(SingletonComponent.class)
public abstract class TeMaSingletonModule {

    // SESSION MANAGER -----------------------------------------------------------------------------

    @Provides
    @Singleton
    public static SessionManager provideSessionManager() {
        // Because of @Singleton the UUID is drawn once per application component, so every
        // injection within one process shares the same session ID and a new process gets a new
        // one.
        return new SessionManagerImpl(UUID.randomUUID());
    }


    // MATCH SERVICE and RULE SERVICE ---------------------------------------------------------------

    @Binds
    public abstract IMatchService bindMatchService(MatchServiceRemoteCachingImpl impl);

    /**
     * In each domain pair, callers of the general interface get the remote-caching implementation
     * and callers of the local interface get the local one. None of these bindings is scoped here,
     * so each injection gets a new object unless the implementation class declares a scope.
     */
    @Binds
    public abstract IMatchLocalService bindMatchLocalService(MatchServiceLocalImpl impl);

    @Binds
    public abstract IRuleService bindRuleService(RuleServiceRemoteCachingImpl impl);

    @Binds
    public abstract IRuleLocalService bindRuleLocalService(RuleServiceLocalImpl impl);

    @Binds
    public abstract IPlayerService bindPlayerService(PlayerServiceRemoteCachingImpl impl);

    @Binds
    public abstract IPlayerLocalService bindPlayerLocalService(PlayerServiceLocalImpl impl);

    @Binds
    public abstract ITrackingDepthService bindTrackingDepthService(TrackingDepthServiceRemoteCachingImpl impl);

    @Binds
    public abstract ITrackingDepthLocalService bindTrackingDepthLocalService(TrackingDepthServiceLocalImpl impl);


    // OTHER SERVICES ------------------------------------------------------------------------------

    @Binds
    public abstract IVibratorService bindVibratorService(VibratorServiceImpl service);

    @Binds
    @Singleton
    public abstract IDisplayService bindIDisplayService(DisplayServiceImpl service);

    @Provides
    @Singleton
    public static Obfuscator provideObfuscator() {
        // This reads CaldeToUI.packageInfo and CaldeToUI.deviceId directly, so it must first be
        // requested after CaldeToUI.onCreate has set them; being a singleton, it captures those
        // inputs once, and later changes to the statics do not reach it.
        return new AESObfuscator(Constants.SALT, CaldeToUI.packageInfo.packageName, CaldeToUI.deviceId);
    }

    /**
     * The billing controller and the billing repository are singletons, so all consumers share one
     * controller instance and one repository instance for the application's lifetime.
     */
    @Binds
    @Singleton
    public abstract BillingClientController bindBillingClientController(BillingClientLifecycle impl);

    @Binds
    @Singleton
    public abstract BillingDataRepository bindBillingDataRepository(BillingDataRepositoryImpl impl);

    /**
     * The user profile service and the ILorvevanService implementation are likewise shared across
     * the whole application.
     */
    @Binds
    @Singleton
    public abstract UserProfileService bindUserProfileService(UserProfileServiceImpl impl);

    @Binds
    @Singleton
    public abstract ILorvevanService bindILorvevanService(LorvevanServiceImpl lorvevanService);

    /**
     * This binding is unscoped, so each injection gets a new EntitiesCounterImpl unless that class
     * declares a scope.
     */
    @Binds
    public abstract EntitiesCounter bindEntitiesCounter(EntitiesCounterImpl service);

    /**
     * The path provider and the system info binding are both single shared instances.
     */
    @Binds
    @Singleton
    public abstract IPathProvider bindIPathProvider(AppPathProvider impl);

    @Binds
    @Singleton
    public abstract SystemInfo bindSystemInfo(SystemInfoImpl impl);


    // Analytics -----------------------------------------------------------------------------------

    @Binds
    public abstract AnalyticsService bindAnalyticsService(AnalyticsServiceAmplitude service);


    // Error reporting -----------------------------------------------------------------------------

    @Binds
    public abstract ErrorReporter bindErrorReporter(BugsnagErrorReporterImpl service);

    /**
     * Errors go to two separate reporters: ErrorReporter maps to BugsnagErrorReporterImpl and
     * UserErrorReporter maps to ToastReporterImpl. Both bindings are unscoped.
     */
    @Binds
    public abstract UserErrorReporter bindUserErrorReporter(ToastReporterImpl service);

}
