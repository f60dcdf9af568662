/*
 * Builds a LogCollector from the current Context, then sets its sysinfo and pathProvider fields
 * through LogCollector_MembersInjector. Each get() call pulls fresh values from all three
 * providers, so any sharing of instances is decided by those providers, not here.
 */
package com.caldeto.ui.android.activity.feedback.log;

import android.content.Context;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;

import dagger.internal.Provider;

public final class LogCollector_Factory implements Provider<LogCollector> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<IPathProvider> pathProvider;

  private LogCollector_Factory(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<IPathProvider> pathProvider) {
    this.contextProvider = contextProvider;
    this.sysinfoProvider = sysinfoProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public LogCollector get() {
    // Only the Context goes through the constructor. The other two dependencies are written
    // afterwards, so the instance lacks them until both inject calls return.
    LogCollector instance = newInstance(contextProvider.get());
    LogCollector_MembersInjector.injectSysinfo(instance, sysinfoProvider.get());
    LogCollector_MembersInjector.injectPathProvider(instance, pathProvider.get());
    return instance;
  }

  public static LogCollector_Factory create(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<IPathProvider> pathProvider) {
    return new LogCollector_Factory(contextProvider, sysinfoProvider, pathProvider);
  }

  public static LogCollector newInstance(Context context) {
    return new LogCollector(context);
  }
}
