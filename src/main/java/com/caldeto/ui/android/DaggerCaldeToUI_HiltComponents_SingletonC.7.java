package com.caldeto.ui.android;

import android.app.Activity;
import com.google.android.vending.licensing.Obfuscator;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.ServerURIService_Factory;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncStatusCheckTask_MembersInjector;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.remote.sync.SyncTask_MembersInjector;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaFragmentSlidingMenuActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardManager_Factory;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerActivity;
import com.caldeto.ui.android.activity.help.HelpActivity;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;
import com.caldeto.ui.android.activity.tracker.TrackerActivity_MembersInjector;
import com.caldeto.ui.android.activity.tracker.TrackerController;
import com.caldeto.ui.android.activity.tracker.TrackerController_MembersInjector;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter_Factory;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity_MembersInjector;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity_MembersInjector;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory_MembersInjector;
import com.caldeto.ui.android.activity.wearable.WearTestActivity;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourActivity;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

/**
 * Root component. The nested classes below hold the per-activity graph and resolve wider-scoped
 * objects through references to their parent components.
 */
public final class DaggerCaldeToUI_HiltComponents_SingletonC {
  /**
   * Collects the single Activity that an activity component is built for. Each build() returns a
   * new component that shares the same parent components.
   */
  public static final class ActivityCBuilder implements CaldeToUI_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    /**
     * Only the enclosing component creates builders, so the parent references are always the live
     * singleton and retained components.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity at once, so the failure points at the caller rather than at a
      // later lookup.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ActivityC build() {
      // Throws if activity() was never called. Every activity-level binding below reads this
      // activity, so the component cannot be built without it.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * One instance per activity. Bindings that need the Activity are resolved here, and everything
   * else is delegated to singletonCImpl.
   */
  public static final class ActivityCImpl extends CaldeToUI_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference that is passed to each SwitchingProvider, so provider code reaches
     * activity-level bindings through the same field name it uses for the parent components.
     */
    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    /**
     * Not final and not set in the constructor. The inject methods call get() on it, so it must be
     * assigned before any of them runs, or they fail with a NullPointerException.
     */
    Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

