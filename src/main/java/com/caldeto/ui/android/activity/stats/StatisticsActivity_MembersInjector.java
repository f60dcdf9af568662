/*
 * Fills the three @Inject fields of StatisticsActivity. It holds one provider per dependency, and
 * injectMembers takes an instance from each provider and hands it to a static setter that assigns
 * the activity's package-visible field. The setters can also be called on their own, and because
 * the constructor is private, create is the only way to build an injector.
 */
package com.caldeto.ui.android.activity.stats;

import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;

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
    "rawtypes"
})
public final class StatisticsActivity_MembersInjector implements MembersInjector<StatisticsActivity> {
  // One provider per injected field, fixed at construction and read on every injectMembers call.
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<IMatchService> matchServiceProvider;

  private final Provider<StatsSharingManager> migrationSharingManagerProvider;

  private StatisticsActivity_MembersInjector(Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<StatsSharingManager> migrationSharingManagerProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.migrationSharingManagerProvider = migrationSharingManagerProvider;
  }

  // Asks each provider for an instance each time it is called and assigns the fields in order:
  // error reporter, match service, sharing manager.
  @Override
  public void injectMembers(StatisticsActivity instance) {
    injectErrorReporter(instance, errorReporterProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectMigrationSharingManager(instance, migrationSharingManagerProvider.get());
  }

  // The only way to build an instance, since the constructor is private.
  public static MembersInjector<StatisticsActivity> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<IMatchService> matchServiceProvider,
      Provider<StatsSharingManager> migrationSharingManagerProvider) {
    return new StatisticsActivity_MembersInjector(errorReporterProvider, matchServiceProvider, migrationSharingManagerProvider);
  }

  // Assigns the field directly, so the field must not be private.
  @InjectedFieldSignature("com.caldeto.ui.android.activity.stats.StatisticsActivity.errorReporter")
  public static void injectErrorReporter(StatisticsActivity instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.stats.StatisticsActivity.matchService")
  public static void injectMatchService(StatisticsActivity instance, IMatchService matchService) {
    instance.matchService = matchService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.stats.StatisticsActivity.migrationSharingManager")
  public static void injectMigrationSharingManager(StatisticsActivity instance,
      StatsSharingManager migrationSharingManager) {
    instance.migrationSharingManager = migrationSharingManager;
  }
}
