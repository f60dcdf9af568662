/*
 * Fills MatchDetailActivity's injected fields from five providers. injectMembers first sets the
 * two inherited fields through the superclasses' injectors, then the activity's own adapter,
 * manager and error reporter. Each of those three goes through a public static setter that other
 * code can call directly. Every provider is asked once per injectMembers call, so repeated calls
 * may assign different instances.
 */
package com.caldeto.ui.android.activity.match.details;

import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

public final class MatchDetailActivity_MembersInjector implements MembersInjector<MatchDetailActivity> {
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

  private final Provider<MatchEntityAdapter> matchItemAdapterProvider;

  private final Provider<MatchManager> matchManagerProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  /**
   * Private, so create is the only way to obtain an instance.
   */
  private MatchDetailActivity_MembersInjector(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<MatchEntityAdapter> matchItemAdapterProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    this.screenWidthManagerProvider = screenWidthManagerProvider;
    this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
    this.matchItemAdapterProvider = matchItemAdapterProvider;
    this.matchManagerProvider = matchManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MembersInjector<MatchDetailActivity> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider,
      Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
      Provider<MatchEntityAdapter> matchItemAdapterProvider,
      Provider<MatchManager> matchManagerProvider,
      Provider<UserErrorReporter> errorReporterProvider) {
    return new MatchDetailActivity_MembersInjector(screenWidthManagerProvider, slidingMenuConfiguratorProvider, matchItemAdapterProvider, matchManagerProvider, errorReporterProvider);
  }

  @Override
  public void injectMembers(MatchDetailActivity instance) {
    // Fields are set from the top of the hierarchy down: TeMaEntityActivity's field first, then
    // TeMaDetailActivity's, then this activity's three.
    TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, screenWidthManagerProvider.get());
    TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
    // These setters write the package-visible fields directly, which only works because this class
    // shares MatchDetailActivity's package.
    injectMatchItemAdapter(instance, matchItemAdapterProvider.get());
    injectMatchManager(instance, matchManagerProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
  }

  /**
   * Assigns the given adapter as is; no null check is made, here or in the two setters below.
   */
  public static void injectMatchItemAdapter(MatchDetailActivity instance,
      MatchEntityAdapter matchItemAdapter) {
    instance.matchItemAdapter = matchItemAdapter;
  }

  public static void injectMatchManager(MatchDetailActivity instance, MatchManager matchManager) {
    instance.matchManager = matchManager;
  }

  public static void injectErrorReporter(MatchDetailActivity instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
