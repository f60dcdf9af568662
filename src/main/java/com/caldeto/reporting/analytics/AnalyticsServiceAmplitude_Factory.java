/*
 * Dagger provider that builds AnalyticsServiceAmplitude from six injected dependencies. create
 * stores one Provider per constructor argument and does not resolve any of them. Each get() call
 * resolves every provider and hands the values to newInstance, which runs the constructor, so this
 * factory yields a fresh instance on each call unless the surrounding component scopes the
 * binding. newInstance can also be called directly when all six arguments are already at hand.
 */
package com.caldeto.reporting.analytics;

import android.content.Context;

import com.amplitude.ampli.LoadOptions;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.EntitiesCounter;
import com.caldeto.services.SessionManager;
import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsServiceAmplitude_Factory implements Provider<AnalyticsServiceAmplitude> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<LoadOptions> optionsProvider;

  private final Provider<EntitiesCounter> counterProvider;

  // Private, so instances come only from create; the fields keep the providers unresolved until
  // get() runs.
  private AnalyticsServiceAmplitude_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<LoadOptions> optionsProvider, Provider<EntitiesCounter> counterProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.optionsProvider = optionsProvider;
    this.counterProvider = counterProvider;
  }

  @Override
  public AnalyticsServiceAmplitude get() {
    // Providers are resolved in constructor order on every call, so any unscoped dependency is
    // also created anew for this instance.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), userProfileServiceProvider.get(), billingDataRepositoryProvider.get(), optionsProvider.get(), counterProvider.get());
  }

  public static AnalyticsServiceAmplitude_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<LoadOptions> optionsProvider, Provider<EntitiesCounter> counterProvider) {
    return new AnalyticsServiceAmplitude_Factory(contextProvider, sessionManagerProvider, userProfileServiceProvider, billingDataRepositoryProvider, optionsProvider, counterProvider);
  }

  // Skips the providers entirely and is the single place where the constructor is invoked, so a
  // change to the constructor's signature only needs to be mirrored here and in get().
  public static AnalyticsServiceAmplitude newInstance(Context context,
      SessionManager sessionManager, UserProfileService userProfileService,
      BillingDataRepository billingDataRepository, LoadOptions options, EntitiesCounter counter) {
    return new AnalyticsServiceAmplitude(context, sessionManager, userProfileService, billingDataRepository, options, counter);
  }
}
