/*
 * Fills the package-private databaseBackup, sysinfo and logCollector fields of a FeedbackActivity.
 * injectMembers takes one value from each stored provider in that order. Each static inject method
 * sets a single field from a ready value.
 */
package com.caldeto.ui.android.activity.feedback;

import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches its values at
   * injection time.
   */
  private final Provider<DatabaseBackup> databaseBackupProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<LogCollector> logCollectorProvider;

  private FeedbackActivity_MembersInjector(Provider<DatabaseBackup> databaseBackupProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<LogCollector> logCollectorProvider) {
    this.databaseBackupProvider = databaseBackupProvider;
    this.sysinfoProvider = sysinfoProvider;
    this.logCollectorProvider = logCollectorProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<DatabaseBackup> databaseBackupProvider, Provider<SystemInfo> sysinfoProvider,
      Provider<LogCollector> logCollectorProvider) {
    return new FeedbackActivity_MembersInjector(databaseBackupProvider, sysinfoProvider, logCollectorProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectDatabaseBackup(instance, databaseBackupProvider.get());
    injectSysinfo(instance, sysinfoProvider.get());
    injectLogCollector(instance, logCollectorProvider.get());
  }

  /**
   * Plain assignment with no null check: a later call replaces the earlier value, and a null
   * argument leaves the field null.
   */
  public static void injectDatabaseBackup(FeedbackActivity instance, DatabaseBackup databaseBackup) {
    instance.databaseBackup = databaseBackup;
  }

  public static void injectSysinfo(FeedbackActivity instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }

  public static void injectLogCollector(FeedbackActivity instance, LogCollector logCollector) {
    instance.logCollector = logCollector;
  }
}
