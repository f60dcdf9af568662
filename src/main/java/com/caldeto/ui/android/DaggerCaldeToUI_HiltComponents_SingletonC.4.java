package com.caldeto.ui.android;
import android.app.Service;

import androidx.fragment.app.Fragment;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.ServerURIService_Factory;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.activity.about.AboutDialogFragment;
import com.caldeto.ui.android.activity.about.AboutDialogFragment_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListAdapter;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListAdapter_Factory;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListFragment;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListFragment_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment;
import com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment;
import com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment_MembersInjector;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment_MembersInjector;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter_Factory;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListAdapter_Factory;
import com.caldeto.ui.android.activity.match.list.MatchListAdapter_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentMaster;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentMaster_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter_Factory;
import com.caldeto.ui.android.activity.player.details.PlayerDetailFragment;
import com.caldeto.ui.android.activity.player.list.PlayerListAdapter;
import com.caldeto.ui.android.activity.player.list.PlayerListAdapter_Factory;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentMaster;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentStandalone;
import com.caldeto.ui.android.activity.rule.details.RuleDetailFragment;
import com.caldeto.ui.android.activity.rule.list.RuleListAdapter_Factory;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentMaster;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentStandalone;
import com.caldeto.ui.android.activity.tracker.menu.TrackerMenuFragment;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController_Factory;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderFragment;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager_Factory;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListAdapter;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListAdapter_Factory;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentMaster;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentStandalone;
import com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment;
import com.caldeto.ui.android.activity.user.profile.ProfileAdminSyncFragment;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.service.TrackingService_MembersInjector;
import com.caldeto.ui.android.subscriptions.flow.StartScreenFragment;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

/**
 * Holds the Hilt component for a single service instance and the one for a single fragment. Both
 * draw shared dependencies from the SingletonCImpl passed to their constructors; the fragment
 * component also reaches its activity and retained-activity parents.
 */
public final class DaggerCaldeToUI_HiltComponents_SingletonC {

  /**
   * Component for one Android service. It keeps only the singleton component, so everything it
   * injects comes from application-wide providers.
   */
  public static final class ServiceCImpl extends CaldeToUI_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * The service passed in here is the same one the builder has already checked for null.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectTrackingService(TrackingService service) {
      injectTrackingService2(service);
    }

