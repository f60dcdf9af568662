/*
 * Supplies KeyModule's flag as a Provider. create returns one shared instance held by a nested
 * holder class, and both get and provide forward to KeyModule.provide.
 */
package com.caldeto.ui.android.activity.match;

import dagger.internal.Provider;

public final class MatchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of the holder defers building INSTANCE until create first reads it.
   */
  public static final class InstanceHolder {
    static final MatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
