/*
 * Gives WearTestActivity its dependency injection. The constructor registers a context-available
 * listener, and ComponentActivity fires it inside super.onCreate; the listener injects the
 * subclass fields from a lazily built activity component. onCreate then takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it. Subclass code that runs
 * after super.onCreate can therefore rely on its injected fields.
 */
package com.caldeto.ui.android.activity.wearable;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WearTestActivity. It owns the activity's component and injects the subclass fields once
 * the context becomes available, before onCreate continues.
 */
abstract class Hilt_WearTestActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so a reader outside the lock never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private, so only componentManager() synchronizes on it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Null until onCreate has returned from super.onCreate, which is why onDestroy checks it before
   * use.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Never reset in this class, so one activity instance is injected at most once.
   */
  private boolean injected = false;

  public Hilt_WearTestActivity() {
    super();
    // Registering in the constructor puts the listener in place before onCreate dispatches the
    // context-available event.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The context-available callback fires during ComponentActivity's onCreate, before the code
    // after super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The context argument is not used; injection takes everything from this activity's own
        // component.
        inject();
      }
    });
  }

  /**
   * Needs super.onCreate to have run first. An invalid holder receives the default creation
   * extras.
   */
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      // Only a holder that reports itself invalid gets the default view model creation extras; a
      // valid holder keeps what it already has.
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order of events: super.onCreate fires the context-available event, inject() fills the fields
    // and, through generatedComponent(), creates the manager; this call then reads the holder from
    // that manager.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stays null if onCreate did not get as far as initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      // The holder is cleared only after super.onDestroy has returned.
      savedStateHandleHolder.clear();
    }
  }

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

  /**
   * Called only from componentManager() under the lock, so it runs at most once per activity.
   * Because it is public and not final, an override would supply the manager for every later
   * lookup.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Goes through componentManager(), so whichever call comes first, normally inject(), creates the
   * manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Guards against injecting twice if the context callback repeats.
    if (!injected) {
      injected = true;
      ((WearTestActivity_GeneratedInjector) generatedComponent())
          .injectWearTestActivity(UnsafeCasts.<WearTestActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited one.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
