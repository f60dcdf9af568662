/*
 * Base class that connects SubscriptionFlowActivity to Hilt. The constructor registers a listener,
 * so as soon as a Context is available, inject asks the activity component for its injector and
 * fills the subclass's fields. The component manager is created lazily and at most once. onCreate
 * fetches the saved-state holder, and onDestroy clears it. The injected flag limits injection to
 * once per instance.
 */
package com.caldeto.ui.android.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SubscriptionFlowActivity extends TeMaFragmentActivity implements
    GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked creation in componentManagerInternal publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public Hilt_SubscriptionFlowActivity() {
    super();

    // The listener fires during the base activity's onCreate, so subclass fields are already set
    // once super.onCreate returns.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
    // Extras are supplied only when the holder reports itself invalid; otherwise its current state
    // is left alone.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null if onCreate never reached initSavedStateHandleHolder, for example when super.onCreate
    // threw.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the unsynchronized read keeps the usual path free of locks, and the
   * second check inside the lock stops two threads from both creating a manager.
   */
  public final ActivityComponentManager componentManagerInternal() {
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
    // The flag stops a repeated callback or an explicit call from injecting again and replacing
    // fields that are already in use.
    if (!injected) {
      injected = true;
      ((SubscriptionFlowActivity_GeneratedInjector) generatedComponent()).injectSubscriptionFlowActivity(UnsafeCasts.<SubscriptionFlowActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
              this, super.getDefaultViewModelProviderFactory());
  }
}
