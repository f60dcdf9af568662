/*
 * Fills a MatchListFragmentMaster's error reporter, a field declared in AbstractEntityListFragment
 * and set through that class's injector, and its match list adapter. injectMatchListAdapter takes
 * an Object and casts it to MatchListAdapter, so a provider yielding another type fails with
 * ClassCastException at injection time.
 */
package com.caldeto.ui.android.activity.match.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MatchListFragmentMaster_MembersInjector implements MembersInjector {
  // Raw providers: the error reporter is cast in injectMembers, the adapter in
  // injectMatchListAdapter.
  private final Provider errorReporterProvider;

  private final Provider matchListAdapterProvider;

  private MatchListFragmentMaster_MembersInjector(Provider errorReporterProvider,
      Provider matchListAdapterProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.matchListAdapterProvider = matchListAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((MatchListFragmentMaster) instance);
  }

  public static MembersInjector create(Provider errorReporterProvider,
      Provider matchListAdapterProvider) {
    return new MatchListFragmentMaster_MembersInjector(errorReporterProvider, matchListAdapterProvider);
  }

  public void injectMembers(MatchListFragmentMaster instance) {
    // The base-class field is set before the fragment's own adapter field.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) errorReporterProvider.get());
    injectMatchListAdapter(instance, matchListAdapterProvider.get());
  }

  public static void injectMatchListAdapter(MatchListFragmentMaster instance,
      Object matchListAdapter) {
    instance.matchListAdapter = (MatchListAdapter) matchListAdapter;
  }
}
