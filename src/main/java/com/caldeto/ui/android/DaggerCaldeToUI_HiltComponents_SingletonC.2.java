package com.caldeto.ui.android;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.google.common.collect.ImmutableSet;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.LorvevanServiceImpl;
import com.caldeto.lorvevan.LorvevanServiceImpl_MembersInjector;
import com.caldeto.services.AppPathProvider;
import com.caldeto.services.AppPathProvider_MembersInjector;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.Converters_Factory;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.AndroidGoogleAccountService_Factory;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayService_Factory;
import com.caldeto.services.remote.sync.MatchSynchronizer;
import com.caldeto.services.remote.sync.MatchSynchronizer_Factory;
import com.caldeto.ui.DisplayServiceImpl;
import com.caldeto.ui.DisplayServiceImpl_MembersInjector;
import com.caldeto.ui.IVibratorService;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter_Factory;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView_MembersInjector;
import com.caldeto.ui.android.activity.match.list.views.MatchListRowView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView_MembersInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView_MembersInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView_MembersInjector;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailPreferencesView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailRelatedMatchesView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailRelatedMatchesView_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultFlipView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeFlipView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultFlipView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailPreferencesView;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailView;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView_MembersInjector;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.ScreenWidthManager_Factory;
import net.zalvanor.android.ScreenWidthManager_MembersInjector;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.ToastReporterImpl;
import net.zalvanor.android.diag.ToastReporterImpl_MembersInjector;
import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Root of the Hilt graph. A singleton component holds the application-wide scoped providers and
 * hands out builders for the retained, service and view components below it.
 */
public final class DaggerCaldeToUI_HiltComponents_SingletonC {

