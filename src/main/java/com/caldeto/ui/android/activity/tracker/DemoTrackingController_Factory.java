/*
 * Dagger provider that builds a new DemoTrackingController from the injected Context each time get
 * is called.
 */
package com.caldeto.ui.android.activity.tracker;

import android.content.Context;

import dagger.internal.Provider;

public final class DemoTrackingController_Factory implements Provider<DemoTrackingController> {
  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so factories are obtained through create.
   */
  private DemoTrackingController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DemoTrackingController get() {
    // Resolves the Context provider on every call, so each get returns a separate controller.
    return newInstance(contextProvider.get());
  }

  public static DemoTrackingController_Factory create(Provider<Context> contextProvider) {
    return new DemoTrackingController_Factory(contextProvider);
  }

  public static DemoTrackingController newInstance(Context context) {
    return new DemoTrackingController(context);
  }
}
