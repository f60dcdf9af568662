/*
 * Provider for RateMeService that takes a Context from the wrapped provider on each get() call and
 * constructs a fresh service, so every call builds a new instance and registers another lifecycle
 * watcher.
 */
package com.caldeto.services.rateme;

import android.content.Context;

import dagger.internal.Provider;

public final class RateMeService_Factory implements Provider<RateMeService> {
  private final Provider<Context> ctxProvider;

  private RateMeService_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public RateMeService get() {
    return newInstance(ctxProvider.get());
  }

  public static RateMeService_Factory create(Provider<Context> ctxProvider) {
    return new RateMeService_Factory(ctxProvider);
  }

  public static RateMeService newInstance(Context ctx) {
    return new RateMeService(ctx);
  }
}
