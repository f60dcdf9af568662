package com.caldeto.ui.android;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.google.common.collect.ImmutableMap;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.DataExportTask_Factory;
import com.caldeto.services.ServerURIService_Factory;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rateme.RateMeService;
import com.caldeto.services.rateme.RateMeService_Factory;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncStatusCheckTask_Factory;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.remote.sync.SyncTask_Factory;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.DataImport;
import com.caldeto.ui.android.activity.DataImport_Factory;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.LimitedMatchesDialog_Factory;
import com.caldeto.ui.android.activity.LimitedMatchesDialog_MembersInjector;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_HiltModules;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_HiltModules;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup_Factory;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.activity.feedback.log.LogCollector_Factory;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchManager_Factory;
import com.caldeto.ui.android.activity.match.MatchViewModel_HiltModules;
import com.caldeto.ui.android.activity.match.MatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.plan.PlanActivity;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel_HiltModules;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.PlayersManager_Factory;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.activity.rule.RuleManager_Factory;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsActivity;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel_HiltModules;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.activity.tracker.DemoTrackingController;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;
import com.caldeto.ui.android.activity.tracker.TrackerController;
import com.caldeto.ui.android.activity.tracker.TrackerController_Factory;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_HiltModules;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory_Factory;
import com.caldeto.ui.android.service.sharing.MailRenderer;
import com.caldeto.ui.android.service.sharing.MailRenderer_Factory;
import com.caldeto.ui.android.service.sharing.MailRenderer_MembersInjector;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;
import com.caldeto.ui.android.service.sharing.StatsSharingManager_Factory;
import com.caldeto.ui.android.service.sharing.StatsSharingManager_MembersInjector;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_HiltModules;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.util.DBConsistencyChecker;
import com.caldeto.ui.android.util.DBConsistencyChecker_Factory;
import com.caldeto.ui.android.util.DBConsistencyChecker_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import net.zalvanor.android.diag.UserErrorReporter;

public final class DaggerCaldeToUI_HiltComponents_SingletonC {

  /**
   * Component for the activity-retained scope. It holds the parent singleton component and is the
   * parent passed to each ActivityCImpl.
   */
  public static final class ActivityRetainedCImpl extends CaldeToUI_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;
    /**
     * Self-reference handed to child builders and SwitchingProvider, so children share this exact
     * instance.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves bindings by numeric id, so one provider class covers every binding of this component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is wired. Any other id reaches the AssertionError below, so a new binding
        // needs its own case here.
        if (id == 0) {
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
        throw new AssertionError(id);
      }
    }
  }
  /**
   * Component for a single Activity. Scoped bindings cached here live exactly as long as this
   * object.
   */
  public static final class ActivityCImpl extends CaldeToUI_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;
    private final DaggerCaldeToUI_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl = this;
    private final Activity activity;
    Provider slidingMenuConfiguratorProvider;
    Provider dashboardManagerProvider;
    Provider<FragmentActivity> provideFragmentActivityProvider;
    public ActivityCImpl(
        SingletonCImpl singletonCImpl,
        DaggerCaldeToUI_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      // initialize() must run after the fields above are assigned, since each SwitchingProvider it
      // creates captures singletonCImpl, activityRetainedCImpl and this.
      initialize(activityParam);
    }

    /**
     * The factory methods from here to syncStatusCheckTask() are unscoped: every call builds and
     * injects a new object, and nothing is cached.
     */
    public DBConsistencyChecker dBConsistencyChecker() {
      return injectDBConsistencyChecker(DBConsistencyChecker_Factory.newInstance());
    }

    public RateMeService rateMeService() {
      return RateMeService_Factory.newInstance(activity);
    }

    public MailRenderer mailRenderer() {
      return injectMailRenderer(MailRenderer_Factory.newInstance(activity));
    }

    public StatsSharingManager statsSharingManager() {
      return injectStatsSharingManager(StatsSharingManager_Factory.newInstance(activity));
    }

    public LimitedMatchesDialog limitedMatchesDialog() {
      return injectLimitedMatchesDialog(LimitedMatchesDialog_Factory.newInstance(activity));
    }

