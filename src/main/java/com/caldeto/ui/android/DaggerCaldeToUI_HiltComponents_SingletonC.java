package com.caldeto.ui.android;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_Factory;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_Factory;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.match.MatchViewModel_Factory;
import com.caldeto.ui.android.activity.match.MatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailPreferencesView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailPreferencesView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailScoringRuleView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailScoringRuleView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailTeamsView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailTeamsView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView;
import com.caldeto.ui.android.activity.match.details.views.composeUi.PlayerSelectionInitiator;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter_Factory;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailRelatedMatchesView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser_Factory;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_Factory;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_Factory;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_MembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Entry point for the application-wide component. The private constructor blocks direct
 * instantiation, so builder() is the only way in.
 */
public final class DaggerCaldeToUI_HiltComponents_SingletonC {
  private DaggerCaldeToUI_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for views attached to a fragment. It holds its parent components so that bindings
   * from every scope above it can be reached.
   */
  public static final class ViewWithFragmentCImpl extends CaldeToUI_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  public static final class ViewWithFragmentCBuilder implements CaldeToUI_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null right away, so a missing view fails here at the call site instead of later.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ViewWithFragmentC build() {
      // Throws if view(...) was never called. A null view is already rejected by the setter, so
      // reaching this point means the view was never set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * One instance per view model creation. Singleton services are shared through singletonCImpl,
   * while the objects produced by the bitmap helpers below are new on every call.
   */
  public static final class ViewModelCImpl extends CaldeToUI_HiltComponents.ViewModelC {
    private final ViewModelCImpl viewModelCImpl = this;

    Provider billingViewModelProvider;

    Provider dashboardActivityViewModelProvider;

    Provider matchViewModelProvider;

    Provider pitchSlidesPagerViewModelProvider;

    Provider planActivityViewModelProvider;

    Provider sevenCourtsViewModelProvider;

