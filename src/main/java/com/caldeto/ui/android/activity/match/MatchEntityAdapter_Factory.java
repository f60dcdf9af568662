/*
 * Provider for MatchEntityAdapter. create() always returns one shared factory, while each get()
 * call builds a new adapter.
 */
package com.caldeto.ui.android.activity.match;

import dagger.internal.Provider;

public final class MatchEntityAdapter_Factory implements Provider<MatchEntityAdapter> {
  @Override
  public MatchEntityAdapter get() {
    return newInstance();
  }

  public static MatchEntityAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchEntityAdapter newInstance() {
    return new MatchEntityAdapter();
  }

  /**
   * Holder class that delays building the shared factory until create() first reads it.
   */
  public static final class InstanceHolder {
    static final MatchEntityAdapter_Factory INSTANCE = new MatchEntityAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
