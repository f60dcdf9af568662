package com.caldeto.ui.android.activity.match.list;

import android.content.Context;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchListRowAdapter_Factory implements Factory<MatchListRowAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<IMatchLocalService> matchServiceProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<MatchManager> matchManagerProvider;

  private MatchListRowAdapter_Factory(Provider<Context> contextProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<MatchManager> matchManagerProvider) {
    this.contextProvider = contextProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.sysinfoProvider = sysinfoProvider;
    this.matchManagerProvider = matchManagerProvider;
  }

  @Override
  public MatchListRowAdapter get() {
    return newInstance(contextProvider.get(), matchServiceProvider.get(), billingDataRepositoryProvider.get(), sysinfoProvider.get(), matchManagerProvider.get());
  }

  public static MatchListRowAdapter_Factory create(Provider<Context> contextProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<MatchManager> matchManagerProvider) {
    return new MatchListRowAdapter_Factory(contextProvider, matchServiceProvider, billingDataRepositoryProvider, sysinfoProvider, matchManagerProvider);
  }

  public static MatchListRowAdapter newInstance(Context context, IMatchLocalService matchService,
      BillingDataRepository billingDataRepository, SystemInfo sysinfo, MatchManager matchManager) {
    return new MatchListRowAdapter(context, matchService, billingDataRepository, sysinfo, matchManager);
  }
}
