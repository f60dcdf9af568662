/*
 * Wires dependency injection into the plan activity. The component manager is built lazily on
 * first request, and a listener registered in the constructor calls inject() once a context is
 * available. The same manager supplies the saved-state holder: onCreate prepares it after the
 * superclass call, and onDestroy clears it. The view-model factory is wrapped so Hilt view models
 * can be built for this activity.
 */
package com.caldeto.ui.android.activity.plan;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.activity.TeMaFragmentSlidingMenuActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PlanActivity extends TeMaFragmentSlidingMenuActivity
    implements GeneratedComponentManager {
  // Generated Component
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Guards inject() so a repeated context-available callback does not inject twice.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  public Hilt_PlanActivity() {
    // Registering here, in the constructor, puts the listener in place before the activity
    // receives its context.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet, so it is given the activity's default
    // view-model creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder
          .setExtras(this.getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * Public and non-final, so a subclass can supply another manager. getActivityComponentManager
   * calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the unlocked check skips synchronization once the manager exists,
    // and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a reentrant call returns at the check above.
    injected = true;
    ((PlanActivity_GeneratedInjector) generatedComponent()).injectPlanActivity(UnsafeCasts.<PlanActivity>unsafeCast(this));
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, so Hilt-bound view models such as
    // PlanActivityViewModel are created through the activity component.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
