/*
 * Creates SevenCourtsViewModel instances using an AnalyticsService from its provider.
 */
package com.caldeto.ui.android.activity.sevencourts;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.internal.Provider;

public final class SevenCourtsViewModel_Factory implements Provider<SevenCourtsViewModel> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private SevenCourtsViewModel_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each get() builds a new view model and asks the provider again, so whether the service is
   * shared depends on that provider's binding.
   */
  @Override
  public SevenCourtsViewModel get() {
    return newInstance(analyticsServiceProvider.get());
  }

  public static SevenCourtsViewModel_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SevenCourtsViewModel_Factory(analyticsServiceProvider);
  }

  public static SevenCourtsViewModel newInstance(AnalyticsService analyticsService) {
    return new SevenCourtsViewModel(analyticsService);
  }
}