    Provider tourViewModelProvider;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Must run after the two component fields are assigned, because each SwitchingProvider
      // copies those references when it is constructed and would otherwise hold null.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new loader on each call using the application Context, not an Activity context.
     */
    public AssetsBitmapLoader assetsBitmapLoader() {
      return AssetsBitmapLoader_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * The parser gets its own loader from a new assetsBitmapLoader() call.
     */
    public CharTableParser charTableParser() {
      return CharTableParser_Factory.newInstance(assetsBitmapLoader());
    }

    /**
     * Calls assetsBitmapLoader() twice, once for the parser and once for the printer, so the two
     * hold separate loader instances.
     */
    public BitmapPrinter bitmapPrinter() {
      return BitmapPrinter_Factory.newInstance(charTableParser(), assetsBitmapLoader());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0 to 6 are the case labels in SwitchingProvider.get(). Nothing is built here; each
      // provider only records its id, and the view model and its dependencies are created on the
      // first get().
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.dashboardActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.matchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.pitchSlidesPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.planActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.sevenCourtsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.tourViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class name strings rather than Class objects, and LazyClassKeyMap matches a
      // requested class by its name at lookup time. The expected size of 7 equals the seven
      // entries. ImmutableMap.build() throws if two entries share a key name.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(7).put(BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) billingViewModelProvider)).put(DashboardActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardActivityViewModelProvider)).put(MatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) matchViewModelProvider)).put(PitchSlidesPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pitchSlidesPagerViewModelProvider)).put(PlanActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) planActivityViewModelProvider)).put(SevenCourtsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sevenCourtsViewModelProvider)).put(TourViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tourViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is always empty.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Sets the AnalyticsService field on an already constructed TourViewModel and returns the same
     * instance, so it can wrap the factory call.
     */
    private TourViewModel injectTourViewModel(TourViewModel instance) {
      TourViewModel_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * A single provider class serves all seven view model bindings and chooses one by id.
     * Dependencies come from the singleton and view model components at get() time, not when the
     * provider is created.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks which view model to build and must match the number given to this provider
        // in initialize(); renumbering either side without the other silently swaps view model
        // types. Every call builds a new instance, and nothing here caches it.
        switch (id) {
          case 0: // com.caldeto.ui.android.activity.user.profile.BillingViewModel 
          return (T) BillingViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());

          case 1: // com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel 
          return (T) DashboardActivityViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.caldeto.ui.android.activity.match.MatchViewModel 
          return (T) MatchViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());

          case 3: // com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel 
          // Builds a fresh printer chain plus one more AssetsBitmapLoader for each view model,
          // giving three loader instances in total for every PitchSlidesPagerViewModel.
          return (T) PitchSlidesPagerViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.bitmapPrinter(), viewModelCImpl.assetsBitmapLoader());

          case 4: // com.caldeto.ui.android.activity.plan.PlanActivityViewModel 
          return (T) new PlanActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get(), (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get(), (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());

          case 5: // com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel 
          return (T) new SevenCourtsViewModel((AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());

          // The constructor receives only the Application; the AnalyticsService is set afterwards
          // by field injection, so the instance is complete only once injectTourViewModel returns.
          case 6: // com.caldeto.ui.android.subscriptions.flow.TourViewModel 
          return (T) viewModelCImpl.injectTourViewModel(TourViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          // Reached only for an id outside 0 to 6, which means initialize() and this switch
          // disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ViewModelCBuilder implements CaldeToUI_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ViewModelC build() {
      // Both the SavedStateHandle and the ViewModelLifecycle must be set before build(); whichever
      // is missing fails here, checked in this order.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for views attached directly to an activity. Activity-scoped objects come from
   * activityCImpl, application-wide ones from singletonCImpl.
   */
  public static final class ViewCImpl extends CaldeToUI_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Returns a new initiator on each call. Only its two services are shared, because they come
     * from singleton providers.
     */
    public PlayerSelectionInitiator playerSelectionInitiator() {
      return new PlayerSelectionInitiator((BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
    }

    /**
     * The adapter is tied to the activity of this component and receives a new matchManager()
     * result on every call, so it should not outlive that activity.
     */
    public MatchListRowAdapter matchListRowAdapter() {
      return MatchListRowAdapter_Factory.newInstance(activityCImpl.activity, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (SystemInfo) singletonCImpl.bindSystemInfoProvider.get(), activityCImpl.matchManager());
    }

    /**
     * Each public inject method hands off to a private variant that returns the same instance. The
     * returned value is ignored here.
     */
    @Override
    public void injectMatchDetailEditorView(MatchDetailEditorView matchDetailEditorView) {
      injectMatchDetailEditorView2(matchDetailEditorView);
    }

    @Override
    public void injectMatchDetailPreferencesView(
        MatchDetailPreferencesView matchDetailPreferencesView) {
      injectMatchDetailPreferencesView2(matchDetailPreferencesView);
    }

    @Override
    public void injectMatchDetailScoringRuleView(
        MatchDetailScoringRuleView matchDetailScoringRuleView) {
      injectMatchDetailScoringRuleView2(matchDetailScoringRuleView);
    }

    @Override
    public void injectMatchDetailTeamsView(MatchDetailTeamsView matchDetailTeamsView) {
      injectMatchDetailTeamsView2(matchDetailTeamsView);
    }

    @Override
    public void injectMatchDetailViewerView(MatchDetailViewerView matchDetailViewerView) {
      injectMatchDetailViewerView2(matchDetailViewerView);
    }

    @Override
    public void injectSelectPlayersView(SelectPlayersView selectPlayersView) {
      injectSelectPlayersView2(selectPlayersView);
    }

    @Override
    public void injectPlayerDetailEditorView(PlayerDetailEditorView playerDetailEditorView) {
      injectPlayerDetailEditorView2(playerDetailEditorView);
    }

    @Override
    public void injectPlayerDetailHeadViewerView(
        PlayerDetailHeadViewerView playerDetailHeadViewerView) {
      injectPlayerDetailHeadViewerView2(playerDetailHeadViewerView);
    }

    @Override
    public void injectPlayerDetailViewerView(PlayerDetailViewerView playerDetailViewerView) {
      injectPlayerDetailViewerView2(playerDetailViewerView);
    }

    @Override
    public void injectPlayerListRowView(PlayerListRowView playerListRowView) {
      injectPlayerListRowView2(playerListRowView);
    }

    @Override
    public void injectRuleDetailRelatedMatchesView(
        RuleDetailRelatedMatchesView ruleDetailRelatedMatchesView) {
      injectRuleDetailRelatedMatchesView2(ruleDetailRelatedMatchesView);
    }

    @Override
    public void injectRuleDetailView(RuleDetailView ruleDetailView) {
      injectRuleDetailView2(ruleDetailView);
    }

    @Override
    public void injectRuleListRowView(RuleListRowView ruleListRowView) {
      injectRuleListRowView2(ruleListRowView);
    }

    @Override
    public void injectPointResultFlipView(PointResultFlipView pointResultFlipView) {
      injectPointResultFlipView2(pointResultFlipView);
    }

    @Override
    public void injectReadyToServeFlipView(ReadyToServeFlipView readyToServeFlipView) {
      injectReadyToServeFlipView2(readyToServeFlipView);
    }

    @Override
    public void injectServiceResultFlipView(ServiceResultFlipView serviceResultFlipView) {
      injectServiceResultFlipView2(serviceResultFlipView);
    }

    @Override
    public void injectTabulatedPage(TabulatedPage tabulatedPage) {
      injectTabulatedPage2(tabulatedPage);
    }

    @Override
    public void injectTrackingDepthListRowView(
        TrackingDepthListRowView trackingDepthListRowView) {
      injectTrackingDepthListRowView2(trackingDepthListRowView);
    }

    private MatchDetailEditorView injectMatchDetailEditorView2(MatchDetailEditorView instance) {
      // The FragmentActivity comes from the activity component, so the view must be injected while
      // that activity is alive.
      MatchDetailEditorView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private MatchDetailPreferencesView injectMatchDetailPreferencesView2(
        MatchDetailPreferencesView instance) {
      // The error reporter is application-wide, while the activity on the next line is specific to
      // this component.
      MatchDetailPreferencesView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchDetailPreferencesView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private MatchDetailScoringRuleView injectMatchDetailScoringRuleView2(
        MatchDetailScoringRuleView instance) {
      // matchManager() is called once for each injected view, and the result is stored on that
      // view.
      MatchDetailScoringRuleView_MembersInjector.injectMatchManager(instance, activityCImpl.matchManager());
      return instance;
    }

    private MatchDetailTeamsView injectMatchDetailTeamsView2(MatchDetailTeamsView instance) {
      // Same pair of fields as MatchDetailPreferencesView: an application-wide error reporter and
      // the activity of this component.
      MatchDetailTeamsView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchDetailTeamsView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }
  }
}
