/*
 * Builds HTTPScoreSender objects: get() calls the no-argument constructor through newInstance()
 * and then sets four fields through the static setters of HTTPScoreSender_MembersInjector, taking
 * each value from the matching provider. The providers come in once through create() and are kept
 * for the factory's lifetime, so every get() asks all four of them again for values.
 */
package com.caldeto.services.remote.webscoreboard;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

public final class HTTPScoreSender_Factory implements Provider<HTTPScoreSender> {
  private final Provider<ServerURIService> uriServiceProvider;

  private final Provider<UserProfileService> profileServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private HTTPScoreSender_Factory(
      Provider<ServerURIService> uriServiceProvider,
      Provider<UserProfileService> profileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    this.uriServiceProvider = uriServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
  }

  @Override
  public HTTPScoreSender get() {
    // The object exists before any field is set, so the constructor of HTTPScoreSender cannot rely
    // on these four fields.
    HTTPScoreSender instance = newInstance();
    // Providers are asked in this order: uri, profile, analytics, billing. If one of them throws,
    // get() throws too and the partly filled object is dropped.
    HTTPScoreSender_MembersInjector.injectUriService(instance, uriServiceProvider.get());
    HTTPScoreSender_MembersInjector.injectProfileService(instance, profileServiceProvider.get());
    HTTPScoreSender_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    HTTPScoreSender_MembersInjector.injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
    return instance;
  }

  /**
   * This is the only way to build the factory, because the constructor is private.
   */
  public static HTTPScoreSender_Factory create(
      Provider<ServerURIService> uriServiceProvider,
      Provider<UserProfileService> profileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    return new HTTPScoreSender_Factory(uriServiceProvider, profileServiceProvider, analyticsServiceProvider, billingDataRepositoryProvider);
  }

  public static HTTPScoreSender newInstance() {
    return new HTTPScoreSender();
  }
}
