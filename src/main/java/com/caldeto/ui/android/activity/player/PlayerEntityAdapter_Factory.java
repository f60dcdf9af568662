/*
 * Supplies PlayerEntityAdapter instances to the dependency injector. A single shared factory sits
 * in a holder class that the JVM initialises on first use, while each get() call builds a fresh
 * adapter.
 */
package com.caldeto.ui.android.activity.player;

import dagger.internal.Provider;

public final class PlayerEntityAdapter_Factory  implements Provider<PlayerEntityAdapter> {

  @Override
  public PlayerEntityAdapter get() {
    return newInstance();
  }

  public static PlayerEntityAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerEntityAdapter newInstance() {
    return new PlayerEntityAdapter();
  }

  public static final class InstanceHolder {
    static final PlayerEntityAdapter_Factory INSTANCE = new PlayerEntityAdapter_Factory();

    private InstanceHolder() {}
  }
}
