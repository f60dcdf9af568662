/*
 * Assigns the six @Inject fields of AnnouncementFragment from Dagger providers. create stores one
 * provider per dependency. On each call, injectMembers pulls a value from each provider and passes
 * it to a matching static inject method, which writes the package-private field directly. The
 * static methods are public, so each field can also be set on its own, and InjectedFieldSignature
 * records which field each one writes.
 */
package com.caldeto.ui.android.activity.dashboard.misc;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import net.zalvanor.android.diag.UserErrorReporter;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnnouncementFragment_MembersInjector implements MembersInjector<AnnouncementFragment> {
  // One provider per injected field; values are fetched only when injectMembers runs, not when the
  // injector is built.
  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<IPlayerLocalService> playerServiceProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Instances come only from create, which passes its providers on in the same order.
  private AnnouncementFragment_MembersInjector(
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<IPlayerLocalService> playerServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.dashboardManagerProvider = dashboardManagerProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Builds the injector by storing the providers; nothing is fetched from them yet.
  public static MembersInjector<AnnouncementFragment> create(
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<IPlayerLocalService> playerServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnnouncementFragment_MembersInjector(matchLocalServiceProvider,
        dashboardManagerProvider, playerServiceProvider, errorReporterProvider, sessionManagerProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(AnnouncementFragment instance) {
    // Fields are assigned in this fixed order, each from its own get() call; whether that returns
    // a shared instance depends on the provider's binding.
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectDashboardManager(instance, dashboardManagerProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  // Assigns the field directly, so it depends on matchLocalService staying package-private in this
  // package; renaming the field also means updating this signature string.
  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment.matchLocalService")
  public static void injectMatchLocalService(AnnouncementFragment instance,
      IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment.dashboardManager")
  public static void injectDashboardManager(AnnouncementFragment instance,
      DashboardManager dashboardManager) {
    // Same direct assignment as the other inject methods; the value is stored exactly as passed,
    // null included.
    instance.dashboardManager = dashboardManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment.playerService")
  public static void injectPlayerService(AnnouncementFragment instance,
      IPlayerLocalService playerService) {
    instance.playerService = playerService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment.errorReporter")
  public static void injectErrorReporter(AnnouncementFragment instance,
      UserErrorReporter errorReporter) {
    // Like the others, this overwrites any value the field already held.
    instance.errorReporter = errorReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment.sessionManager")
  public static void injectSessionManager(AnnouncementFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment.analyticsService")
  public static void injectAnalyticsService(AnnouncementFragment instance,
      AnalyticsService analyticsService) {
    // Last assignment made by injectMembers; all six fields are set once it returns.
    instance.analyticsService = analyticsService;
  }
}
