/*
 * Exposes KeyModule.provide() as a Provider of Boolean. create always returns one shared instance.
 * That instance is held in a nested holder class, which the JVM initialises on first access, so
 * the factory is built lazily. get() boxes the same constant true on every call.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import dagger.internal.Provider;

public final class PitchSlidesPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PitchSlidesPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PitchSlidesPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single factory instance; the private constructor keeps the holder from being
   * instantiated.
   */
  public static final class InstanceHolder {
    static final PitchSlidesPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PitchSlidesPagerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
