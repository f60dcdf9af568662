/*
 * Assigns the package-private pathProvider and sysinfo fields of an existing DatabaseBackup.
 * injectMembers pulls one value from each stored provider. The static inject methods take ready
 * values, and DatabaseBackup_Factory also calls them directly.
 */
package com.caldeto.ui.android.activity.feedback;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DatabaseBackup_MembersInjector implements MembersInjector<DatabaseBackup> {
  private final Provider<IPathProvider> pathProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private DatabaseBackup_MembersInjector(Provider<IPathProvider> pathProvider,
      Provider<SystemInfo> sysinfoProvider) {
    this.pathProvider = pathProvider;
    this.sysinfoProvider = sysinfoProvider;
  }

  public static MembersInjector<DatabaseBackup> create(Provider<IPathProvider> pathProvider,
      Provider<SystemInfo> sysinfoProvider) {
    return new DatabaseBackup_MembersInjector(pathProvider, sysinfoProvider);
  }

  @Override
  public void injectMembers(DatabaseBackup instance) {
    // Both fields must be set before createIntent runs, since it dereferences each without a null
    // check.
    injectPathProvider(instance, pathProvider.get());
    injectSysinfo(instance, sysinfoProvider.get());
  }

  public static void injectPathProvider(DatabaseBackup instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectSysinfo(DatabaseBackup instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }
}
