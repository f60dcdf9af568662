/*
 * Fills the four service fields of an HTTPScoreSender that already exists. injectMembers() reads
 * each of its four providers once and passes the values to the static inject methods, which write
 * straight to the target's fields. The factory in the same package calls those static methods as
 * well, so both paths set the same fields in the same way.
 */
package com.caldeto.services.remote.webscoreboard;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HTTPScoreSender_MembersInjector implements MembersInjector<HTTPScoreSender> {
  private final Provider<ServerURIService> uriServiceProvider;

  private final Provider<UserProfileService> profileServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private HTTPScoreSender_MembersInjector(
      Provider<ServerURIService> uriServiceProvider,
      Provider<UserProfileService> profileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    this.uriServiceProvider = uriServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
  }

  /**
   * Any value already in these fields is overwritten, and calling this twice on one object asks
   * every provider again.
   */
  @Override
  public void injectMembers(HTTPScoreSender instance) {
    injectUriService(instance, uriServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers(); the private
   * constructor leaves this as the only way to get an instance.
   */
  public static MembersInjector<HTTPScoreSender> create(
      Provider<ServerURIService> uriServiceProvider,
      Provider<UserProfileService> profileServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider) {
    return new HTTPScoreSender_MembersInjector(uriServiceProvider, profileServiceProvider, analyticsServiceProvider, billingDataRepositoryProvider);
  }

  /**
   * The static setters assign without checks, so a null argument leaves the field null. They write
   * the target's fields directly, which works only because HTTPScoreSender is in the same package.
   */
  public static void injectUriService(HTTPScoreSender instance, ServerURIService uriService) {
    instance.uriService = uriService;
  }

  public static void injectProfileService(HTTPScoreSender instance, UserProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectAnalyticsService(HTTPScoreSender instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectBillingDataRepository(HTTPScoreSender instance,
      BillingDataRepository billingDataRepository) {
    instance.billingDataRepository = billingDataRepository;
  }
}
