/*
 * Assigns the analyticsService field of a TourViewModel that has already been constructed.
 * injectMembers pulls a value from the provider on each call, while the static
 * injectAnalyticsService takes the value directly and is what TourViewModel_Factory calls. The
 * field is package-private, which lets this class in the same package assign it.
 */
package com.caldeto.ui.android.subscriptions.flow;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TourViewModel_MembersInjector implements MembersInjector<TourViewModel> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private TourViewModel_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<TourViewModel> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new TourViewModel_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(TourViewModel instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(TourViewModel instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