    /**
     * Injects the four TrackingService fields one after another and returns the same service
     * object. Every value is read from a singleton provider, because this component has no
     * activity or fragment parent to draw from.
     */
    private TrackingService injectTrackingService2(TrackingService service) {
      TrackingService_MembersInjector.injectRemoteScoreSender(service, (HTTPScoreSender) singletonCImpl.hTTPScoreSenderProvider.get());
      TrackingService_MembersInjector.injectBugReporter(service, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      TrackingService_MembersInjector.injectSystemInfo(service, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      TrackingService_MembersInjector.injectMatchServiceLocal(service, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      return service;
    }
  }

  /**
   * Builder for ServiceCImpl. service() must be called before build(), and it takes one Android
   * Service instance.
   */
  public static final class ServiceCBuilder implements CaldeToUI_HiltComponents.ServiceC.Builder {
    private Service service;

    private final SingletonCImpl singletonCImpl;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here, at the setter, instead of later inside build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ServiceC build() {
      // Throws if service() was never called, so a ServiceCImpl cannot be built without its
      // Service binding.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for one fragment. The fragment field and the three parent components are fixed at
   * construction. Activity-level values such as activity, matchManager() and the dashboard manager
   * come through activityCImpl.
   */
  public static final class FragmentCImpl extends CaldeToUI_HiltComponents.FragmentC {
    /**
     * Lets viewWithFragmentComponentBuilder() pass this component as the parent of view
     * components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This fragment is the one the component was created for. ScoreboardCastController receives it
     * directly.
     */
    private final Fragment fragment;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }

    /**
     * Each call builds a new adapter. The three services come from singleton providers, and the
     * match manager comes from the enclosing activity component. lastMatchesListAdapter() and
     * matchListRowAdapter() pass the same five arguments to different factories.
     */
    public LastMatchesListAdapter lastMatchesListAdapter() {
      return LastMatchesListAdapter_Factory.newInstance(activityCImpl.activity, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (SystemInfo) singletonCImpl.bindSystemInfoProvider.get(), activityCImpl.matchManager());
    }

    /**
     * Every controller gets its own ServerURIService from newInstance(). The HTTPScoreSender is
     * the one the singleton provider returns, and TrackingService receives it through the same
     * provider.
     */
    public ScoreboardCastController scoreboardCastController() {
      return ScoreboardCastController_Factory.newInstance(fragment, ServerURIService_Factory.newInstance(), (HTTPScoreSender) singletonCImpl.hTTPScoreSenderProvider.get());
    }

    public MatchListRowAdapter matchListRowAdapter() {
      return MatchListRowAdapter_Factory.newInstance(activityCImpl.activity, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (SystemInfo) singletonCImpl.bindSystemInfoProvider.get(), activityCImpl.matchManager());
    }

    /**
     * Returned as Object. MatchListFragmentMaster's injector receives it the same way, so the
     * compiler cannot check the adapter type across this path.
     */
    public Object matchListAdapter() {
      return injectMatchListAdapter(MatchListAdapter_Factory.newInstance());
    }

    public PlayerListAdapter playerListAdapter() {
      return injectPlayerListAdapter(PlayerListAdapter_Factory.newInstance());
    }

    public Object ruleListAdapter() {
      return injectRuleListAdapter(RuleListAdapter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Takes the application context, not activityCImpl.activity, so the loader does not depend on
     * the activity this fragment belongs to.
     */
    public AssetsBitmapLoader assetsBitmapLoader() {
      return AssetsBitmapLoader_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    public CharTableParser charTableParser() {
      return CharTableParser_Factory.newInstance(assetsBitmapLoader());
    }

    /**
     * Calls assetsBitmapLoader() twice: once directly and once inside charTableParser(). A single
     * bitmapPrinter() call therefore creates two separate AssetsBitmapLoader instances, one held
     * by the parser and one by the printer.
     */
    public BitmapPrinter bitmapPrinter() {
      return BitmapPrinter_Factory.newInstance(charTableParser(), assetsBitmapLoader());
    }

    public ScoreBitmapPrinter scoreBitmapPrinter() {
      return injectScoreBitmapPrinter(ScoreBitmapPrinter_Factory.newInstance(activityCImpl.activity));
    }

    public TrackingDepthManager trackingDepthManager() {
      return injectTrackingDepthManager(TrackingDepthManager_Factory.newInstance(activityCImpl.activity));
    }

    public TrackingDepthListAdapter trackingDepthListAdapter() {
      return injectTrackingDepthListAdapter(TrackingDepthListAdapter_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Each public inject method meets the FragmentC contract with a void return. It delegates to a
     * private method of the same name ending in 2, which returns the fragment after setting its
     * fields.
     */
    @Override
    public void injectAboutDialogFragment(AboutDialogFragment fragment) {
      injectAboutDialogFragment2(fragment);
    }

    @Override
    public void injectLastMatchesListFragment(LastMatchesListFragment fragment) {
      injectLastMatchesListFragment2(fragment);
    }

    @Override
    public void injectAnnouncementFragment(AnnouncementFragment fragment) {
      injectAnnouncementFragment2(fragment);
    }

    @Override
    public void injectServerSyncFragment(ServerSyncFragment fragment) {
      injectServerSyncFragment2(fragment);
    }

    @Override
    public void injectPitchSlidesPagerMenuFragment(PitchSlidesPagerMenuFragment fragment) {
      injectPitchSlidesPagerMenuFragment2(fragment);
    }

    @Override
    public void injectMatchDetailFragment(MatchDetailFragment fragment) {
      injectMatchDetailFragment2(fragment);
    }

    @Override
    public void injectMatchListFragmentMaster(MatchListFragmentMaster master) {
      injectMatchListFragmentMaster2(master);
    }

    @Override
    public void injectMatchListFragmentStandalone(MatchListFragmentStandalone standalone) {
      injectMatchListFragmentStandalone2(standalone);
    }

    @Override
    public void injectPlayerDetailFragment(PlayerDetailFragment fragment) {
      injectPlayerDetailFragment2(fragment);
    }

    @Override
    public void injectPlayerListFragmentMaster(PlayerListFragmentMaster master) {
      injectPlayerListFragmentMaster2(master);
    }

    @Override
    public void injectPlayerListFragmentStandalone(PlayerListFragmentStandalone standalone) {
      injectPlayerListFragmentStandalone2(standalone);
    }

    @Override
    public void injectRuleDetailFragment(RuleDetailFragment fragment) {
      injectRuleDetailFragment2(fragment);
    }

    @Override
    public void injectRuleListFragmentMaster(RuleListFragmentMaster master) {
      injectRuleListFragmentMaster2(master);
    }

    @Override
    public void injectRuleListFragmentStandalone(RuleListFragmentStandalone standalone) {
      injectRuleListFragmentStandalone2(standalone);
    }

    @Override
    public void injectTrackerMenuFragment(TrackerMenuFragment fragment) {
      injectTrackerMenuFragment2(fragment);
    }

    @Override
    public void injectRecorderFragment(RecorderFragment fragment) {
      injectRecorderFragment2(fragment);
    }

    @Override
    public void injectTrackingDepthDetailFragment(TrackingDepthDetailFragment fragment) {
      injectTrackingDepthDetailFragment2(fragment);
    }

    @Override
    public void injectTrackingDepthListFragmentMaster(TrackingDepthListFragmentMaster master) {
      injectTrackingDepthListFragmentMaster2(master);
    }

    @Override
    public void injectTrackingDepthListFragmentStandalone(
        TrackingDepthListFragmentStandalone standalone) {
      injectTrackingDepthListFragmentStandalone2(standalone);
    }

    @Override
    public void injectImportDemoDatasetDialogFragment(ImportDemoDatasetDialogFragment fragment) {
      injectImportDemoDatasetDialogFragment2(fragment);
    }

    @Override
    public void injectProfileAdminSyncFragment(ProfileAdminSyncFragment fragment) {
      injectProfileAdminSyncFragment2(fragment);
    }

    @Override
    public void injectStartScreenFragment(StartScreenFragment fragment) {
      injectStartScreenFragment2(fragment);
    }

    @Override
    public void injectSubscriptionAllPlansFragment(SubscriptionAllPlansFragment fragment) {
      injectSubscriptionAllPlansFragment2(fragment);
    }

    @Override
    public void injectSubscriptionIntroductionFragment(
        SubscriptionIntroductionFragment fragment) {
      injectSubscriptionIntroductionFragment2(fragment);
    }

    /**
     * Fragments use the activity's ViewModel factory source. A ViewModel requested from this
     * fragment is therefore resolved with the activity component's bindings.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder on every call. It carries all four ancestor components, so views created
     * inside this fragment can reach singleton, retained, activity and fragment bindings.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private AboutDialogFragment injectAboutDialogFragment2(AboutDialogFragment fragment) {
      AboutDialogFragment_MembersInjector.injectSysinfo(fragment, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return fragment;
    }

    private LastMatchesListFragment injectLastMatchesListFragment2(
        LastMatchesListFragment fragment) {
      LastMatchesListFragment_MembersInjector.injectDashboardManager(fragment, (DashboardManager) activityCImpl.dashboardManagerProvider.get());
      LastMatchesListFragment_MembersInjector.injectErrorReporter(fragment, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      LastMatchesListFragment_MembersInjector.injectMatchService(fragment, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      LastMatchesListFragment_MembersInjector.injectAdapter(fragment, lastMatchesListAdapter());
      return fragment;
    }

    private AnnouncementFragment injectAnnouncementFragment2(AnnouncementFragment fragment) {
      AnnouncementFragment_MembersInjector.injectMatchLocalService(fragment, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      AnnouncementFragment_MembersInjector.injectDashboardManager(fragment, (DashboardManager) activityCImpl.dashboardManagerProvider.get());
      AnnouncementFragment_MembersInjector.injectPlayerService(fragment, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      AnnouncementFragment_MembersInjector.injectErrorReporter(fragment, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      AnnouncementFragment_MembersInjector.injectSessionManager(fragment, (SessionManager) singletonCImpl.provideSessionManagerProvider.get());
      AnnouncementFragment_MembersInjector.injectAnalyticsService(fragment, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return fragment;
    }

    private ServerSyncFragment injectServerSyncFragment2(ServerSyncFragment fragment) {
      ServerSyncFragment_MembersInjector.injectUserProfileService(fragment, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      ServerSyncFragment_MembersInjector.injectSyncTask(fragment, activityCImpl.syncTask());
      ServerSyncFragment_MembersInjector.injectSyncStatusCheckTask(fragment, activityCImpl.syncStatusCheckTask());
      return fragment;
    }

    private PitchSlidesPagerMenuFragment injectPitchSlidesPagerMenuFragment2(
        PitchSlidesPagerMenuFragment fragment) {
      PitchSlidesPagerMenuFragment_MembersInjector.injectScoreboardCastController(fragment, scoreboardCastController());
      return fragment;
    }

    /**
     * The error reporter declared on TeMaEntityDetailFragment is set first, before the fields of
     * MatchDetailFragment itself. Fields of a base class are injected ahead of subclass fields,
     * and new base-class fields follow the same order.
     */
    private MatchDetailFragment injectMatchDetailFragment2(MatchDetailFragment fragment) {
      TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(fragment, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchDetailFragment_MembersInjector.injectMatchManager(fragment, activityCImpl.matchManager());
      MatchDetailFragment_MembersInjector.injectMatchService(fragment, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      MatchDetailFragment_MembersInjector.injectServicePlayers(fragment, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      MatchDetailFragment_MembersInjector.injectServiceRules(fragment, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      MatchDetailFragment_MembersInjector.injectAnalyticsService(fragment, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return fragment;
    }

    /**
     * The adapter is handled as Object throughout. Each call also builds a fresh
     * MatchEntityAdapter and a fresh MatchListRowAdapter, so no two list adapters share row
     * adapters.
     */
    private Object injectMatchListAdapter(Object o) {
      MatchListAdapter_MembersInjector.injectServiceMatches(o, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      MatchListAdapter_MembersInjector.injectMatchItemAdapter(o, MatchEntityAdapter_Factory.newInstance());
      MatchListAdapter_MembersInjector.injectMatchListRowAdapter(o, matchListRowAdapter());
      return o;
    }

    private MatchListFragmentMaster injectMatchListFragmentMaster2(
        MatchListFragmentMaster master) {
      // The error reporter declared on AbstractEntityListFragment is injected before the adapter
      // field of MatchListFragmentMaster. This keeps base-class fields ahead of subclass fields,
      // as in the detail fragment.
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(master, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchListFragmentMaster_MembersInjector.injectMatchListAdapter(master, matchListAdapter());
      return master;
    }
  }
}
