/*
 * Builds a DashboardManager for Dagger. The Context provider feeds the constructor. The seven
 * other providers are then read, and their values are assigned through
 * DashboardManager_MembersInjector's static setters before the instance is returned. create only
 * stores the eight providers. Every get() call constructs a new manager and asks each provider
 * again, so shared objects come only from the providers' own scopes.
 */
package com.caldeto.ui.android.activity.dashboard;

import android.content.Context;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class DashboardManager_Factory implements Provider<DashboardManager> {
  /**
   * The Context supplied here must be an Activity, because the DashboardManager constructor casts
   * it.
   */
  private final Provider<Context> ctxProvider;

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
  private DashboardManager_Factory(Provider<Context> ctxProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IDisplayService> displayServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.ctxProvider = ctxProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.displayServiceProvider = displayServiceProvider;
    this.mgrSharingProvider = mgrSharingProvider;
    this.limitedMatchesDialogProvider = limitedMatchesDialogProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * The assignments follow the same order as DashboardManager_MembersInjector.injectMembers.
   */
  @Override
  public DashboardManager get() {
    // Construction must come first because the setters need the instance, and the injected fields
    // stay null until all seven assignments below have run.
    DashboardManager instance = newInstance(ctxProvider.get());
    DashboardManager_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    DashboardManager_MembersInjector.injectMatchService(instance, matchServiceProvider.get());
    DashboardManager_MembersInjector.injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    DashboardManager_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    DashboardManager_MembersInjector.injectMgrSharing(instance, mgrSharingProvider.get());
    DashboardManager_MembersInjector.injectLimitedMatchesDialog(instance, limitedMatchesDialogProvider.get());
    DashboardManager_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static DashboardManager_Factory create(Provider<Context> ctxProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<IDisplayService> displayServiceProvider,
      Provider<StatsSharingManager> mgrSharingProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DashboardManager_Factory(ctxProvider, errorReporterProvider, matchServiceProvider, matchServiceLocalProvider, displayServiceProvider, mgrSharingProvider, limitedMatchesDialogProvider, analyticsServiceProvider);
  }

  /**
   * Only calls the constructor. A manager made this way alone has every injected field null, and
   * any action that uses those services would fail.
   */
  public static DashboardManager newInstance(Context ctx) {
    return new DashboardManager(ctx);
  }
}
