/*
 * Sets the injected AnalyticsService field on an existing WearableController. injectMembers
 * fetches a value from the provider on each call, while the static injectAnalyticsService lets the
 * factory assign a value it already holds.
 */
package com.caldeto.ui.android.activity.tracker;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WearableController_MembersInjector implements MembersInjector<WearableController> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private WearableController_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<WearableController> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new WearableController_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(WearableController instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(WearableController instance,
      AnalyticsService analyticsService) {
    // Writes the package-visible field directly, which requires this class to share the
    // controller's package.
    instance.analyticsService = analyticsService;
  }
}
