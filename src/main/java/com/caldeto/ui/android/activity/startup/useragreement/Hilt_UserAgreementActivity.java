/*
 * Gives UserAgreementActivity its Dagger Hilt wiring: an ActivityComponentManager built on first
 * use, one-time field injection, a SavedStateHandleHolder tied to the activity lifecycle, and a
 * ViewModel factory routed through Hilt. The constructor registers a context-available listener,
 * so the @Inject fields are filled during ComponentActivity.onCreate, before the subclass runs
 * code after its super.onCreate call. onCreate then prepares the holder and onDestroy clears it.
 */
package com.caldeto.ui.android.activity.startup.useragreement;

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

abstract class Hilt_UserAgreementActivity extends TeMaFragmentActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unsynchronized first null check in componentManager() sees a fully built
   * manager written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before the injector call, so a repeated context-available callback never
    // injects the fields twice.
    if (!injected) {
      injected = true;
      ((UserAgreementActivity_GeneratedInjector) generatedComponent())
          .injectUserAgreementActivity(UnsafeCasts.<UserAgreementActivity>unsafeCast(this));
    }
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Default creation extras are handed over only when the holder reports itself invalid;
    // otherwise it is left as it is.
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
    // Null when onCreate never reached initSavedStateHandleHolder, so the check keeps teardown
    // from throwing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public Hilt_UserAgreementActivity() {
    super();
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
   * This initializer runs right after the super() call, before the constructor body registers the
   * listener that reads the flag.
   */
  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
