/*
 * Declares the dependency-injection component tree that Hilt and Dagger use to inject this app's
 * Android classes. The root component hands out builders for activity-retained and service
 * components. An activity-retained component builds activity components. Activity components build
 * fragment and view components, and fragment components build view-with-fragment components. Each
 * abstract component lists the injector interfaces of the classes it can inject, so a newly
 * injected activity, fragment, view or service must be added to the component matching its kind.
 * Dagger supplies the concrete subclasses that implement every abstract method here.
 */
package com.caldeto.ui.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.caldeto.ui.android.activity.SubscriptionFlowActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.about.AboutDialogFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.help.HelpActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailPreferencesView_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailScoringRuleView_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailTeamsView_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView_GeneratedInjector;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView_GeneratedInjector;
import com.caldeto.ui.android.activity.match.list.MatchListActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentMaster_GeneratedInjector;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone_GeneratedInjector;
import com.caldeto.ui.android.activity.match.list.views.MatchListRowView_GeneratedInjector;
import com.caldeto.ui.android.activity.plan.PlanActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.player.details.PlayerDetailFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView_GeneratedInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView_GeneratedInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView_GeneratedInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentMaster_GeneratedInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentStandalone_GeneratedInjector;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView_GeneratedInjector;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.details.RuleDetailFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailPreferencesView_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailRelatedMatchesView_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentMaster_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentStandalone_GeneratedInjector;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView_GeneratedInjector;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.stats.StatisticsActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.TrackerActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.log.TrackerControllerLog;
import com.caldeto.ui.android.activity.tracker.menu.TrackerMenuFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultFlipView_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeFlipView_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultFlipView_GeneratedInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailPreferencesView_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailView_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentMaster_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentStandalone_GeneratedInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView_GeneratedInjector;
import com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity_GeneratedInjector;
import com.caldeto.ui.android.activity.user.profile.ProfileAdminSyncFragment_GeneratedInjector;
import com.caldeto.ui.android.activity.wearable.WearTestActivity_GeneratedInjector;
import com.caldeto.ui.android.service.TrackingService_GeneratedInjector;
import com.caldeto.ui.android.subscriptions.flow.StartScreenFragment_GeneratedInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment_GeneratedInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment_GeneratedInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourActivity_GeneratedInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourFragment_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

/**
 * Pure holder for the nested component types; the private constructor keeps it from being
 * instantiated, and all useful members are static nested types.
 */
public final class CaldeToUI_HiltComponents {
  private CaldeToUI_HiltComponents() {
  }

