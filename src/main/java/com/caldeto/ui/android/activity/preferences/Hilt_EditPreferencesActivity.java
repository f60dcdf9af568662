/*
 * Adds dependency injection to the preferences activity. The constructor registers a listener that
 * calls inject() once the activity has a context. inject() casts the component to the injector
 * interface and fills the subclass's fields. The ActivityComponentManager is built lazily under
 * double-checked locking and shared by generatedComponent, componentManager and the saved-state
 * holder. onCreate fetches the SavedStateHandleHolder after super.onCreate, and onDestroy clears
 * it.
 */
package com.caldeto.ui.android.activity.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.activity.TeMaPreferenceActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link EditPreferencesActivity}.
 */
abstract class Hilt_EditPreferencesActivity extends TeMaPreferenceActivity
    implements GeneratedComponentManager<Object> {
  /**
   * volatile so that, with the double-checked read in activityComponentManager, a thread never
   * sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second context-available callback from injecting the fields again.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  /**
   * Stays null until onCreate runs, which is why onDestroy checks for null before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_EditPreferencesActivity() {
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
    savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
    // An invalid holder is given the activity's default view model creation extras before anything
    // reads from it.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Hands this activity and the superclass factory to Hilt's activity factory, which wraps them.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Hook called at most once, by activityComponentManager, to build the manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager activityComponentManager() {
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
    // The flag is set before injecting, so a repeated call is a no-op.
    if (!injected) {
      injected = true;
      ((EditPreferencesActivity_GeneratedInjector) generatedComponent())
          .injectEditPreferencesActivity(
              (EditPreferencesActivity) UnsafeCasts.<EditPreferencesActivity>unsafeCast(this));
    }
  }
}
