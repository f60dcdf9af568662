/*
 * Fills the two injected fields of an existing LogCollector. injectMembers pulls one value from
 * each provider and writes sysinfo, then pathProvider. LogCollector_Factory reuses the static
 * inject methods with values it already holds.
 */
package com.caldeto.ui.android.activity.feedback.log;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.SystemInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LogCollector_MembersInjector implements MembersInjector<LogCollector> {
  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<IPathProvider> pathProvider;

  private LogCollector_MembersInjector(Provider<SystemInfo> sysinfoProvider,
      Provider<IPathProvider> pathProvider) {
    this.sysinfoProvider = sysinfoProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public void injectMembers(LogCollector instance) {
    injectSysinfo(instance, sysinfoProvider.get());
    injectPathProvider(instance, pathProvider.get());
  }

  public static MembersInjector<LogCollector> create(Provider<SystemInfo> sysinfoProvider,
      Provider<IPathProvider> pathProvider) {
    return new LogCollector_MembersInjector(sysinfoProvider, pathProvider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null value is
   * stored as is.
   */
  public static void injectSysinfo(LogCollector instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }

  public static void injectPathProvider(LogCollector instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }
}
