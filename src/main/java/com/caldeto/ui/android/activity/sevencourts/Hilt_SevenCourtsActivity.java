/*
 * Base activity for SevenCourtsActivity that wires Hilt into its lifecycle. The constructor
 * registers a listener, so inject() runs once a context is available. inject() gets the activity
 * component from a lock-guarded ActivityComponentManager, created on first use, and hands the
 * activity to SevenCourtsActivity_GeneratedInjector only once. onCreate fetches the component's
 * SavedStateHandleHolder and onDestroy clears it. The view model factory is wrapped so that Hilt
 * can build view models.
 */
package com.caldeto.ui.android.activity.sevencourts;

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

public abstract class Hilt_SevenCourtsActivity extends TeMaFragmentSlidingMenuActivity implements
    GeneratedComponentManager {
  // Generated Component holder
  private volatile ActivityComponentManager componentManager;

  // Used to keep track of the SavedStateHandle
  private SavedStateHandleHolder savedStateHandleHolder;

  // Guards the lazy creation of the component manager
  private final Object componentManagerLock = new Object();

  // Prevent Activity.inject from being called twice
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public Hilt_SevenCourtsActivity() {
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

  /**
   * An invalid holder receives the activity's default view model creation extras; a valid one is
   * kept as it is.
   */
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is fetched only once the superclass has finished
    // its creation work.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initSavedStateHandleHolder, for example if super.onCreate
    // threw.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each creating a manager.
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
    if (!injected) {
      injected = true;
      ((SevenCourtsActivity_GeneratedInjector) generatedComponent())
          .injectSevenCourtsActivity((SevenCourtsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
