/*
 * Fills the fragment's four package-visible dependency fields. create stores one provider per
 * field; injectMembers then pulls a value from each and writes them through the static inject
 * methods in the order dashboard manager, error reporter, match service, adapter. The static
 * methods can also set one field from a ready value, and they need this package to reach the
 * fields.
 */
package com.caldeto.ui.android.activity.dashboard.list;

import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class LastMatchesListFragment_MembersInjector implements MembersInjector<LastMatchesListFragment> {
  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<LastMatchesListAdapter> adapterProvider;

  /**
   * Private, so instances come only from create.
   */
  private LastMatchesListFragment_MembersInjector(Provider<DashboardManager> dashboardManagerProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<LastMatchesListAdapter> adapterProvider) {
    this.dashboardManagerProvider = dashboardManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(LastMatchesListFragment instance) {
    // Each injection calls get again, so whether the fragment receives a shared or a new object
    // depends on how each provider is bound.
    injectDashboardManager(instance, dashboardManagerProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<LastMatchesListFragment> create(
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<LastMatchesListAdapter> adapterProvider) {
    return new LastMatchesListFragment_MembersInjector(dashboardManagerProvider, errorReporterProvider, matchServiceProvider, adapterProvider);
  }

  public static void injectDashboardManager(LastMatchesListFragment instance,
      DashboardManager dashboardManager) {
    // Plain field assignment with no check; a later call overwrites the earlier value.
    instance.dashboardManager = dashboardManager;
  }

  public static void injectErrorReporter(LastMatchesListFragment instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectMatchService(LastMatchesListFragment instance, IMatchService matchService) {
    instance.matchService = matchService;
  }

  public static void injectAdapter(LastMatchesListFragment instance, LastMatchesListAdapter adapter) {
    instance.adapter = adapter;
  }
}
