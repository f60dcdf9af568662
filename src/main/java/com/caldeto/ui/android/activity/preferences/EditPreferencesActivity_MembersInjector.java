/*
 * Dagger members injector that copies one dependency into each of the activity's nine @Inject
 * fields. create stores one Provider per field without calling any of them. injectMembers then
 * asks each provider for a value and hands it to a static per-field setter, in the order the
 * fields are declared. The setters are public and static, so a single field can be set without an
 * injector instance.
 */
package com.caldeto.ui.android.activity.preferences;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.activity.DataImport;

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
public final class EditPreferencesActivity_MembersInjector implements MembersInjector<EditPreferencesActivity> {
  // One Provider per injected field; get is called only inside injectMembers, and whether it
  // returns a new or a shared instance depends on the binding, not on this class.
  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<ILorvevanService> lorvevanServiceProvider;

  // Named pathProvider although, like the other fields here, it holds a Provider of the dependency
  // rather than the dependency itself.
  private final Provider<IPathProvider> pathProvider;

  private final Provider<DataExportTask> dataExportTaskProvider;

  private final Provider<DataImport> dataImportProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Private, so instances come only from create, which passes the providers in the same positional
  // order.
  private EditPreferencesActivity_MembersInjector(Provider<SystemInfo> sysinfoProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<ILorvevanService> lorvevanServiceProvider, Provider<IPathProvider> pathProvider,
      Provider<DataExportTask> dataExportTaskProvider, Provider<DataImport> dataImportProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.sysinfoProvider = sysinfoProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.lorvevanServiceProvider = lorvevanServiceProvider;
    this.pathProvider = pathProvider;
    this.dataExportTaskProvider = dataExportTaskProvider;
    this.dataImportProvider = dataImportProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Arguments follow field order; each provider is only stored, so nothing is resolved until
  // injectMembers runs.
  public static MembersInjector<EditPreferencesActivity> create(
      Provider<SystemInfo> sysinfoProvider, Provider<UserErrorReporter> errorReporterProvider,
      Provider<ILorvevanService> lorvevanServiceProvider, Provider<IPathProvider> pathProvider,
      Provider<DataExportTask> dataExportTaskProvider, Provider<DataImport> dataImportProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new EditPreferencesActivity_MembersInjector(sysinfoProvider, errorReporterProvider, lorvevanServiceProvider, pathProvider, dataExportTaskProvider, dataImportProvider, userProfileServiceProvider, matchLocalServiceProvider, analyticsServiceProvider);
  }

  // Calls get on each provider once per injection, in field declaration order; if one throws, the
  // fields after it stay unset.
  @Override
  public void injectMembers(EditPreferencesActivity instance) {
    injectSysinfo(instance, sysinfoProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectLorvevanService(instance, lorvevanServiceProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectDataExportTask(instance, dataExportTaskProvider.get());
    injectDataImport(instance, dataImportProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  // The annotation records the target field; the direct assignment works because the activity's
  // fields are package-private and this class shares its package.
  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.sysinfo")
  public static void injectSysinfo(EditPreferencesActivity instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }

  // Same pattern as injectSysinfo: a plain assignment with no null check, so a null argument
  // leaves the field null.
  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.errorReporter")
  public static void injectErrorReporter(EditPreferencesActivity instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.lorvevanService")
  public static void injectLorvevanService(EditPreferencesActivity instance,
      ILorvevanService lorvevanService) {
    instance.lorvevanService = lorvevanService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.pathProvider")
  public static void injectPathProvider(EditPreferencesActivity instance,
      IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.dataExportTask")
  public static void injectDataExportTask(EditPreferencesActivity instance,
      DataExportTask dataExportTask) {
    instance.dataExportTask = dataExportTask;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.dataImport")
  public static void injectDataImport(EditPreferencesActivity instance, DataImport dataImport) {
    instance.dataImport = dataImport;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.userProfileService")
  public static void injectUserProfileService(EditPreferencesActivity instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.matchLocalService")
  public static void injectMatchLocalService(EditPreferencesActivity instance,
      IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.preferences.EditPreferencesActivity.analyticsService")
  public static void injectAnalyticsService(EditPreferencesActivity instance,
      AnalyticsService analyticsService) {
    // The last of the nine setters; injectMembers calls it after the other eight.
    instance.analyticsService = analyticsService;
  }
}
