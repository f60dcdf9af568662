/*
 * Supplies TeMaWearVibratorImpl instances for dependency injection: get pulls a Context from the
 * held provider and hands it to newInstance, which calls the package-private constructor.
 */
package com.caldeto.ui.wear.vibrator;

import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeMaWearVibratorImpl_Factory implements Provider<TeMaWearVibratorImpl> {
  private final Provider<Context> ctxProvider;

  public TeMaWearVibratorImpl_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TeMaWearVibratorImpl get() {
    // Each call builds a fresh instance, since this class keeps none cached.
    return newInstance(ctxProvider.get());
  }

  public static TeMaWearVibratorImpl_Factory create(Provider<Context> ctxProvider) {
    return new TeMaWearVibratorImpl_Factory(ctxProvider);
  }

  public static TeMaWearVibratorImpl newInstance(Context ctx) {
    return new TeMaWearVibratorImpl(ctx);
  }
}
