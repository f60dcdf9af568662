package com.caldeto.ui.android;

import com.caldeto.billing.BillingClientController;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.DataExportTask_MembersInjector;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.android.activity.DataImport;
import com.caldeto.ui.android.activity.DataImport_MembersInjector;
import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaFragmentSlidingMenuActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;
import com.caldeto.ui.android.activity.dashboard.DashboardManager_MembersInjector;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup_MembersInjector;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity_MembersInjector;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.activity.feedback.log.LogCollector_MembersInjector;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter_Factory;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchManager_MembersInjector;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity_MembersInjector;
import com.caldeto.ui.android.activity.plan.PlanActivity;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter_Factory;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.PlayersManager_MembersInjector;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity_MembersInjector;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter_Factory;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.activity.rule.RuleManager_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity_MembersInjector;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity_MembersInjector;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.activity.stats.StatisticsActivity_MembersInjector;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;
import dagger.internal.Provider;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

// Generated Dagger wiring for the singleton component. The activity component injects
// dependencies into the app's activities, managers and tasks.
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCaldeToUI_HiltComponents_SingletonC {

  // Activity-level component. Each private inject method fills a freshly created object field by
  // field and returns the same instance, so a factory method can write "return injectX(new X())".
  // Base-class members are always set before subclass members. Keep that order when adding
  // members, so subclass setters can see the inherited fields already filled.
  public static final class ActivityCImpl extends CaldeToUI_HiltComponents.ActivityC {
    /**
     * Held as a raw provider, so every get() returns Object and each use needs a cast. A binding
     * of the wrong type fails with ClassCastException when the member is injected, not when the
     * component is built.
     */
    Provider dashboardManagerProvider;

    /**
     * Shared by every sliding-menu screen below. Fragment, list and detail base classes each have
     * their own injector for it, so one instance reaches each of those hierarchies.
     */
    Provider slidingMenuConfiguratorProvider;

    private final SingletonCImpl singletonCImpl;

    /**
     * The sharing manager and the limited-matches dialog come from calls to this component's own
     * methods on each injection, not from a stored provider. Services come from the singleton
     * component's providers.
     */
    private DashboardManager injectDashboardManager(DashboardManager instance) {
      DashboardManager_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      DashboardManager_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      DashboardManager_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      DashboardManager_MembersInjector.injectDisplayService(instance, (IDisplayService) singletonCImpl.bindIDisplayServiceProvider.get());
      // The same statsSharingManager() source also feeds MatchManager and StatisticsActivity.
      // Changing how it is built affects all three.
      DashboardManager_MembersInjector.injectMgrSharing(instance, statsSharingManager());
      DashboardManager_MembersInjector.injectLimitedMatchesDialog(instance, limitedMatchesDialog());
      DashboardManager_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * DashboardManager is taken from the dashboardManagerProvider field, not from a factory call
     * like matchManager(). Whatever caching that provider does decides whether dashboards share a
     * manager.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      // Set first because it belongs to the fragment sliding-menu base class.
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      DashboardActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      DashboardActivity_MembersInjector.injectRateMeService(instance, rateMeService());
      DashboardActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      DashboardActivity_MembersInjector.injectBillingData(instance, (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get());
      DashboardActivity_MembersInjector.injectDashboardManager(instance, (DashboardManager) dashboardManagerProvider.get());
      DashboardActivity_MembersInjector.injectSessionManager(instance, (SessionManager) singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    /**
     * DatabaseBackup and LogCollector need the same pair, path provider and system info. Both are
     * built for the feedback screen.
     */
    private DatabaseBackup injectDatabaseBackup(DatabaseBackup instance) {
      DatabaseBackup_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      DatabaseBackup_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    private LogCollector injectLogCollector(LogCollector instance) {
      LogCollector_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      LogCollector_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      return instance;
    }

    /**
     * databaseBackup() and logCollector() are called here, so the feedback screen receives helpers
     * already filled by the two methods above.
     */
    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectDatabaseBackup(instance, databaseBackup());
      FeedbackActivity_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      FeedbackActivity_MembersInjector.injectLogCollector(instance, logCollector());
      return instance;
    }

    /**
     * The error reporter goes through the AbstractUIManager injector first because that field
     * belongs to the base manager class. PlayersManager and RuleManager follow the same rule.
     */
    private MatchManager injectMatchManager(MatchManager instance) {
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchManager_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      MatchManager_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      MatchManager_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      MatchManager_MembersInjector.injectRuleService(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      MatchManager_MembersInjector.injectMgrSharing(instance, statsSharingManager());
      MatchManager_MembersInjector.injectLimitedMatchesDialog(instance, limitedMatchesDialog());
      MatchManager_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Each call to MatchEntityAdapter_Factory.newInstance() makes a new adapter. The detail and
     * list screens never share adapter state.
     */
    private MatchDetailActivity injectMatchDetailActivity2(MatchDetailActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      MatchDetailActivity_MembersInjector.injectMatchItemAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      MatchDetailActivity_MembersInjector.injectMatchManager(instance, matchManager());
      // Match screens get UserErrorReporter, while the player and rule list screens get
      // ErrorReporter. These are separate bindings and are not interchangeable.
      MatchDetailActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private MatchListActivity injectMatchListActivity2(MatchListActivity instance) {
      // The screen width manager comes from a method on the singleton component, not from a
      // provider field.
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      MatchListActivity_MembersInjector.injectMatchItemAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      MatchListActivity_MembersInjector.injectMatchManager(instance, matchManager());
      MatchListActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    /**
     * Plan and SevenCourts screens receive only the sliding-menu configurator. Any other field
     * they declare for injection stays null.
     */
    private PlanActivity injectPlanActivity2(PlanActivity instance) {
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      return instance;
    }

    /**
     * Unlike the match detail screen, player and rule detail screens get no manager and no error
     * reporter here.
     */
    private PlayerDetailActivity injectPlayerDetailActivity2(PlayerDetailActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      PlayerDetailActivity_MembersInjector.injectPlayerItemAdapter(instance, PlayerEntityAdapter_Factory.newInstance());
      return instance;
    }

    private PlayersManager injectPlayersManager(PlayersManager instance) {
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      PlayersManager_MembersInjector.injectServicePlayers(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      PlayersManager_MembersInjector.injectServiceMatches(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      return instance;
    }

    private PlayerListActivity injectPlayerListActivity2(PlayerListActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      PlayerListActivity_MembersInjector.injectPlayersManager(instance, playersManager());
      PlayerListActivity_MembersInjector.injectPlayerItemAdapter(instance, PlayerEntityAdapter_Factory.newInstance());
      // ErrorReporter, not UserErrorReporter. See the note on the match screens.
      PlayerListActivity_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    /**
     * The export task reads through the local services and the lorvevan service. Those are the
     * same singleton-provided objects that DataImport and the preferences screen use.
     */
    private DataExportTask injectDataExportTask(DataExportTask instance) {
      DataExportTask_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      DataExportTask_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      DataExportTask_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      return instance;
    }

    /**
     * DataImport receives the same local services as DataExportTask, plus the path provider,
     * converters and user profile service.
     */
    private DataImport injectDataImport(DataImport instance) {
      DataImport_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      DataImport_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      DataImport_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      DataImport_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      DataImport_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      DataImport_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      DataImport_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      // Converters come from a singleton-component method, not a provider field.
      DataImport_MembersInjector.injectConverters(instance, singletonCImpl.converters());
      DataImport_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      return instance;
    }

    /**
     * The preferences screen gets a DataExportTask and a DataImport through dataExportTask() and
     * dataImport(). Those two objects share their services with the screen itself.
     */
    private EditPreferencesActivity injectEditPreferencesActivity2(
        EditPreferencesActivity instance) {
      EditPreferencesActivity_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      EditPreferencesActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      EditPreferencesActivity_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      EditPreferencesActivity_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      EditPreferencesActivity_MembersInjector.injectDataExportTask(instance, dataExportTask());
      EditPreferencesActivity_MembersInjector.injectDataImport(instance, dataImport());
      EditPreferencesActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      EditPreferencesActivity_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      EditPreferencesActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    private RuleDetailActivity injectRuleDetailActivity2(RuleDetailActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      RuleDetailActivity_MembersInjector.injectRuleItemAdapter(instance, RuleEntityAdapter_Factory.newInstance());
      return instance;
    }

    /**
     * RuleManager depends on a MatchManager from matchManager(). Injecting a rule list screen
     * therefore also runs the whole MatchManager injection, including the sharing manager and the
     * limited-matches dialog.
     */
    private RuleManager injectRuleManager(RuleManager instance) {
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      RuleManager_MembersInjector.injectServiceRules(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      RuleManager_MembersInjector.injectServiceMatches(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      // MatchManager may not depend back on RuleManager. Each factory call injects the other, so a
      // cycle would recurse without end.
      RuleManager_MembersInjector.injectMatchManager(instance, matchManager());
      return instance;
    }

    private RuleListActivity injectRuleListActivity2(RuleListActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      RuleListActivity_MembersInjector.injectRuleManager(instance, ruleManager());
      RuleListActivity_MembersInjector.injectRuleEntityAdapter(instance, RuleEntityAdapter_Factory.newInstance());
      RuleListActivity_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    private SevenCourtsActivity injectSevenCourtsActivity2(SevenCourtsActivity instance) {
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      return instance;
    }

    /**
     * UserAgreementActivity extends no sliding-menu base here. It receives only the profile and
     * analytics services.
     */
    private UserAgreementActivity injectUserAgreementActivity2(UserAgreementActivity instance) {
      UserAgreementActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      UserAgreementActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * No base-class injector runs here. StatisticsActivity receives just these three members.
     */
    private StatisticsActivity injectStatisticsActivity2(StatisticsActivity instance) {
      StatisticsActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      StatisticsActivity_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      StatisticsActivity_MembersInjector.injectMigrationSharingManager(instance, statsSharingManager());
      return instance;
    }
  }
}
