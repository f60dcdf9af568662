/*
 * Base class for the application that owns the app-wide Hilt component. A component manager builds
 * the singleton component through its builder, with a context module wrapping this application.
 * onCreate injects the application's fields from that component once, before the rest of startup
 * runs. The cast in hiltInternalInject requires the concrete subclass to be CaldeToUI.
 */
package com.caldeto.ui.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CaldeToUI extends Application implements GeneratedComponentManager {
  

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Initialized when the object is constructed; the supplier builds the component when the manager
   * asks for it.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerCaldeToUI_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_CaldeToUI.this))
              .build();
        }
      });

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the subclass's fields are set before any startup
    // code uses them.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // The flag makes repeated calls do nothing, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((CaldeToUI_GeneratedInjector) generatedComponent()).injectCaldeToUI(UnsafeCasts.<CaldeToUI>unsafeCast(this));
    }
  }

  private boolean injected = false;
}
