/*
 * Base class for TrackerActivity that wires in Hilt injection. The constructor registers a
 * context-available listener that injects the activity once, through a lazily created
 * ActivityComponentManager. onCreate then fetches and prepares the saved state holder from that
 * manager, and onDestroy clears it. The default view model factory is wrapped by Hilt's activity
 * factory.
 */
package com.caldeto.ui.android.activity.tracker;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.activity.TeMaFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TrackerActivity extends TeMaFragmentActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field lets other threads see a manager created under the
   * lock, so createComponentManager runs at most once.
   */
  public final ActivityComponentManager getActivityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Repeated calls do nothing; the flag is set before injecting, so a call made during injection
   * also does nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TrackerActivity_GeneratedInjector) generatedComponent()).injectTrackerActivity(UnsafeCasts.<TrackerActivity>unsafeCast(this));
    }
  }

  /**
   * Supplies the view model creation extras to a saved state holder that has none yet.
   */
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public Hilt_TrackerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires while the activity is being created, so injected fields are ready once
    // super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is built with the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point injection has already happened.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The holder is still null if onCreate never reached initSavedStateHandleHolder, hence the
    // check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
