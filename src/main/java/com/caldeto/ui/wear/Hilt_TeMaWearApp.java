/*
 * Builds the watch app's singleton Dagger component lazily through ApplicationComponentManager and
 * injects the TeMaWearApp subclass from it once, at the start of onCreate. generatedComponent
 * gives other code the same component.
 */
package com.caldeto.ui.wear;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of TeMaWearApp. It owns the singleton component of the watch app and injects the
 * application in onCreate.
 */
abstract class Hilt_TeMaWearApp extends Application implements GeneratedComponentManager<Object> {
  /**
   * Set by the first hiltInternalInject call; while it is false, the fields of TeMaWearApp are not
   * yet injected.
   */
  private boolean injected = false;

  /**
   * The component is built on first use, with this application as the context module.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // Runs the first time generatedComponent is needed. The cast in hiltInternalInject
          // relies on the built component implementing TeMaWearApp_GeneratedInjector.
          return DaggerTeMaWearApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_TeMaWearApp.this))
              .build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate so the fields are set before the rest of application start-up
    // continues.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((TeMaWearApp_GeneratedInjector) generatedComponent()).injectTeMaWearApp(UnsafeCasts.<TeMaWearApp>unsafeCast(this));
    }
  }
}
