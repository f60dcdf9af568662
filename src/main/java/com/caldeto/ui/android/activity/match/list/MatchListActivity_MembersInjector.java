/*
 * Fills the injectable fields of a MatchListActivity from five providers, two of which serve
 * fields declared in its base classes. Each injectMembers call takes a fresh value from every
 * provider and hands the screen width manager and sliding menu configurator to the base classes'
 * injectors before setting this class's adapter, manager and error reporter. The static inject
 * methods write the activity's package-private fields directly, so they must stay in the
 * activity's package. Instances come only from create, since the constructor is private.
 */
package com.caldeto.ui.android.activity.match.list;

import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MatchListActivity_MembersInjector implements MembersInjector {
  // Providers are raw-typed, so each value is cast to its field type when injectMembers reads it.
  private final Provider screenWidthManagerProvider;

  private final Provider slidingMenuConfiguratorProvider;

  private final Provider matchItemAdapterProvider;

  private final Provider matchManagerProvider;

  private final Provider errorReporterProvider;

  private MatchListActivity_MembersInjector(Provider screenWidthManagerProvider,
      Provider slidingMenuConfiguratorProvider, Provider matchItemAdapterProvider,
      Provider matchManagerProvider, Provider errorReporterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.matchItemAdapterProvider = matchItemAdapterProvider;
    this.matchManagerProvider = matchManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Object entry point of MembersInjector; an instance that is not a MatchListActivity fails
    // with ClassCastException.
    injectMembers((MatchListActivity) instance);
  }

  public static MembersInjector create(Provider screenWidthManagerProvider,
      Provider slidingMenuConfiguratorProvider, Provider matchItemAdapterProvider,
      Provider matchManagerProvider, Provider errorReporterProvider) {
    return new MatchListActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, matchItemAdapterProvider, matchManagerProvider, errorReporterProvider);
  }

  public void injectMembers(MatchListActivity instance) {
    // Base-class fields are set first, then the fields declared on MatchListActivity itself.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, (ScreenWidthManager) screenWidthManagerProvider.get());
    TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
    injectMatchItemAdapter(instance, (MatchEntityAdapter) matchItemAdapterProvider.get());
    injectMatchManager(instance, (MatchManager) matchManagerProvider.get());
    injectErrorReporter(instance, (UserErrorReporter) errorReporterProvider.get());
  }

  public static void injectMatchItemAdapter(MatchListActivity instance, MatchEntityAdapter matchItemAdapter
      ) {
    // Plain field write with no null check, so a null from the provider leaves the adapter null
    // for getEntityItemAdapter.
    instance.matchItemAdapter = matchItemAdapter;
  }

  public static void injectMatchManager(MatchListActivity instance, MatchManager matchManager) {
    instance.matchManager = matchManager;
  }

  public static void injectErrorReporter(MatchListActivity instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
