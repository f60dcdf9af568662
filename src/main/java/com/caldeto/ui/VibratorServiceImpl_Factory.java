/*
 * Dagger provider for VibratorServiceImpl, which uses constructor injection: each get() pulls a
 * Context and builds a new instance from it.
 */
package com.caldeto.ui;

import android.content.Context;

import dagger.internal.Provider;

public final class VibratorServiceImpl_Factory implements Provider<VibratorServiceImpl> {
  private final Provider<Context> contextProvider;

  private VibratorServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibratorServiceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static VibratorServiceImpl_Factory create(Provider<Context> contextProvider) {
    return new VibratorServiceImpl_Factory(contextProvider);
  }

  /**
   * Lets callers build an instance directly from a Context, without going through a provider.
   */
  public static VibratorServiceImpl newInstance(Context context) {
    return new VibratorServiceImpl(context);
  }
}
