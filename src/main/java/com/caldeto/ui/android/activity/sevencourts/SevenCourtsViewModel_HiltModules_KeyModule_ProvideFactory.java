/*
 * Supplies KeyModule's constant true as a Boolean, and create() always returns one shared
 * instance.
 */
package com.caldeto.ui.android.activity.sevencourts;

import dagger.internal.Provider;

public final class SevenCourtsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SevenCourtsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SevenCourtsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class first initializes, which the JVM does once and
   * thread-safely on the first create().
   */
  public static final class InstanceHolder {
    static final SevenCourtsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SevenCourtsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
