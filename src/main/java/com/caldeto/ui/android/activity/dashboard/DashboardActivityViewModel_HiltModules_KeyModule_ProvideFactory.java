/*
 * Supplies a Boolean through Dagger's Provider interface by delegating to the KeyModule provide
 * method, and create always hands out one shared instance.
 */
package com.caldeto.ui.android.activity.dashboard;

import dagger.internal.Provider;

public final class DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean from provide is autoboxed here.
    return provide();
  }

  public static DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not initialized until create first reads INSTANCE, so the JVM builds the
   * shared factory lazily.
   */
  public static final class InstanceHolder {
    static final DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
