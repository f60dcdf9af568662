/*
 * Builds LastMatchesListAdapter instances for the dependency injector. The constructor is private,
 * so create wraps five providers; each get call then pulls one value from every provider and
 * passes them, in the adapter constructor's parameter order, to newInstance, so every call yields
 * a new adapter.
 */
package com.caldeto.ui.android.activity.dashboard.list;

import android.content.Context;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.internal.Provider;

public final class LastMatchesListAdapter_Factory implements Provider<LastMatchesListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<IMatchLocalService> matchServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<MatchManager> matchManagerProvider;

  /**
   * Reachable only through create; the providers are stored unread until get is called.
   */
  private LastMatchesListAdapter_Factory(Provider<Context> contextProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SystemInfo> sysinfoProvider,
      Provider<MatchManager> matchManagerProvider) {
    this.contextProvider = contextProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.sysinfoProvider = sysinfoProvider;
    this.matchManagerProvider = matchManagerProvider;
  }

  @Override
  public LastMatchesListAdapter get() {
    // Providers are queried on every call, so whether the adapter shares a service object with
    // others depends on how each provider is bound.
    return newInstance(contextProvider.get(), matchServiceProvider.get(), billingDataRepositoryProvider.get(), sysinfoProvider.get(), matchManagerProvider.get());
  }

  public static LastMatchesListAdapter_Factory create(
      Provider<Context> contextProvider, Provider<IMatchLocalService> matchServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<MatchManager> matchManagerProvider) {
    return new LastMatchesListAdapter_Factory(contextProvider, matchServiceProvider, billingDataRepositoryProvider, sysinfoProvider, matchManagerProvider);
  }

  /**
   * Builds the adapter from ready values without touching any provider; get delegates here.
   */
  public static LastMatchesListAdapter newInstance(Context context,
      IMatchLocalService matchService, BillingDataRepository billingDataRepository,
      SystemInfo sysinfo, MatchManager matchManager) {
    return new LastMatchesListAdapter(context, matchService, billingDataRepository, sysinfo, matchManager);
  }
}
