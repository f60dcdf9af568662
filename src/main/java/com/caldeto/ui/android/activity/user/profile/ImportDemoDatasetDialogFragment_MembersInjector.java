package com.caldeto.ui.android.activity.user.profile;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.ui.android.activity.DataImport;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

import net.zalvanor.android.diag.UserErrorReporter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImportDemoDatasetDialogFragment_MembersInjector implements MembersInjector<ImportDemoDatasetDialogFragment> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<DataImport> dataImportProvider;

  private final Provider<SyncTask> syncTaskProvider;

  private ImportDemoDatasetDialogFragment_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<DataImport> dataImportProvider, Provider<SyncTask> syncTaskProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.dataImportProvider = dataImportProvider;
    this.syncTaskProvider = syncTaskProvider;
  }

  public static MembersInjector<ImportDemoDatasetDialogFragment> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<DataImport> dataImportProvider, Provider<SyncTask> syncTaskProvider) {
    return new ImportDemoDatasetDialogFragment_MembersInjector(userProfileServiceProvider, matchLocalServiceProvider, errorReporterProvider, dataImportProvider, syncTaskProvider);
  }

  @Override
  public void injectMembers(ImportDemoDatasetDialogFragment instance) {
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectDataImport(instance, dataImportProvider.get());
    injectSyncTask(instance, syncTaskProvider.get());
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment.userProfileService")
  public static void injectUserProfileService(ImportDemoDatasetDialogFragment instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment.matchLocalService")
  public static void injectMatchLocalService(ImportDemoDatasetDialogFragment instance,
      IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment.errorReporter")
  public static void injectErrorReporter(ImportDemoDatasetDialogFragment instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment.dataImport")
  public static void injectDataImport(ImportDemoDatasetDialogFragment instance,
      DataImport dataImport) {
    instance.dataImport = dataImport;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment.syncTask")
  public static void injectSyncTask(ImportDemoDatasetDialogFragment instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }
}
