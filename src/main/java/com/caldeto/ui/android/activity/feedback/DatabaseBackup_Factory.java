/*
 * Creates DatabaseBackup objects for dependency injection. Each get call builds a new instance
 * from the Context provider, then assigns its pathProvider and sysinfo fields through
 * DatabaseBackup_MembersInjector. Instances come only from the static create and newInstance
 * methods, because the constructor is private.
 */
package com.caldeto.ui.android.activity.feedback;

import android.content.Context;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;

import dagger.internal.Provider;

public final class DatabaseBackup_Factory implements Provider<DatabaseBackup> {
  private final Provider<Context> ctxProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private DatabaseBackup_Factory(Provider<Context> ctxProvider,
      Provider<IPathProvider> pathProvider, Provider<SystemInfo> sysinfoProvider) {
    this.ctxProvider = ctxProvider;
    this.pathProvider = pathProvider;
    this.sysinfoProvider = sysinfoProvider;
  }

  @Override
  public DatabaseBackup get() {
    // The Context goes through the constructor while the other two dependencies are assigned to
    // fields afterwards, so the object is complete only when get returns.
    DatabaseBackup instance = newInstance(ctxProvider.get());
    DatabaseBackup_MembersInjector.injectPathProvider(instance, pathProvider.get());
    DatabaseBackup_MembersInjector.injectSysinfo(instance, sysinfoProvider.get());
    return instance;
  }

  public static DatabaseBackup_Factory create(Provider<Context> ctxProvider,
      Provider<IPathProvider> pathProvider, Provider<SystemInfo> sysinfoProvider) {
    return new DatabaseBackup_Factory(ctxProvider, pathProvider, sysinfoProvider);
  }

  public static DatabaseBackup newInstance(Context ctx) {
    return new DatabaseBackup(ctx);
  }
}
