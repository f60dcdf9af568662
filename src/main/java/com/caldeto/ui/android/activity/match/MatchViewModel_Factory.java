/*
 * Builds MatchViewModel instances from three providers: the application, the billing repository
 * and the match service. create wraps the providers, and get resolves all three and passes them to
 * newInstance, which calls the constructor.
 */
package com.caldeto.ui.android.activity.match;

import android.app.Application;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.match.IMatchLocalService;

import dagger.internal.Provider;

public final class MatchViewModel_Factory implements Provider<MatchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private MatchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
  }

  @Override
  public MatchViewModel get() {
    // Each call asks every provider again and constructs a new view model, so whether the
    // dependencies are shared depends on how those providers behave.
    return newInstance(applicationProvider.get(), billingDataRepositoryProvider.get(), matchLocalServiceProvider.get());
  }

  public static MatchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider) {
    return new MatchViewModel_Factory(applicationProvider, billingDataRepositoryProvider, matchLocalServiceProvider);
  }

  public static MatchViewModel newInstance(Application application,
      BillingDataRepository billingDataRepository, IMatchLocalService matchLocalService) {
    return new MatchViewModel(application, billingDataRepository, matchLocalService);
  }
}
