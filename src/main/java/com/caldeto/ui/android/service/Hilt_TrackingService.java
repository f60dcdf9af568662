/*
 * Gives TrackingService its dependency injection. onCreate injects the subclass fields from a
 * service component, which componentManager() builds lazily on first use, and only then runs
 * Service.onCreate. A subclass that overrides onCreate must call super.onCreate first, so that its
 * fields are set before its own body runs.
 */
package com.caldeto.ui.android.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of TrackingService. It owns the service's component and injects the subclass fields at the
 * start of onCreate, before the service's own onCreate body runs.
 */
abstract class Hilt_TrackingService extends Service implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a reader outside the lock never sees a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  /**
   * Private, so only componentManager() synchronizes on it.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so TrackingService's fields are set when its onCreate continues
    // after super.onCreate().
    inject();
    super.onCreate();
  }

  /**
   * Creates the manager at most once. The second null check inside the lock stops two threads
   * from each creating one.
   */
  public final ServiceComponentManager componentManager() {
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
   * Called only from componentManager() under the lock, so it runs at most once per service.
   * Because it is public and not final, an override would supply the manager for every later
   * lookup.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Goes through componentManager(), so the first call here, from inject() in onCreate, also
   * creates the manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag makes repeated calls inject only once.
    if (!injected) {
      // The flag is set before the injector runs, so a later call never injects again, even if the
      // first injection threw.
      injected = true;
      ((TrackingService_GeneratedInjector) generatedComponent())
          .injectTrackingService(UnsafeCasts.<TrackingService>unsafeCast(this));
    }
  }
}
