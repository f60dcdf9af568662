/*
 * Writes a SystemInfo into a RuleListRowView's sysinfo field. injectMembers calls get() once per
 * call, while the static injectSysinfo, which RuleListRowView_Factory also uses, takes a ready
 * value.
 */
package com.caldeto.ui.android.activity.rule.list.views;

import com.caldeto.services.SystemInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RuleListRowView_MembersInjector implements MembersInjector<RuleListRowView> {
  private final Provider<SystemInfo> sysinfoProvider;

  private RuleListRowView_MembersInjector(Provider<SystemInfo> sysinfoProvider) {
    this.sysinfoProvider = sysinfoProvider;
  }

  public static MembersInjector<RuleListRowView> create(Provider<SystemInfo> sysinfoProvider) {
    return new RuleListRowView_MembersInjector(sysinfoProvider);
  }

  @java.lang.Override
  public void injectMembers(RuleListRowView instance) {
    injectSysinfo(instance, sysinfoProvider.get());
  }

  /**
   * Writes the field directly, null included.
   */
  public static void injectSysinfo(RuleListRowView instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }
}