    public DatabaseBackup databaseBackup() {
      return injectDatabaseBackup(DatabaseBackup_Factory.newInstance(activity));
    }

    public LogCollector logCollector() {
      return injectLogCollector(LogCollector_Factory.newInstance(activity));
    }

    public MatchManager matchManager() {
      return injectMatchManager(MatchManager_Factory.newInstance(activity));
    }

    public PlayersManager playersManager() {
      return injectPlayersManager(PlayersManager_Factory.newInstance(activity));
    }

    public DataExportTask dataExportTask() {
      // This is built from the application context rather than the activity, so the task is not
      // handed this Activity through its constructor. The same holds for the other objects built
      // from the application context below.
      return injectDataExportTask(DataExportTask_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    public DataImport dataImport() {
      return injectDataImport(DataImport_Factory.newInstance(activity));
    }

    public RuleManager ruleManager() {
      return injectRuleManager(RuleManager_Factory.newInstance(activity));
    }

    public DemoTrackingController demoTrackingController() {
      // This is constructed directly, and no member injection follows, unlike the other factories
      // here.
      return new DemoTrackingController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    public SyncTask syncTask() {
      return injectSyncTask(SyncTask_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    public TrackerController trackerController() {
      // This is the only factory here that reads provideFragmentActivityProvider, so it depends on
      // initialize() having run. It receives the per-component cached FragmentActivity, not the
      // raw Activity field.
      return injectTrackerController(TrackerController_Factory.newInstance(provideFragmentActivityProvider.get()));
    }

    public SignInFlowFactory signInFlowFactory() {
      return injectSignInFlowFactory(SignInFlowFactory_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    public SyncStatusCheckTask syncStatusCheckTask() {
      return injectSyncStatusCheckTask(SyncStatusCheckTask_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    private void initialize(Activity activityParam) {
      // Both providers are wrapped in DoubleCheck, so each builds its object at most once per
      // ActivityCImpl, even when get() is called from several threads. Every component object gets
      // its own instance. The id passed to SwitchingProvider picks the binding and must match the
      // case that builds it.
      slidingMenuConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      dashboardManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      // SingleCheck caches after the first get() but takes no lock, so concurrent first calls may
      // each build a FragmentActivity. It is enough here because all callers want the same
      // activity.
      provideFragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    /**
     * Each public inject method delegates to a private helper that sets the activity's fields and
     * returns the same activity.
     */
    @Override
    public void injectSubscriptionFlowActivity(SubscriptionFlowActivity activity) {
      injectSubscriptionFlowActivity2(activity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity activity) {
      injectDashboardActivity2(activity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
      injectFeedbackActivity2(activity);
    }

    @Override
    public void injectMatchDetailActivity(MatchDetailActivity activity) {
      injectMatchDetailActivity2(activity);
    }

    @Override
    public void injectMatchListActivity(MatchListActivity activity) {
      injectMatchListActivity2(activity);
    }

    @Override
    public void injectPlanActivity(PlanActivity activity) {
      injectPlanActivity2(activity);
    }

    @Override
    public void injectPlayerDetailActivity(PlayerDetailActivity activity) {
      injectPlayerDetailActivity2(activity);
    }

    @Override
    public void injectPlayerListActivity(PlayerListActivity activity) {
      injectPlayerListActivity2(activity);
    }

    @Override
    public void injectEditPreferencesActivity(EditPreferencesActivity activity) {
      injectEditPreferencesActivity2(activity);
    }

    @Override
    public void injectRuleDetailActivity(RuleDetailActivity activity) {
      injectRuleDetailActivity2(activity);
    }

    @Override
    public void injectRuleListActivity(RuleListActivity activity) {
      injectRuleListActivity2(activity);
    }

    @Override
    public void injectSevenCourtsActivity(SevenCourtsActivity activity) {
      injectSevenCourtsActivity2(activity);
    }

    @Override
    public void injectUserAgreementActivity(UserAgreementActivity activity) {
      injectUserAgreementActivity2(activity);
    }

    @Override
    public void injectStatisticsActivity(StatisticsActivity activity) {
      injectStatisticsActivity2(activity);
    }

    @Override
    public void injectTrackerActivity(TrackerActivity activity) {
      injectTrackerActivity2(activity);
    }

    @Override
    public void injectTrackingDepthDetailActivity(TrackingDepthDetailActivity activity) {
      injectTrackingDepthDetailActivity2(activity);
    }

    @Override
    public void injectTrackingDepthListActivity(TrackingDepthListActivity activity) {
      injectTrackingDepthListActivity2(activity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
      injectProfileActivity2(activity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the current ViewModel key map with a new ViewModelCBuilder. Every call returns a
      // fresh factory object.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings, so LazyClassKeyMap resolves the ViewModel classes only on
      // lookup. The expected size 7 matches the seven puts and is only a sizing hint. A second put
      // with an equal key makes build() throw IllegalArgumentException.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(7)
          .put(BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillingViewModel_HiltModules.KeyModule.provide())
          .put(DashboardActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardActivityViewModel_HiltModules.KeyModule.provide())
          .put(MatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MatchViewModel_HiltModules.KeyModule.provide())
          .put(PitchSlidesPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PitchSlidesPagerViewModel_HiltModules.KeyModule.provide())
          .put(PlanActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlanActivityViewModel_HiltModules.KeyModule.provide())
          .put(SevenCourtsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SevenCourtsViewModel_HiltModules.KeyModule.provide())
          .put(TourViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TourViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The child builder receives this ActivityCImpl, so fragment components can reach the
      // bindings cached in this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // As with fragments, view components are tied to this ActivityCImpl and its cached
      // providers.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private DBConsistencyChecker injectDBConsistencyChecker(DBConsistencyChecker checker) {
      // These services come from singleton-level providers, so every checker in every activity
      // receives the same bound instances. The casts are needed because those provider fields are
      // raw.
      DBConsistencyChecker_MembersInjector.injectMatchService(checker, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      DBConsistencyChecker_MembersInjector.injectRuleService(checker, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      DBConsistencyChecker_MembersInjector.injectErrorReporter(checker, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return checker;
    }

    private SubscriptionFlowActivity injectSubscriptionFlowActivity2(SubscriptionFlowActivity activity) {
      SubscriptionFlowActivity_MembersInjector.injectAnalyticsService(activity, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      // A new DBConsistencyChecker is built for each injected activity.
      SubscriptionFlowActivity_MembersInjector.injectConsistencyCheckHelper(activity, dBConsistencyChecker());
      SubscriptionFlowActivity_MembersInjector.injectSysinfo(activity, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      // The WearableController comes from the singleton component, so all activities share it.
      SubscriptionFlowActivity_MembersInjector.injectWearableController(activity, (WearableController) singletonCImpl.wearableControllerProvider.get());
      return activity;
    }

    private MailRenderer injectMailRenderer(MailRenderer renderer) {
      // Each renderer gets its own ServerURIService from newInstance().
      MailRenderer_MembersInjector.injectUriService(renderer, ServerURIService_Factory.newInstance());
      return renderer;
    }

    private StatsSharingManager injectStatsSharingManager(StatsSharingManager manager) {
      // A fresh MailRenderer is created for each StatsSharingManager and is not shared with other
      // callers of mailRenderer().
      StatsSharingManager_MembersInjector.injectRenderer(manager, mailRenderer());
      StatsSharingManager_MembersInjector.injectUserProfileService(manager, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      return manager;
    }

    private LimitedMatchesDialog injectLimitedMatchesDialog(LimitedMatchesDialog dialog) {
      LimitedMatchesDialog_MembersInjector.injectUserProfileService(dialog, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      LimitedMatchesDialog_MembersInjector.injectAnalyticsService(dialog, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return dialog;
    }
  }
  public static final class ActivityRetainedCBuilder implements CaldeToUI_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Only code in this file can create the builder. The singleton component it receives becomes
     * the parent of the built component.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolderParam) {
      // A null holder is rejected here, at the call, rather than later in build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ActivityRetainedC build() {
      // This throws if savedStateHandleHolder() was never called, so the builder cannot produce a
      // component without it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
