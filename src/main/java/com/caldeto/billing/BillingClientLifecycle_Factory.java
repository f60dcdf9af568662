/*
 * Provider that builds a new BillingClientLifecycle from the Context it fetches on each get call.
 * create wraps a Context provider, and newInstance calls the constructor directly. Each get makes
 * a fresh instance, which registers itself as a process lifecycle observer.
 */
package com.caldeto.billing;

import android.content.Context;

import dagger.internal.Provider;

public final class BillingClientLifecycle_Factory implements Provider<BillingClientLifecycle> {
  private final Provider<Context> contextProvider;

  private BillingClientLifecycle_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientLifecycle get() {
    return newInstance(contextProvider.get());
  }

  public static BillingClientLifecycle_Factory create(Provider<Context> contextProvider) {
    return new BillingClientLifecycle_Factory(contextProvider);
  }

  public static BillingClientLifecycle newInstance(Context context) {
    return new BillingClientLifecycle(context);
  }
}
