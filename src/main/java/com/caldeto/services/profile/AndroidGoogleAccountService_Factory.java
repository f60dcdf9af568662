/*
 * Provider that builds a new AndroidGoogleAccountService on every get() call, using the Context
 * taken from the provider it wraps.
 */
package com.caldeto.services.profile;

import android.content.Context;

import dagger.internal.Provider;

public final class AndroidGoogleAccountService_Factory implements Provider {
  private final Provider contextProvider;

  private AndroidGoogleAccountService_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidGoogleAccountService get() {
    // The raw Provider is cast to Context, so a wrapped provider that yields another type fails
    // here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static AndroidGoogleAccountService_Factory create(Provider contextProvider) {
    return new AndroidGoogleAccountService_Factory(contextProvider);
  }

  public static AndroidGoogleAccountService newInstance(Context context) {
    return new AndroidGoogleAccountService(context);
  }
}
