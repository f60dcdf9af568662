/*
 * get and provide both delegate to KeyModule.provide, which returns true. create hands out one
 * shared instance held in a lazily loaded holder class.
 */
package com.caldeto.ui.android.activity.plan;

import dagger.internal.Provider;

public final class PlanActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanActivityViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PlanActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
