/*
 * Provider that builds a MatchListAdapter and fills its three fields. Each get() call creates a
 * new adapter and pulls a value from each provider, so whether the service and row adapter are
 * shared between adapters depends on how those providers are scoped. Instances come only from
 * create, since the constructor is private.
 */
package com.caldeto.ui.android.activity.match.list;

import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchListAdapter_Factory implements Provider<MatchListAdapter> {
  private final Provider<IMatchService> serviceMatchesProvider;

  private final Provider<MatchEntityAdapter> matchItemAdapterProvider;

  private final Provider<MatchListRowAdapter> matchListRowAdapterProvider;

  private MatchListAdapter_Factory(Provider<IMatchService> serviceMatchesProvider,
      Provider<MatchEntityAdapter> matchItemAdapterProvider,
      Provider<MatchListRowAdapter> matchListRowAdapterProvider) {
    this.serviceMatchesProvider = serviceMatchesProvider;
    this.matchItemAdapterProvider = matchItemAdapterProvider;
    this.matchListRowAdapterProvider = matchListRowAdapterProvider;
  }

  @Override
  public MatchListAdapter get() {
    // The adapter is built with its no-argument constructor and then field-injected through
    // MatchListAdapter_MembersInjector, in the order service, item adapter, row adapter.
    MatchListAdapter instance = newInstance();
    MatchListAdapter_MembersInjector.injectServiceMatches(instance, serviceMatchesProvider.get());
    MatchListAdapter_MembersInjector.injectMatchItemAdapter(instance, matchItemAdapterProvider.get());
    MatchListAdapter_MembersInjector.injectMatchListRowAdapter(instance, matchListRowAdapterProvider.get());
    return instance;
  }

  public static MatchListAdapter_Factory create(
      Provider<IMatchService> serviceMatchesProvider,
      Provider<MatchEntityAdapter> matchItemAdapterProvider,
      Provider<MatchListRowAdapter> matchListRowAdapterProvider) {
    return new MatchListAdapter_Factory(serviceMatchesProvider, matchItemAdapterProvider, matchListRowAdapterProvider);
  }

  // Bare construction with no fields set; callers of this alone must inject the fields themselves.
  public static MatchListAdapter newInstance() {
    return new MatchListAdapter();
  }
}
