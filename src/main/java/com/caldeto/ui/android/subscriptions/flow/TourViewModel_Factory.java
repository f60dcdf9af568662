/*
 * Builds a TourViewModel in two stages: it constructs the object from the Application provider,
 * then sets its analyticsService field through TourViewModel_MembersInjector using the second
 * provider. That field is therefore still null while the constructor runs.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.app.Application;

import com.caldeto.reporting.analytics.AnalyticsService;

import dagger.internal.Provider;

public final class TourViewModel_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private TourViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public TourViewModel get() {
    // A new instance and a fresh provider value on each get call.
    TourViewModel instance = newInstance(applicationProvider.get());
    TourViewModel_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static TourViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new TourViewModel_Factory(applicationProvider, analyticsServiceProvider);
  }

  public static TourViewModel newInstance(Application application) {
    return new TourViewModel(application);
  }
}