  /**
   * Builds one view component per View. The parent component implementations are fixed at
   * construction, and only the view is supplied afterwards.
   */
  public static final class ViewCBuilder implements CaldeToUI_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails here with NullPointerException, not later inside build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called, so a view component can never
      // exist without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Injects members into custom views. Singleton-scoped services come from singletonCImpl, and
   * activity-bound objects such as the FragmentActivity come from activityCImpl.
   */
  public static final class ViewCImpl extends CaldeToUI_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The match service is the scoped singleton, so every view shares one instance. The
     * FragmentActivity is the one this view component was built under.
     */
    private MatchDetailViewerView injectMatchDetailViewerView2(MatchDetailViewerView instance) {
      // The cast is needed because the provider fields are raw Provider.
      MatchDetailViewerView_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      MatchDetailViewerView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private SelectPlayersView injectSelectPlayersView2(SelectPlayersView instance) {
      SelectPlayersView_MembersInjector.injectPlayerSelectionInitiator(instance, playerSelectionInitiator());
      return instance;
    }

    private PlayerDetailEditorView injectPlayerDetailEditorView2(PlayerDetailEditorView instance) {
      PlayerDetailEditorView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private PlayerDetailHeadViewerView injectPlayerDetailHeadViewerView2(
        PlayerDetailHeadViewerView instance) {
      PlayerDetailHeadViewerView_MembersInjector.injectPlayersManager(instance, activityCImpl.playersManager());
      PlayerDetailHeadViewerView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private PlayerDetailViewerView injectPlayerDetailViewerView2(PlayerDetailViewerView instance) {
      PlayerDetailViewerView_MembersInjector.injectPlayersManager(instance, activityCImpl.playersManager());
      // A fresh adapter is created for each injected view, with no sharing between views.
      PlayerDetailViewerView_MembersInjector.injectMatchItemAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      PlayerDetailViewerView_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      PlayerDetailViewerView_MembersInjector.injectLimitedMatchesDialog(instance, activityCImpl.limitedMatchesDialog());
      PlayerDetailViewerView_MembersInjector.injectMatchListRowAdapter(instance, matchListRowAdapter());
      PlayerDetailViewerView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      PlayerDetailViewerView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private PlayerListRowView injectPlayerListRowView2(PlayerListRowView instance) {
      PlayerListRowView_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    private RuleDetailRelatedMatchesView injectRuleDetailRelatedMatchesView2(
        RuleDetailRelatedMatchesView instance) {
      RuleDetailRelatedMatchesView_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      RuleDetailRelatedMatchesView_MembersInjector.injectLimitedMatchesDialog(instance, activityCImpl.limitedMatchesDialog());
      RuleDetailRelatedMatchesView_MembersInjector.injectMatchListRowAdapter(instance, matchListRowAdapter());
      // Same as above: a new MatchEntityAdapter for every injection, unlike the scoped match
      // service.
      RuleDetailRelatedMatchesView_MembersInjector.injectMatchEntityAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      RuleDetailRelatedMatchesView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private RuleDetailView injectRuleDetailView2(RuleDetailView instance) {
      RuleDetailView_MembersInjector.injectMgr(instance, activityCImpl.ruleManager());
      RuleDetailView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private RuleListRowView injectRuleListRowView2(RuleListRowView instance) {
      RuleListRowView_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    private PointResultFlipView injectPointResultFlipView2(PointResultFlipView instance) {
      PointResultFlipView_MembersInjector.injectVibratorService(instance, (IVibratorService) singletonCImpl.bindVibratorServiceProvider.get());
      return instance;
    }

    private ReadyToServeFlipView injectReadyToServeFlipView2(ReadyToServeFlipView instance) {
      ReadyToServeFlipView_MembersInjector.injectVibratorService(instance, (IVibratorService) singletonCImpl.bindVibratorServiceProvider.get());
      return instance;
    }

    private ServiceResultFlipView injectServiceResultFlipView2(ServiceResultFlipView instance) {
      ServiceResultFlipView_MembersInjector.injectVibratorService(instance, (IVibratorService) singletonCImpl.bindVibratorServiceProvider.get());
      return instance;
    }

    private TabulatedPage injectTabulatedPage2(TabulatedPage instance) {
      // Injected as the remote ErrorReporter, not the UserErrorReporter the detail views receive.
      TabulatedPage_MembersInjector.injectBugReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    private TrackingDepthListRowView injectTrackingDepthListRowView2(
        TrackingDepthListRowView instance) {
      TrackingDepthListRowView_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    /**
     * These views have no injected members, so the call does nothing. It still has to exist
     * because the component interface declares it.
     */
    @Override
    public void injectMatchListRowView(MatchListRowView matchListRowView) {
    }

    @Override
    public void injectRuleDetailPreferencesView(RuleDetailPreferencesView ruleDetailPreferencesView) {
    }

    @Override
    public void injectTrackingDepthDetailPreferencesView(
        TrackingDepthDetailPreferencesView trackingDepthDetailPreferencesView) {
    }

    @Override
    public void injectTrackingDepthDetailView(TrackingDepthDetailView trackingDepthDetailView) {
    }
  }

  /**
   * Application-wide component. Every field whose value is wrapped in DoubleCheck yields one
   * shared instance, created on the first get(). The unwrapped providers create a new object each
   * time they are called directly.
   */
  public static final class SingletonCImpl extends CaldeToUI_HiltComponents.SingletonC {
    /**
     * Self-reference passed to each SwitchingProvider, so lazily built bindings resolve their
     * dependencies against this same component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    Provider analyticsServiceAmplitudeProvider;

    Provider appPathProvider;

    Provider billingClientLifecycleProvider;

    Provider billingDataRepositoryImplProvider;

    Provider bindAnalyticsServiceProvider;

    Provider bindBillingClientControllerProvider;

    Provider bindBillingDataRepositoryProvider;

    Provider bindEntitiesCounterProvider;

    Provider bindErrorReporterProvider;

    Provider bindIDisplayServiceProvider;

    Provider bindIPathProvider;

    Provider bindILorvevanServiceProvider;

    Provider bindMatchLocalServiceProvider;

    Provider bindMatchServiceProvider;

    Provider bindPlayerLocalServiceProvider;

    Provider bindPlayerServiceProvider;

    Provider bindRuleLocalServiceProvider;

    Provider bindRuleServiceProvider;

    Provider bindSystemInfoProvider;

    Provider bindTrackingDepthLocalServiceProvider;

    Provider bindTrackingDepthServiceProvider;

    Provider bindUserErrorReporterProvider;

    Provider bindUserProfileServiceProvider;

    Provider bindVibratorServiceProvider;

    Provider bugsnagErrorReporterImplProvider;

    Provider displayServiceImplProvider;

    Provider entitiesCounterImplProvider;

    Provider hTTPScoreSenderProvider;

    Provider matchServiceLocalImplProvider;

    Provider matchServiceRemoteCachingImplProvider;

    Provider playerServiceLocalImplProvider;

    Provider playerServiceRemoteCachingImplProvider;

    Provider lorvevanServiceImplProvider;

    Provider provideObfuscatorProvider;

    Provider provideSessionManagerProvider;

    Provider ruleServiceLocalImplProvider;

    Provider ruleServiceRemoteCachingImplProvider;

    Provider systemInfoImplProvider;

    Provider toastReporterImplProvider;

    Provider trackingDepthServiceLocalImplProvider;

    Provider trackingDepthServiceRemoteCachingImplProvider;

    Provider userProfileServiceImplProvider;

    Provider vibratorServiceImplProvider;

    Provider wearableControllerProvider;

    /**
     * Both initialize steps must finish before any provider's get() runs. Otherwise a binding
     * could reach a field that is still null. Each provider only stores its integer key until
     * first use, so assigning the fields creates no services yet.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      initialize(applicationContextModule);
      initialize2(applicationContextModule);
    }

    /**
     * Unscoped: every call creates and injects a new ScreenWidthManager.
     */
    public ScreenWidthManager screenWidthManager() {
      return injectScreenWidthManager(ScreenWidthManager_Factory.newInstance());
    }

    public AndroidGoogleAccountService androidGoogleAccountService() {
      // Unscoped and built with the application Context from the module. There is no caching
      // between calls.
      return AndroidGoogleAccountService_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    public GatewayService gatewayService() {
      // A new GatewayService on every call. This also applies to converters() and
      // matchSynchronizer().
      return injectGatewayService(GatewayService_Factory.newInstance());
    }

    public Converters converters() {
      return injectConverters(Converters_Factory.newInstance());
    }

    public MatchSynchronizer matchSynchronizer() {
      return injectMatchSynchronizer(MatchSynchronizer_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ApplicationContextModule module) {
      // The integer passed to SwitchingProvider selects which binding it builds. Keys must stay
      // unique within this component.
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      // The implementation provider and the scoped interface provider share one SwitchingProvider.
      // The interface field is the cached one, and the plain field is not.
      this.bindIDisplayServiceProvider = DoubleCheck.provider(this.displayServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 7));
      this.bindErrorReporterProvider = DoubleCheck.provider(this.bugsnagErrorReporterImplProvider = new SwitchingProvider<>(singletonCImpl, 6));
      // The toast reporter depends on bindErrorReporterProvider (see injectToastReporterImpl), so
      // that field is assigned first.
      this.bindUserErrorReporterProvider = DoubleCheck.provider(this.toastReporterImplProvider = new SwitchingProvider<>(singletonCImpl, 5));
      // AppPathProvider needs the user error reporter. The first get() here therefore also builds
      // the toast reporter and the remote error reporter, in that order.
      this.bindIPathProvider = DoubleCheck.provider(this.appPathProvider = new SwitchingProvider<>(singletonCImpl, 4));
      // Kept unwrapped as its own field. Only bindILorvevanServiceProvider caches the instance,
      // and the raw cast below matches DoubleCheck.provider's parameter.
      this.lorvevanServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // First get() builds the path provider chain above before the Lorvevan service itself (see
      // injectLorvevanServiceImpl).
      this.bindILorvevanServiceProvider = DoubleCheck.provider((Provider) lorvevanServiceImplProvider);
      this.userProfileServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindUserProfileServiceProvider = DoubleCheck.provider((Provider) userProfileServiceImplProvider);
      this.bindBillingClientControllerProvider = DoubleCheck.provider(this.billingClientLifecycleProvider = new SwitchingProvider<>(singletonCImpl, 9));
      this.bindBillingDataRepositoryProvider = DoubleCheck.provider(this.billingDataRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 8));
      this.bindRuleLocalServiceProvider = DoubleCheck.provider(this.ruleServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 11));
      this.bindPlayerLocalServiceProvider = DoubleCheck.provider(this.playerServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 13));
      this.bindMatchLocalServiceProvider = DoubleCheck.provider(this.matchServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 12));
      this.bindTrackingDepthLocalServiceProvider = DoubleCheck.provider(this.trackingDepthServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 14));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(ApplicationContextModule module) {
      // Continues initialize(). The fields set there must already be assigned when these providers
      // are first used.
      this.bindEntitiesCounterProvider = DoubleCheck.provider(this.entitiesCounterImplProvider = new SwitchingProvider<>(singletonCImpl, 10));
      // Same pattern as the Lorvevan and user profile providers: the plain provider is kept
      // separately, and only the bind* field is scoped.
      this.analyticsServiceAmplitudeProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindAnalyticsServiceProvider = DoubleCheck.provider((Provider) analyticsServiceAmplitudeProvider);
      // Scoped without an interface binding, so the DoubleCheck wrapper is the only field for it.
      this.hTTPScoreSenderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.bindMatchServiceProvider = DoubleCheck.provider(this.matchServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 15));
      this.bindRuleServiceProvider = DoubleCheck.provider(this.ruleServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 17));
      this.bindSystemInfoProvider = DoubleCheck.provider(this.systemInfoImplProvider = new SwitchingProvider<>(singletonCImpl, 18));
      this.wearableControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.bindPlayerServiceProvider = DoubleCheck.provider(this.playerServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 20));
      this.bindTrackingDepthServiceProvider = DoubleCheck.provider(this.trackingDepthServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 21));
      this.provideObfuscatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.bindVibratorServiceProvider = DoubleCheck.provider(this.vibratorServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 23));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No module contributes to this flag, and the empty set leaves Hilt's default fragment
      // context behaviour in place.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder is returned on every call. Each builder shares this singleton component, so
      // scoped services stay common across activities.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder each call, sharing this component as with the retained builder.
      return new ServiceCBuilder(singletonCImpl);
    }

    private DisplayServiceImpl injectDisplayServiceImpl(DisplayServiceImpl instance) {
      DisplayServiceImpl_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      return instance;
    }

    private ScreenWidthManager injectScreenWidthManager(ScreenWidthManager instance) {
      // Receives the Application rather than an activity, so the manager never holds on to an
      // activity.
      ScreenWidthManager_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      return instance;
    }

    private ToastReporterImpl injectToastReporterImpl(ToastReporterImpl instance) {
      // Uses the scoped provider, so the toast reporter forwards to the same remote reporter every
      // other consumer gets.
      ToastReporterImpl_MembersInjector.injectRemoteReporter(instance, (ErrorReporter) bindErrorReporterProvider.get());
      return instance;
    }

    private AppPathProvider injectAppPathProvider(AppPathProvider instance) {
      AppPathProvider_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      // Gets the UserErrorReporter singleton, so building the path provider also builds the toast
      // and remote reporters if they do not exist yet.
      AppPathProvider_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) bindUserErrorReporterProvider.get());
      return instance;
    }

    private LorvevanServiceImpl injectLorvevanServiceImpl(LorvevanServiceImpl instance) {
      // The path provider is the scoped instance, so the Lorvevan service and any other
      // IPathProvider user see the same paths.
      LorvevanServiceImpl_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      return instance;
    }
  }
}
