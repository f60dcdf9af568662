/*
 * Supplies the KeyModule value, which is always true, through one shared instance; create returns
 * the holder's INSTANCE, which is built when InstanceHolder is first accessed.
 */
package com.caldeto.ui.android.subscriptions.flow;

import dagger.internal.Provider;

public final class TourViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the boolean from provide to match the Boolean return type.
    return provide();
  }

  public static TourViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TourViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TourViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TourViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
