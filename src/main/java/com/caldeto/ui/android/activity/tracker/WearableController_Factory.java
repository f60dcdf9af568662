/*
 * Builds WearableController instances for Dagger: get constructs one from the context provider and
 * then sets its analytics field through the members injector, so field injection always follows
 * construction. create wraps the two providers, while newInstance constructs without injecting
 * anything.
 */
package com.caldeto.ui.android.activity.tracker;

import android.content.Context;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.internal.Provider;

public final class WearableController_Factory implements Provider<WearableController> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private WearableController_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WearableController get() {
    WearableController instance = newInstance(contextProvider.get());
    // analyticsService is set only after the constructor returns, so the constructor cannot use
    // it.
    WearableController_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static WearableController_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new WearableController_Factory(contextProvider, analyticsServiceProvider);
  }

  public static WearableController newInstance(Context context) {
    return new WearableController(context);
  }
}