  /**
   * Binds the activity component's own Builder to the generic ActivityComponentBuilder, so Hilt's
   * activity manager can request the library type and still receive a builder for ActivityC;
   * dropping this binding leaves nothing to satisfy that request.
   */
  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * One instance per activity, created from ActivityRetainedC, so it sees singleton and retained
   * bindings plus the Activity itself. Each listed activity injector adds an inject method for
   * that activity. An activity missing from this list cannot be injected, even if it is annotated.
   * The trailing entry points let Hilt ask this component for ViewModel factories and for child
   * fragment and view builders.
   */
  public abstract static class ActivityC implements SubscriptionFlowActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector, PitchSlidesPagerActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector, HelpActivity_GeneratedInjector, MatchDetailActivity_GeneratedInjector, MatchListActivity_GeneratedInjector, PlanActivity_GeneratedInjector, PlayerDetailActivity_GeneratedInjector, PlayerListActivity_GeneratedInjector, EditPreferencesActivity_GeneratedInjector, RuleDetailActivity_GeneratedInjector, RuleListActivity_GeneratedInjector, SevenCourtsActivity_GeneratedInjector, UserAgreementActivity_GeneratedInjector, StatisticsActivity_GeneratedInjector, TrackerActivity_GeneratedInjector, TrackingDepthDetailActivity_GeneratedInjector, TrackingDepthListActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, WearTestActivity_GeneratedInjector, SubscriptionTourActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Called by FragmentComponentManager to start a FragmentC whose parent is this activity
     * component, which is why fragments can use activity-scoped bindings.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Supplies the factory source that Hilt wraps around an activity's default ViewModel factory,
     * so ViewModels created for the activity come from ViewModelC.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Used for views whose context is the activity itself and not a fragment; such views get
     * ViewC, which sees activity bindings but none from any fragment.
     */
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * activity(...) must be called before build(), because the Activity instance becomes a binding
     * inside the component; build() returns the library ActivityComponent type.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Binds ActivityRetainedC.Builder as the generic ActivityRetainedComponentBuilder that the
   * singleton component exposes through retainedComponentBuilder().
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Lives across configuration changes of one activity, so state kept here survives rotation while
   * ActivityC is rebuilt for each new activity instance. It sits between SingletonC and ActivityC
   * in the tree.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Each new activity instance calls this on the surviving retained component, so several
     * ActivityC instances in a row can share one parent.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the retained lifecycle so code in this scope can register callbacks that run when
     * the retained scope is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * savedStateHandleHolder(...) is supplied before build() so the retained scope can offer a
     * SavedStateHandle tied to the activity.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
    }
  }

  /**
   * Binds FragmentC.Builder as the FragmentComponentBuilder returned by
   * ActivityC.fragmentComponentBuilder().
   */
  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * One instance per fragment, child of the hosting activity's ActivityC, so it sees activity,
   * retained and singleton bindings plus the Fragment. Every fragment injector listed gains an
   * inject method here; a fragment left out cannot be injected. The entry points expose ViewModel
   * factories for fragments and a builder for views created inside a fragment.
   */
  public abstract static class FragmentC implements AboutDialogFragment_GeneratedInjector,
      LastMatchesListFragment_GeneratedInjector, AnnouncementFragment_GeneratedInjector, ServerSyncFragment_GeneratedInjector, PitchSlidesPagerMenuFragment_GeneratedInjector, MatchDetailFragment_GeneratedInjector, MatchListFragmentMaster_GeneratedInjector, MatchListFragmentStandalone_GeneratedInjector, PlayerDetailFragment_GeneratedInjector, PlayerListFragmentMaster_GeneratedInjector, PlayerListFragmentStandalone_GeneratedInjector, RuleDetailFragment_GeneratedInjector, RuleListFragmentMaster_GeneratedInjector, RuleListFragmentStandalone_GeneratedInjector, TrackerMenuFragment_GeneratedInjector, RecorderFragment_GeneratedInjector, TrackingDepthDetailFragment_GeneratedInjector, TrackingDepthListFragmentMaster_GeneratedInjector, TrackingDepthListFragmentStandalone_GeneratedInjector, ImportDemoDatasetDialogFragment_GeneratedInjector, ProfileAdminSyncFragment_GeneratedInjector, StartScreenFragment_GeneratedInjector, SubscriptionAllPlansFragment_GeneratedInjector, SubscriptionIntroductionFragment_GeneratedInjector, SubscriptionTourFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Serves the fragment-side ViewModel factory, mirroring the activity version, so fragment
     * ViewModels also come from ViewModelC.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Views inflated with a fragment's context get ViewWithFragmentC through this builder, which
     * gives them access to fragment bindings.
     */
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * fragment(...) must be called before build() so the Fragment instance is available as a
     * binding.
     */
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Binds ServiceC.Builder as the ServiceComponentBuilder handed out by
   * SingletonC.serviceComponentBuilder().
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of SingletonC, one per service; only TrackingService is listed as injectable, so other
   * services have no inject method here.
   */
  public abstract static class ServiceC implements TrackingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * service(...) supplies the Service instance before build(); the service component has no
     * activity parent, so activity bindings are out of reach.
     */
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Binds ViewC.Builder as the ViewComponentBuilder that ActivityC.viewComponentBuilder() returns.
   */
  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Component for custom views attached directly to an activity context; it is a child of
   * ActivityC. Each listed view injector adds an inject method, so these view classes cannot
   * depend on fragment bindings. If one of them needs fragment bindings, it has to be injected
   * through ViewWithFragmentC.
   */
  public abstract static class ViewC implements MatchDetailEditorView_GeneratedInjector, MatchDetailPreferencesView_GeneratedInjector, MatchDetailScoringRuleView_GeneratedInjector, MatchDetailTeamsView_GeneratedInjector, MatchDetailViewerView_GeneratedInjector, SelectPlayersView_GeneratedInjector, MatchListRowView_GeneratedInjector, PlayerDetailEditorView_GeneratedInjector, PlayerDetailHeadViewerView_GeneratedInjector, PlayerDetailViewerView_GeneratedInjector, PlayerListRowView_GeneratedInjector, RuleDetailPreferencesView_GeneratedInjector, RuleDetailRelatedMatchesView_GeneratedInjector, RuleDetailView_GeneratedInjector, RuleListRowView_GeneratedInjector, PointResultFlipView_GeneratedInjector, ReadyToServeFlipView_GeneratedInjector, ServiceResultFlipView_GeneratedInjector, TabulatedPage_GeneratedInjector, TrackingDepthDetailPreferencesView_GeneratedInjector, TrackingDepthDetailView_GeneratedInjector, TrackingDepthListRowView_GeneratedInjector, ViewComponent, GeneratedComponent {
    /**
     * view(...) is required before build(); the View instance becomes a binding for the view's own
     * dependencies.
     */
    public interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponent build();

      @Override
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Binds ViewModelC.Builder as the ViewModelComponentBuilder that Hilt's ViewModel factory uses
   * to create one component per ViewModel.
   */
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Created for each ViewModel that Hilt's factory builds, as a child of ActivityRetainedC. The
   * two maps exposed here let the factory find the right provider for a ViewModel class.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Holds the factories for ViewModels built with assisted injection; HiltViewModelFactory
     * consults it for ViewModels that take creation-time arguments.
     */
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    /**
     * Maps ViewModel class keys to providers for ordinary injected ViewModels; a ViewModel class
     * absent from both maps is not created by HiltViewModelFactory.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Both savedStateHandle(...) and viewModelLifecycle(...) are set before build(), giving each
     * ViewModel its own SavedStateHandle and a lifecycle that ends when the ViewModel is cleared.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * Binds ViewWithFragmentC.Builder as the builder that
   * FragmentC.viewWithFragmentComponentBuilder() returns.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views created with a fragment context; it lists no view injectors of its own.
   * The app's injectable views listed in ViewC therefore get nothing extra from this component.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * view(...) must precede build(), as in ViewC.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponent build();

      @Override
      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Root of the tree, one per application, and the parent of the retained and service components.
   * It injects the application class and implements TrackerControllerLog.Services, which lets that
   * class pull whatever that interface declares directly from the singleton scope without
   * constructor injection.
   */
  public abstract static class SingletonC implements CaldeToUI_GeneratedInjector, TrackerControllerLog.Services, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Returns the collected flag values that FragmentGetContextFix reads to decide how a
     * fragment's getContext() behaves once the fragment is removed.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Hilt's retained-component manager calls this to start an ActivityRetainedC for each activity
     * that is newly created, not re-created after a configuration change.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * ServiceComponentManager calls this for each injected service, so every ServiceC descends
     * straight from the singleton component.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }
}
