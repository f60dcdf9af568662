/*
 * Assigns the seven injectable fields of an existing DashboardManager from Dagger providers.
 * injectMembers takes one value per provider in a fixed order and writes it through a public
 * static setter. DashboardManager_Factory calls those same setters directly after constructing the
 * manager, instead of going through injectMembers. The Context is not handled here, because it is
 * a constructor argument rather than a field.
 */
package com.caldeto.ui.android.activity.dashboard;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Holds only providers, so one injector can fill any number of managers.
 */
public final class DashboardManager_MembersInjector implements MembersInjector<DashboardManager> {
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  private final Provider<IDisplayService> displayServiceProvider;

  private final Provider<StatsSharingManager> mgrSharingProvider;

  private final Provider<LimitedMatchesDialog> limitedMatchesDialogProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Private, so instances come only through create.
   */
  private DashboardManager_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IDisplayService> displayServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.displayServiceProvider = displayServiceProvider;
    this.mgrSharingProvider = mgrSharingProvider;
    this.limitedMatchesDialogProvider = limitedMatchesDialogProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Takes the seven providers in the same order the constructor stores them.
   */
  public static MembersInjector<DashboardManager> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IDisplayService> displayServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DashboardManager_MembersInjector(errorReporterProvider, matchServiceProvider, matchServiceLocalProvider, displayServiceProvider, mgrSharingProvider, limitedMatchesDialogProvider, analyticsServiceProvider);
  }

  /**
   * Each provider's get() runs once per injected manager, so whether managers share an object
   * depends on that provider's scope.
   */
  @Override
  public void injectMembers(DashboardManager instance) {
    injectErrorReporter(instance, errorReporterProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    injectDisplayService(instance, displayServiceProvider.get());
    injectMgrSharing(instance, mgrSharingProvider.get());
    injectLimitedMatchesDialog(instance, limitedMatchesDialogProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Each setter writes straight to the package-visible field with no null check, so a null from a
   * provider is stored as is.
   */
  public static void injectErrorReporter(DashboardManager instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectMatchService(DashboardManager instance, IMatchService matchService) {
    instance.matchService = matchService;
  }

  /**
   * Fills the field that openTracker, viewMatchStatistic and the editor paths consult for the
   * disabled-match and events-container checks.
   */
  public static void injectMatchServiceLocal(DashboardManager instance,
      IMatchLocalService matchServiceLocal) {
    instance.matchServiceLocal = matchServiceLocal;
  }

  public static void injectDisplayService(DashboardManager instance,
      IDisplayService displayService) {
    instance.displayService = displayService;
  }

  /**
   * Sets the sharing manager that shareMatchReport hands the match info and score snapshot to.
   */
  public static void injectMgrSharing(DashboardManager instance, StatsSharingManager mgrSharing) {
    instance.mgrSharing = mgrSharing;
  }

  /**
   * Sets the dialog that several DashboardManager actions show for disabled matches.
   */
  public static void injectLimitedMatchesDialog(DashboardManager instance,
      LimitedMatchesDialog limitedMatchesDialog) {
    instance.limitedMatchesDialog = limitedMatchesDialog;
  }

  public static void injectAnalyticsService(DashboardManager instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