    /**
     * Sets the task's fields on an instance that already exists and returns that same instance.
     * Interface-typed members are fetched from the singleton component's providers.
     */
    private SyncTask injectSyncTask(SyncTask instance) {
      SyncTask_MembersInjector.injectGateway(instance, singletonCImpl.gatewayService());
      SyncTask_MembersInjector.injectMatchSynchronizer(instance, singletonCImpl.matchSynchronizer());
      SyncTask_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      SyncTask_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      SyncTask_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      SyncTask_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      // A new ServerURIService is created here on every injection, unlike the dependencies taken
      // from the singleton providers.
      SyncTask_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      SyncTask_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      SyncTask_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Wires the tracker's match, profile, depth and wearable dependencies. It also gives the
     * tracker its own syncTask() result, separate from the one ProfileActivity receives.
     */
    private TrackerController injectTrackerController(TrackerController instance) {
      TrackerController_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      TrackerController_MembersInjector.injectMatchManager(instance, matchManager());
      TrackerController_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      TrackerController_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      TrackerController_MembersInjector.injectTrackingDepthService(instance, (ITrackingDepthService) singletonCImpl.bindTrackingDepthServiceProvider.get());
      TrackerController_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      TrackerController_MembersInjector.injectWearableController(instance, (WearableController) singletonCImpl.wearableControllerProvider.get());
      TrackerController_MembersInjector.injectDemoTrackingController(instance, demoTrackingController());
      TrackerController_MembersInjector.injectSyncTask(instance, syncTask());
      return instance;
    }

    /**
     * Field injection for the sign-in flow. Its ServerURIService is created fresh, as in the sync
     * task, and the remaining members come from singleton providers or the helper methods.
     */
    private SignInFlowFactory injectSignInFlowFactory(SignInFlowFactory instance) {
      SignInFlowFactory_MembersInjector.injectAndroidAccountService(instance, singletonCImpl.androidGoogleAccountService());
      SignInFlowFactory_MembersInjector.injectSystemInfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      SignInFlowFactory_MembersInjector.injectGatewayService(instance, singletonCImpl.gatewayService());
      SignInFlowFactory_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      SignInFlowFactory_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      SignInFlowFactory_MembersInjector.injectObfuscator(instance, (Obfuscator) singletonCImpl.provideObfuscatorProvider.get());
      SignInFlowFactory_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      SignInFlowFactory_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      SignInFlowFactory_MembersInjector.injectSessionManager(instance, (SessionManager) singletonCImpl.provideSessionManagerProvider.get());
      SignInFlowFactory_MembersInjector.injectDataImporter(instance, dataImport());
      return instance;
    }

    /**
     * Uses the same local services as SyncTask plus a path provider. It has no match synchronizer
     * or error reporter.
     */
    private SyncStatusCheckTask injectSyncStatusCheckTask(SyncStatusCheckTask instance) {
      SyncStatusCheckTask_MembersInjector.injectGateway(instance, singletonCImpl.gatewayService());
      SyncStatusCheckTask_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      // Members declared for TeMaFragmentSlidingMenuActivity are set first, then ProfileActivity's
      // own, so the sliding-menu member is already present when the later members are set.
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
      ProfileActivity_MembersInjector.injectGatewayService(instance, singletonCImpl.gatewayService());
      ProfileActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      ProfileActivity_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      ProfileActivity_MembersInjector.injectSystemInfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      ProfileActivity_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      ProfileActivity_MembersInjector.injectRuleService(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      ProfileActivity_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      ProfileActivity_MembersInjector.injectDepthService(instance, (ITrackingDepthService) singletonCImpl.bindTrackingDepthServiceProvider.get());
      ProfileActivity_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      ProfileActivity_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());
      ProfileActivity_MembersInjector.injectBillingData(instance, (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get());
      ProfileActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      ProfileActivity_MembersInjector.injectDataExportTask(instance, dataExportTask());
      ProfileActivity_MembersInjector.injectSignInFlowFactory(instance, signInFlowFactory());
      ProfileActivity_MembersInjector.injectSyncTask(instance, syncTask());
      ProfileActivity_MembersInjector.injectSyncStatusCheckTask(instance, syncStatusCheckTask());
      ProfileActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      ProfileActivity_MembersInjector.injectUriService(instance, ServerURIService_Factory.newInstance());
      return instance;
    }

    /**
     * These activities have no injected members, so this override intentionally does nothing.
     */
    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
    }

    @Override
    public void injectPitchSlidesPagerActivity(PitchSlidesPagerActivity pitchSlidesPagerActivity) {
    }

    @Override
    public void injectSubscriptionTourActivity(
        SubscriptionTourActivity subscriptionTourActivity) {
    }

    @Override
    public void injectWearTestActivity(WearTestActivity wearTestActivity) {
    }

    /**
     * The activity receives a controller that is fully injected before it is handed over.
     */
    private TrackerActivity injectTrackerActivity2(TrackerActivity instance) {
      TrackerActivity_MembersInjector.injectTrackerController(instance, trackerController());
      return instance;
    }

    private TrackingDepthListActivity injectTrackingDepthListActivity2(
        TrackingDepthListActivity instance) {
      // Injection runs from the most general injector to the most specific: entity, then list,
      // then this activity's own adapter.
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
      // newInstance() is called on every injection, so each activity instance gets its own adapter
      // and never shares one with another activity.
      TrackingDepthListActivity_MembersInjector.injectTrackingDepthItemAdapter(instance, TrackingDepthEntityAdapter_Factory.newInstance());
      return instance;
    }

    private TrackingDepthDetailActivity injectTrackingDepthDetailActivity2(
        TrackingDepthDetailActivity instance) {
      // Same order as the list activity: entity members, then detail members, then this activity's
      // adapter.
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
      TrackingDepthDetailActivity_MembersInjector.injectTrackingDepthItemAdapter(instance, TrackingDepthEntityAdapter_Factory.newInstance());
      return instance;
    }

    /**
     * A single provider class covers several bindings. The id picks which one get() builds, which
     * avoids a separate provider class per binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast holds only while each id is paired with the type T the provider was
       * created for. A mismatch surfaces as a ClassCastException at the caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator 
          // Built from the activity owned by this component, so each activity gets a configurator
          // bound to itself.
          return (T) TeMaActivityModule_SlidingMenuConfiguratorFactory.slidingMenuConfigurator(activityCImpl.activity);

          case 1: // com.caldeto.ui.android.activity.dashboard.DashboardManager 
          // The manager is constructed with the activity and then has its fields injected before
          // being returned.
          return (T) activityCImpl.injectDashboardManager(DashboardManager_Factory.newInstance(activityCImpl.activity));

          case 2: // androidx.fragment.app.FragmentActivity 
          // The result is typed FragmentActivity, so this binding is usable only when the bound
          // activity is one.
          return (T) ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity);

          // Only ids 0 to 2 are valid. Any other id means a provider was created with an id this
          // switch does not handle, so it fails loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
