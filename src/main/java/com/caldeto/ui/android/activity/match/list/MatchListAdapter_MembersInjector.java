/*
 * Fills the three package-private fields of an existing MatchListAdapter from raw providers. The
 * static inject methods take Object and cast inside, so both MatchListAdapter_Factory and
 * injectMembers use them, and passing anything but a MatchListAdapter fails with
 * ClassCastException. Each injectMembers call pulls a fresh value from every provider.
 */
package com.caldeto.ui.android.activity.match.list;

import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MatchListAdapter_MembersInjector implements MembersInjector {
  // Raw providers: values are cast to IMatchService, MatchEntityAdapter and MatchListRowAdapter in
  // injectMembers.
  private final Provider serviceMatchesProvider;

  private final Provider matchItemAdapterProvider;

  private final Provider matchListRowAdapterProvider;

  private MatchListAdapter_MembersInjector(Provider serviceMatchesProvider,
      Provider matchItemAdapterProvider, Provider matchListRowAdapterProvider) {
    this.serviceMatchesProvider = serviceMatchesProvider;
    this.matchItemAdapterProvider = matchItemAdapterProvider;
    this.matchListRowAdapterProvider = matchListRowAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Object entry point of MembersInjector; casts and delegates to the typed overload.
    injectMembers((MatchListAdapter) instance);
  }

  public static MembersInjector create(Provider serviceMatchesProvider,
      Provider matchItemAdapterProvider, Provider matchListRowAdapterProvider) {
    return new MatchListAdapter_MembersInjector(serviceMatchesProvider, matchItemAdapterProvider, matchListRowAdapterProvider);
  }

  // Sets the service, item adapter and row adapter, in that order.
  public void injectMembers(MatchListAdapter instance) {
    injectServiceMatches(instance, (IMatchService) serviceMatchesProvider.get());
    injectMatchItemAdapter(instance, (MatchEntityAdapter) matchItemAdapterProvider.get());
    injectMatchListRowAdapter(instance, (MatchListRowAdapter) matchListRowAdapterProvider.get());
  }

  public static void injectServiceMatches(Object instance, IMatchService serviceMatches) {
    ((MatchListAdapter) instance).serviceMatches = serviceMatches;
  }

  public static void injectMatchItemAdapter(Object instance, MatchEntityAdapter matchItemAdapter) {
    ((MatchListAdapter) instance).matchItemAdapter = matchItemAdapter;
  }

  public static void injectMatchListRowAdapter(Object instance,
      MatchListRowAdapter matchListRowAdapter) {
    ((MatchListAdapter) instance).matchListRowAdapter = matchListRowAdapter;
  }
}
