/*
 * Wires dependency injection into PlayerListActivity. The constructor registers a listener that
 * calls inject once a context is available. The injected flag makes only the first call cast the
 * component to PlayerListActivity_GeneratedInjector and fill the activity's fields. The component
 * manager is created lazily with double-checked locking. onCreate obtains the
 * SavedStateHandleHolder and onDestroy clears it. The ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package com.caldeto.ui.android.activity.player.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.activity.TeMaListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PlayerListActivity<E> extends TeMaListActivity<E> implements GeneratedComponentManager {
  /**
   * Declared volatile so the double-checked creation in getActivityComponentManager hands other
   * threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PlayerListActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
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
    this.savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
    // An invalid holder is given the default ViewModel creation extras before use.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
    // The holder stays null if onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * Can be overridden; getActivityComponentManager calls it at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a re-entrant call cannot inject twice.
      injected = true;
      ((PlayerListActivity_GeneratedInjector) generatedComponent()).injectPlayerListActivity(UnsafeCasts.<PlayerListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
