/*
 * Fills the dependency fields of a ProfileActivity from nineteen Dagger providers. create builds
 * an injector that holds one provider per dependency. injectMembers then asks each provider for a
 * value once and writes it into the given activity. The sliding menu configurator is handed to the
 * injectSlidingMenuConfigurator helper of TeMaFragmentSlidingMenuActivity_MembersInjector. Every
 * other value goes through a static setter here that assigns one ProfileActivity field directly.
 * The injector keeps no state besides the providers, so one instance can fill any number of
 * activities.
 */
package com.caldeto.ui.android.activity.user.profile;

import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.ui.android.activity.TeMaFragmentSlidingMenuActivity_MembersInjector;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Implements Dagger's MembersInjector contract for ProfileActivity: the activity already exists
 * and only its fields are set. The static inject methods assign fields from outside
 * ProfileActivity, so each target field there has to stay visible to this package.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Supplies the sliding menu configurator. It is the one dependency that injectMembers hands to
   * another injector's helper instead of a setter of this class.
   */
  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  /**
   * Lacks the Provider suffix the other fields carry, but it is a Dagger provider like them; its
   * IPathProvider value ends up in the activity's pathProvider field.
   */
  private final Provider<IPathProvider> pathProvider;

  private final Provider<SystemInfo> systemInfoProvider;

  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IRuleService> ruleServiceProvider;

  private final Provider<IPlayerService> playerServiceProvider;

  private final Provider<ITrackingDepthService> depthServiceProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  /**
   * Yields a BillingClientController, which injectBillingData stores in the billingData field; the
   * repository comes from billingDataRepositoryProvider instead.
   */
  private final Provider<BillingClientController> billingDataProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<DataExportTask> dataExportTaskProvider;

  private final Provider<SignInFlowFactory> signInFlowFactoryProvider;

  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<SyncStatusCheckTask> syncStatusCheckTaskProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ServerURIService> uriServiceProvider;

  /**
   * Only stores the providers and queries none of them, so nothing is resolved until injectMembers
   * runs. There are no null checks here, so a null provider only shows up as a
   * NullPointerException when injectMembers reaches it.
   */
  private ProfileActivity_MembersInjector(
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<GatewayService> gatewayServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IPathProvider> pathProvider,
      Provider<SystemInfo> systemInfoProvider,
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IRuleService> ruleServiceProvider,
      Provider<IPlayerService> playerServiceProvider,
      Provider<ITrackingDepthService> depthServiceProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<BillingClientController> billingDataProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<DataExportTask> dataExportTaskProvider,
      Provider<SignInFlowFactory> signInFlowFactoryProvider,
      Provider<SyncTask> syncTaskProvider,
      Provider<SyncStatusCheckTask> syncStatusCheckTaskProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ServerURIService> uriServiceProvider) {
    // The fields are final, so the providers of an injector cannot be swapped after it is built.
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.pathProvider = pathProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.lorvevanServiceProvider = lorvevanServiceProvider;
    this.ruleServiceProvider = ruleServiceProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.depthServiceProvider = depthServiceProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.billingDataProvider = billingDataProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.dataExportTaskProvider = dataExportTaskProvider;
    this.signInFlowFactoryProvider = signInFlowFactoryProvider;
    this.syncTaskProvider = syncTaskProvider;
    this.syncStatusCheckTaskProvider = syncStatusCheckTaskProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.uriServiceProvider = uriServiceProvider;
  }

  /**
   * Passes its arguments to the constructor positionally in the same order. Every parameter has a
   * distinct Provider type, so swapping two of them does not type-check instead of silently
   * filling the wrong field.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<GatewayService> gatewayServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IPathProvider> pathProvider, Provider<SystemInfo> systemInfoProvider,
      Provider<ILorvevanService> lorvevanServiceProvider,
      Provider<IRuleService> ruleServiceProvider,
      Provider<IPlayerService> playerServiceProvider,
      Provider<ITrackingDepthService> depthServiceProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<BillingClientController> billingDataProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<DataExportTask> dataExportTaskProvider,
      Provider<SignInFlowFactory> signInFlowFactoryProvider, Provider<SyncTask> syncTaskProvider,
      Provider<SyncStatusCheckTask> syncStatusCheckTaskProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ServerURIService> uriServiceProvider) {
    return new ProfileActivity_MembersInjector(slidingMenuConfiguratorProvider, gatewayServiceProvider, userProfileServiceProvider, pathProvider, systemInfoProvider, lorvevanServiceProvider, ruleServiceProvider, playerServiceProvider, depthServiceProvider, matchServiceProvider, billingDataRepositoryProvider, billingDataProvider, errorReporterProvider, dataExportTaskProvider, signInFlowFactoryProvider, syncTaskProvider, syncStatusCheckTaskProvider, analyticsServiceProvider, uriServiceProvider);
  }

  /**
   * Calls get on each provider exactly once per activity and assigns the results in a fixed order,
   * with the sliding menu configurator first. Whether two activities receive the same object
   * depends on how each provider is bound. If one get throws, the fields before it are already set
   * and the rest stay unset, leaving the activity partly injected.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    // The remaining eighteen values each go through the matching static setter of this class. A
    // null instance fails with a NullPointerException at the latest when the next line assigns
    // gatewayService.
    TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    injectGatewayService(instance, gatewayServiceProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectSystemInfo(instance, systemInfoProvider.get());
    injectLorvevanService(instance, lorvevanServiceProvider.get());
    injectRuleService(instance, ruleServiceProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectDepthService(instance, depthServiceProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
    injectBillingData(instance, billingDataProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectDataExportTask(instance, dataExportTaskProvider.get());
    injectSignInFlowFactory(instance, signInFlowFactoryProvider.get());
    injectSyncTask(instance, syncTaskProvider.get());
    injectSyncStatusCheckTask(instance, syncStatusCheckTaskProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    // Last write of the pass. If no provider threw, all nineteen dependencies of the activity are
    // now assigned.
    injectUriService(instance, uriServiceProvider.get());
  }

  /**
   * Like every setter below, this is a plain field assignment with no null check, so a null value
   * just leaves the field null. The annotation string names the fully qualified field being
   * written and must be kept in step if that field is renamed or moved.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.gatewayService")
  public static void injectGatewayService(ProfileActivity instance, GatewayService gatewayService) {
    instance.gatewayService = gatewayService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.userProfileService")
  public static void injectUserProfileService(ProfileActivity instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.pathProvider")
  public static void injectPathProvider(ProfileActivity instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.systemInfo")
  public static void injectSystemInfo(ProfileActivity instance, SystemInfo systemInfo) {
    instance.systemInfo = systemInfo;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.lorvevanService")
  public static void injectLorvevanService(ProfileActivity instance,
      ILorvevanService lorvevanService) {
    instance.lorvevanService = lorvevanService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.ruleService")
  public static void injectRuleService(ProfileActivity instance, IRuleService ruleService) {
    instance.ruleService = ruleService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.playerService")
  public static void injectPlayerService(ProfileActivity instance, IPlayerService playerService) {
    instance.playerService = playerService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.depthService")
  public static void injectDepthService(ProfileActivity instance,
      ITrackingDepthService depthService) {
    instance.depthService = depthService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.matchService")
  public static void injectMatchService(ProfileActivity instance, IMatchService matchService) {
    instance.matchService = matchService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.billingDataRepository")
  public static void injectBillingDataRepository(ProfileActivity instance,
      BillingDataRepository billingDataRepository) {
    instance.billingDataRepository = billingDataRepository;
  }

  /**
   * Stores the BillingClientController under the field name billingData, pairing with the provider
   * field billingDataProvider.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.billingData")
  public static void injectBillingData(ProfileActivity instance,
      BillingClientController billingData) {
    instance.billingData = billingData;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.errorReporter")
  public static void injectErrorReporter(ProfileActivity instance, UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.dataExportTask")
  public static void injectDataExportTask(ProfileActivity instance,
      DataExportTask dataExportTask) {
    instance.dataExportTask = dataExportTask;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.signInFlowFactory")
  public static void injectSignInFlowFactory(ProfileActivity instance,
      SignInFlowFactory signInFlowFactory) {
    instance.signInFlowFactory = signInFlowFactory;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.syncTask")
  public static void injectSyncTask(ProfileActivity instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.syncStatusCheckTask")
  public static void injectSyncStatusCheckTask(ProfileActivity instance,
      SyncStatusCheckTask syncStatusCheckTask) {
    instance.syncStatusCheckTask = syncStatusCheckTask;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.analyticsService")
  public static void injectAnalyticsService(ProfileActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Public and static like the other setters, so code holding a ProfileActivity can assign
   * uriService without building a whole injector.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileActivity.uriService")
  public static void injectUriService(ProfileActivity instance, ServerURIService uriService) {
    instance.uriService = uriService;
  }
}
