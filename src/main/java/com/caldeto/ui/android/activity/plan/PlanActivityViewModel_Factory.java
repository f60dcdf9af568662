/*
 * Builds PlanActivityViewModel instances from five providers. create stores the providers. get
 * reads each provider's value at call time and passes the values to newInstance, which calls the
 * view model constructor directly. Because the providers are read on every get, each call
 * constructs a new view model from whatever the providers return at that moment.
 */
package com.caldeto.ui.android.activity.plan;

import android.app.Application;

import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

public final class PlanActivityViewModel_Factory implements Provider<PlanActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<BillingClientController> billingProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private PlanActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingClientController> billingProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.billingProvider = billingProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PlanActivityViewModel get() {
    // Arguments follow the view model constructor's parameter order. All five types differ, so any
    // ordering mistake fails to compile.
    return newInstance(applicationProvider.get(), billingDataRepositoryProvider.get(), userProfileServiceProvider.get(), billingProvider.get(), analyticsServiceProvider.get());
  }

  public static PlanActivityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingClientController> billingProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PlanActivityViewModel_Factory(applicationProvider, billingDataRepositoryProvider, userProfileServiceProvider, billingProvider, analyticsServiceProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build a view model without providers.
   */
  public static PlanActivityViewModel newInstance(Application application,
      BillingDataRepository billingDataRepository, UserProfileService userProfileService,
      BillingClientController billing, AnalyticsService analyticsService) {
    return new PlanActivityViewModel(application, billingDataRepository, userProfileService, billing, analyticsService);
  }
}
