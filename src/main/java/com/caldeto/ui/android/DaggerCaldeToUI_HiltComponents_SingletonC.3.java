package com.caldeto.ui.android;
import android.app.Service;

import com.amplitude.ampli.LoadOptions_Factory;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingClientLifecycle_Factory;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.BillingDataRepositoryImpl_Factory;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.LorvevanServiceImpl_Factory;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.reporting.analytics.AnalyticsServiceAmplitude_Factory;
import com.caldeto.reporting.bugs.BugsnagErrorReporterImpl_Factory;
import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.AppPathProvider_Factory;
import com.caldeto.services.EntitiesCounter;
import com.caldeto.services.EntitiesCounterImpl;
import com.caldeto.services.EntitiesCounterImpl_Factory;
import com.caldeto.services.EntitiesCounterImpl_MembersInjector;
import com.caldeto.services.ServerURIService_Factory;
import com.caldeto.services.SessionManager;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.Converters_MembersInjector;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchServiceLocalImpl;
import com.caldeto.services.match.MatchServiceLocalImpl_Factory;
import com.caldeto.services.match.MatchServiceLocalImpl_MembersInjector;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl_Factory;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.PlayerServiceLocalImpl;
import com.caldeto.services.player.PlayerServiceLocalImpl_Factory;
import com.caldeto.services.player.PlayerServiceLocalImpl_MembersInjector;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl_Factory;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.profile.UserProfileServiceImpl;
import com.caldeto.services.profile.UserProfileServiceImpl_Factory;
import com.caldeto.services.profile.UserProfileServiceImpl_MembersInjector;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayService_MembersInjector;
import com.caldeto.services.remote.sync.MatchSynchronizer;
import com.caldeto.services.remote.sync.MatchSynchronizer_MembersInjector;
import com.caldeto.services.remote.sync.CaldeToHttpClient_Factory;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender_Factory;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender_MembersInjector;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.rule.RuleServiceLocalImpl;
import com.caldeto.services.rule.RuleServiceLocalImpl_Factory;
import com.caldeto.services.rule.RuleServiceLocalImpl_MembersInjector;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl_Factory;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl_Factory;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl_MembersInjector;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl_Factory;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.ui.DisplayServiceImpl_Factory;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.VibratorServiceImpl_Factory;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.activity.tracker.WearableController_Factory;
import com.caldeto.ui.android.activity.tracker.WearableController_MembersInjector;
import com.caldeto.ui.android.service.TrackingService;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.ToastReporterImpl_Factory;
import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Warnings are suppressed because the Provider fields are raw and every lookup ends in an
 * unchecked (T) cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCaldeToUI_HiltComponents_SingletonC {
  // Application-wide component. Each bound type is reached through one of the Provider fields
  // below. Each private inject method sets the fields of an object that was built with a
  // no-argument factory.
  public static final class SingletonCImpl extends CaldeToUI_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference so that nested providers and the inject methods reach the component the same
     * way.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * These fields are declared with the raw Provider type. Every get() result is cast at the call
     * site, so a provider that hands back the wrong type only fails there, with a
     * ClassCastException.
     */
    Provider bindIPathProvider;

    Provider bindErrorReporterProvider;

    Provider provideSessionManagerProvider;

    Provider bindAnalyticsServiceProvider;

    Provider bindBillingClientControllerProvider;

    Provider bindBillingDataRepositoryProvider;

    Provider bindEntitiesCounterProvider;

    Provider bindPlayerLocalServiceProvider;

    Provider bindRuleLocalServiceProvider;

    Provider bindMatchLocalServiceProvider;

    Provider bindUserProfileServiceProvider;

    Provider bindILorvevanServiceProvider;

    Provider bindTrackingDepthLocalServiceProvider;

    Provider hTTPScoreSenderProvider;

    Provider bindUserErrorReporterProvider;

    Provider bindIDisplayServiceProvider;

    /**
     * The object is already constructed when this runs, so its constructor cannot use any of these
     * fields. They are usable only after this method returns. The same holds for every inject
     * method here.
     */
    private UserProfileServiceImpl injectUserProfileServiceImpl(UserProfileServiceImpl instance) {
      UserProfileServiceImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      // The account service comes from a component method rather than a Provider field, unlike the
      // other three.
      UserProfileServiceImpl_MembersInjector.injectAccountService(instance, androidGoogleAccountService());
      UserProfileServiceImpl_MembersInjector.injectErrorReporter(instance, (ErrorReporter) bindErrorReporterProvider.get());
      UserProfileServiceImpl_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      return instance;
    }

    /**
     * Each call creates a fresh HTTP client and a fresh URI service through newInstance. Two
     * GatewayService objects built here never share a client.
     */
    private GatewayService injectGatewayService(GatewayService instance) {
      GatewayService_MembersInjector.injectClient(instance, CaldeToHttpClient_Factory.newInstance());
      GatewayService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      GatewayService_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      return instance;
    }

    private RuleServiceLocalImpl injectRuleServiceLocalImpl(RuleServiceLocalImpl instance) {
      RuleServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      return instance;
    }

    private PlayerServiceLocalImpl injectPlayerServiceLocalImpl(PlayerServiceLocalImpl instance) {
      PlayerServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      return instance;
    }

    /**
     * The player and rule services are read through their providers, so those bindings are
     * resolved before this converter can finish.
     */
    private Converters injectConverters(Converters instance) {
      Converters_MembersInjector.injectLorvevanService(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      Converters_MembersInjector.injectPlayerService(instance, (IPlayerLocalService) bindPlayerLocalServiceProvider.get());
      Converters_MembersInjector.injectRuleService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      return instance;
    }

    /**
     * This needs the billing repository and the profile service. Resolving it therefore pulls in
     * billing and, through it, the gateway.
     */
    private MatchServiceLocalImpl injectMatchServiceLocalImpl(MatchServiceLocalImpl instance) {
      MatchServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectConverters(instance, converters());
      MatchServiceLocalImpl_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) bindBillingDataRepositoryProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectBugReporter(instance, (ErrorReporter) bindErrorReporterProvider.get());
      return instance;
    }

    private TrackingDepthServiceLocalImpl injectTrackingDepthServiceLocalImpl(
        TrackingDepthServiceLocalImpl instance) {
      TrackingDepthServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      return instance;
    }

    /**
     * Counting touches all four local stores, so getting this resolves the rule, match, player and
     * tracking-depth services.
     */
    private EntitiesCounterImpl injectEntitiesCounterImpl(EntitiesCounterImpl instance) {
      EntitiesCounterImpl_MembersInjector.injectRuleService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      EntitiesCounterImpl_MembersInjector.injectMatchService(instance, (IMatchLocalService) bindMatchLocalServiceProvider.get());
      EntitiesCounterImpl_MembersInjector.injectPlayerService(instance, (IPlayerLocalService) bindPlayerLocalServiceProvider.get());
      EntitiesCounterImpl_MembersInjector.injectDepthService(instance, (ITrackingDepthLocalService) bindTrackingDepthLocalServiceProvider.get());
      return instance;
    }

    /**
     * The score sender depends on analytics, and case 0 builds analytics from the profile, billing
     * and counter providers. The first get() here can build that whole chain.
     */
    private HTTPScoreSender injectHTTPScoreSender(HTTPScoreSender instance) {
      HTTPScoreSender_MembersInjector.injectUriService(instance, ServerURIService_Factory.newInstance());
      HTTPScoreSender_MembersInjector.injectProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      HTTPScoreSender_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) bindAnalyticsServiceProvider.get());
      HTTPScoreSender_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) bindBillingDataRepositoryProvider.get());
      return instance;
    }

    /**
     * This is the widest injection in the file. It needs persistence, paths, both local match and
     * rule services, converters, the score sender and a gateway.
     */
    private MatchSynchronizer injectMatchSynchronizer(MatchSynchronizer instance) {
      MatchSynchronizer_MembersInjector.injectLorvevanService(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      MatchSynchronizer_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      MatchSynchronizer_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) bindMatchLocalServiceProvider.get());
      MatchSynchronizer_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      MatchSynchronizer_MembersInjector.injectConverters(instance, converters());
      MatchSynchronizer_MembersInjector.injectHttpScoreSender(instance, (HTTPScoreSender) hTTPScoreSenderProvider.get());
      MatchSynchronizer_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    /**
     * Every remote caching service first sets the profile service field through the shared
     * AbstractRemoteService injector, then sets its own fields.
     */
    private MatchServiceRemoteCachingImpl injectMatchServiceRemoteCachingImpl(
        MatchServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      MatchServiceRemoteCachingImpl_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) bindMatchLocalServiceProvider.get());
      MatchServiceRemoteCachingImpl_MembersInjector.injectMatchSynchronizer(instance, matchSynchronizer());
      MatchServiceRemoteCachingImpl_MembersInjector.injectConverters(instance, converters());
      return instance;
    }

    private RuleServiceRemoteCachingImpl injectRuleServiceRemoteCachingImpl(
        RuleServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      RuleServiceRemoteCachingImpl_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      RuleServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    /**
     * Unlike most bindings, this one takes the Application itself rather than a Context. Its error
     * reporter is the user-facing one, not the bug reporter.
     */
    private SystemInfoImpl injectSystemInfoImpl(SystemInfoImpl instance) {
      SystemInfoImpl_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      SystemInfoImpl_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      SystemInfoImpl_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) bindUserErrorReporterProvider.get());
      return instance;
    }

    private WearableController injectWearableController(WearableController instance) {
      WearableController_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) bindAnalyticsServiceProvider.get());
      return instance;
    }

    private PlayerServiceRemoteCachingImpl injectPlayerServiceRemoteCachingImpl(
        PlayerServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      PlayerServiceRemoteCachingImpl_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) bindPlayerLocalServiceProvider.get());
      PlayerServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    private TrackingDepthServiceRemoteCachingImpl injectTrackingDepthServiceRemoteCachingImpl(
        TrackingDepthServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      TrackingDepthServiceRemoteCachingImpl_MembersInjector.injectDepthLocalService(instance, (ITrackingDepthLocalService) bindTrackingDepthLocalServiceProvider.get());
      TrackingDepthServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    /**
     * The body is empty because CaldeToUI has no injected members to set here. Calling it
     * changes nothing.
     */
    @Override
    public void injectCaldeToUI(CaldeToUI CaldeToUI) {
    }

    /**
     * A single provider class serves every binding by switching on an integer id. This avoids one
     * provider class per binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * The id is fixed at construction and selects the case in get(). It must match the number
       * the provider was created with, or get() returns an object of a different type.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Each case builds a new object. Whether repeated calls share one instance depends on how
       * the provider is wrapped where it is stored, not on this method.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.caldeto.reporting.analytics.AnalyticsService 
          // Analytics takes five collaborators through its constructor. The session manager,
          // profile service, billing repository and entity counter are resolved first, so all of
          // them must be obtainable before analytics exists.
          return (T) AnalyticsServiceAmplitude_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SessionManager) singletonCImpl.provideSessionManagerProvider.get(), (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), LoadOptions_Factory.newInstance(), (EntitiesCounter) singletonCImpl.bindEntitiesCounterProvider.get());

          case 1: // com.caldeto.services.SessionManager 
          return (T) TeMaSingletonModule_ProvideSessionManagerFactory.provideSessionManager();

          case 2: // com.caldeto.services.profile.UserProfileServiceImpl 
          // The profile service gets the Context through its constructor, and its remaining fields
          // are set afterwards by injectUserProfileServiceImpl.
          return (T) singletonCImpl.injectUserProfileServiceImpl(UserProfileServiceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 3: // com.caldeto.lorvevan.LorvevanServiceImpl 
          return (T) singletonCImpl.injectLorvevanServiceImpl(LorvevanServiceImpl_Factory.newInstance());

          case 4: // com.caldeto.services.AppPathProvider 
          return (T) singletonCImpl.injectAppPathProvider(AppPathProvider_Factory.newInstance());

          case 5: // net.zalvanor.android.diag.ToastReporterImpl 
          return (T) singletonCImpl.injectToastReporterImpl(ToastReporterImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 6: // com.caldeto.reporting.bugs.BugsnagErrorReporterImpl 
          // The bug reporter takes the Application, the display service and the screen width
          // manager through its constructor, so the display service is resolved first.
          return (T) BugsnagErrorReporterImpl_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (IDisplayService) singletonCImpl.bindIDisplayServiceProvider.get(), singletonCImpl.screenWidthManager());

          case 7: // com.caldeto.ui.DisplayServiceImpl 
          return (T) singletonCImpl.injectDisplayServiceImpl(DisplayServiceImpl_Factory.newInstance());

          case 8: // com.caldeto.billing.BillingDataRepositoryImpl 
          // The billing repository needs the billing controller, the profile service and a gateway
          // at construction.
          return (T) BillingDataRepositoryImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get(), (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get(), singletonCImpl.gatewayService());

          case 9: // com.caldeto.billing.BillingClientLifecycle 
          return (T) BillingClientLifecycle_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.caldeto.services.EntitiesCounterImpl 
          return (T) singletonCImpl.injectEntitiesCounterImpl(EntitiesCounterImpl_Factory.newInstance());

          case 11: // com.caldeto.services.rule.RuleServiceLocalImpl 
          return (T) singletonCImpl.injectRuleServiceLocalImpl(RuleServiceLocalImpl_Factory.newInstance());

          case 12: // com.caldeto.services.match.MatchServiceLocalImpl 
          return (T) singletonCImpl.injectMatchServiceLocalImpl(MatchServiceLocalImpl_Factory.newInstance());

          case 13: // com.caldeto.services.player.PlayerServiceLocalImpl 
          return (T) singletonCImpl.injectPlayerServiceLocalImpl(PlayerServiceLocalImpl_Factory.newInstance());

          case 14: // com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl 
          return (T) singletonCImpl.injectTrackingDepthServiceLocalImpl(TrackingDepthServiceLocalImpl_Factory.newInstance());

          case 15: // com.caldeto.services.match.MatchServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectMatchServiceRemoteCachingImpl(MatchServiceRemoteCachingImpl_Factory.newInstance());

          case 16: // com.caldeto.services.remote.webscoreboard.HTTPScoreSender 
          return (T) singletonCImpl.injectHTTPScoreSender(HTTPScoreSender_Factory.newInstance());

          case 17: // com.caldeto.services.rule.RuleServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectRuleServiceRemoteCachingImpl(RuleServiceRemoteCachingImpl_Factory.newInstance());

          case 18: // com.caldeto.ui.android.SystemInfoImpl 
          return (T) singletonCImpl.injectSystemInfoImpl(SystemInfoImpl_Factory.newInstance());

          case 19: // com.caldeto.ui.android.activity.tracker.WearableController 
          return (T) singletonCImpl.injectWearableController(WearableController_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 20: // com.caldeto.services.player.PlayerServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectPlayerServiceRemoteCachingImpl(PlayerServiceRemoteCachingImpl_Factory.newInstance());

          case 21: // com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectTrackingDepthServiceRemoteCachingImpl(TrackingDepthServiceRemoteCachingImpl_Factory.newInstance());

          // This case has no type note. It returns whatever the module method provides, unchanged.
          case 22:
          return (T) TeMaSingletonModule_ProvideObfuscatorFactory.provideObfuscator();

          case 23: // com.caldeto.ui.VibratorServiceImpl 
          return (T) VibratorServiceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // An id with no matching case is a wiring error, so it is raised as an AssertionError
          // that carries the id rather than returned as null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-service component. It holds the application component so that service injection can reach
  // its providers.
  public static final class ServiceCImpl extends CaldeToUI_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * This only forwards to the helper that writes the TrackingService fields. Keep the two names
     * in step if either is renamed.
     */
    @Override
    public void injectTrackingService(TrackingService trackingService) {
      injectTrackingService2(trackingService);
    }
  }
}
