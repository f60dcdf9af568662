/*
 * Declares the Dagger component tree that Hilt uses for this app. A singleton root parents service
 * and activity-retained components. The retained component parents activity and view-model
 * components, and below the activity sit fragment, view and view-with-fragment components. Each
 * parent learns of a child through a small module that lists the child as a subcomponent and binds
 * its Builder to Hilt's builder interface, so Hilt can ask a parent for a builder and create the
 * child on demand. The components also implement the injector interfaces through which Hilt
 * injects the app, TeMaWearActivity and ScoreFragment.
 */
package com.caldeto.ui.wear;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.caldeto.ui.wear.fragments.ScoreFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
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
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

@OriginatingElement(
    topLevelClass = TeMaWearApp.class
)
public final class TeMaWearApp_HiltComponents {
  private TeMaWearApp_HiltComponents() {
  }

  /**
   * Installed in the fragment component, so each fragment's component can build view-with-fragment
   * components for views inside it.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @GeneratedEntryPoint
  @InstallIn(FragmentComponent.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the Dagger builder under the Hilt interface that Hilt's managers request.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lets an activity component create a component for each of its fragments.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @GeneratedEntryPoint
  @InstallIn(ActivityComponent.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Lets an activity component create components for views whose context is the activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @GeneratedEntryPoint
  @InstallIn(ActivityComponent.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in the activity-retained component, so view-model components hang below the scope
   * that survives activity recreation, not below a single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @GeneratedEntryPoint
  @InstallIn(ActivityRetainedComponent.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * The activity builder is installed in the activity-retained component, which creates ActivityC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @GeneratedEntryPoint
  @InstallIn(ActivityRetainedComponent.class)
  interface ActivityCBuilderModule {
    /**
     * Same builder pattern; Hilt's activity component manager obtains this builder through
     * ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Attaches the activity-retained component to the singleton root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @GeneratedEntryPoint
  @InstallIn(SingletonComponent.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Attaches service components to the singleton root, so services see application-level bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @GeneratedEntryPoint
  @InstallIn(SingletonComponent.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for a view inside a fragment; its builder takes that view.
   */
  @Subcomponent
  @CanIgnoreReturnValue
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      ViewWithFragmentComponentBuilder view(View view);

      @Override
      ViewWithFragmentComponent build();
    }
  }

  /**
   * Per-fragment component. By implementing ScoreFragment_GeneratedInjector it supplies the method
   * Hilt calls to inject ScoreFragment. Its module makes it the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ScoreFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      FragmentComponentBuilder fragment(Fragment fragment);

      @Override
      FragmentComponent build();
    }

    // Supplies the default view-model factory wrapper that Hilt uses for fragments.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Used to create view-with-fragment components from this fragment component.
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
  }

  /**
   * Component for a view whose context is the activity.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      ViewComponentBuilder view(View view);

      @Override
      ViewComponent build();
    }
  }

  /**
   * Per-view-model component, built from a SavedStateHandle and a ViewModelLifecycle.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      @CanIgnoreReturnValue
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

      @Override
      ViewModelComponent build();
    }

    /**
     * HiltViewModelFactory reads this and the assisted map below to find a view model's provider,
     * for plain and assisted injection.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    @Override
    public abstract Map getHiltViewModelAssistedMap();
  }

  /**
   * Per-activity component. Through TeMaWearActivity_GeneratedInjector it fills the vibrator field
   * of TeMaWearActivity. Its modules make it the parent of the fragment and view components.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements TeMaWearActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }

    // Keys of the view models that the activity's Hilt factory may create.
    @Override
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewComponentBuilder viewComponentBuilder();

    // Read by Hilt's fragment component manager to build fragment components for this activity.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();
  }

  /**
   * Component that survives activity recreation. It builds activity and view-model components, so
   * objects in this scope are shared by successive instances of the same activity.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Takes a SavedStateHandleHolder, from which view models below this component get their
    // SavedStateHandle.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);

      @Override
      ActivityRetainedComponent build();
    }

    // Hilt's activity component manager calls this to create the component for each activity
    // instance.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Lifecycle of the retained scope, to which retained objects can attach cleanup when the scope
    // is cleared.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Per-service component, under the singleton root.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
      @Override
      @CanIgnoreReturnValue
      ServiceComponentBuilder service(Service service);

      @Override
      ServiceComponent build();
    }
  }

  /**
   * Root component for the application. Its modules include TeMaWearSingletonModule, whose
   * vibrator binding reaches TeMaWearActivity through the activity component.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          TeMaWearSingletonModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TeMaWearApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    // Read by Hilt's FragmentGetContextFix to decide whether that fix is turned off.
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    // Entry point Hilt uses to create the activity-retained component for each activity.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
  }
}
