/*
 * Builds a RuleListRowView from a context provider and then writes a SystemInfo into it.
 */
package com.caldeto.ui.android.activity.rule.list.views;

import android.content.Context;

import com.caldeto.services.SystemInfo;

import dagger.internal.Provider;

public final class RuleListRowView_Factory implements Provider<RuleListRowView> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private RuleListRowView_Factory(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider) {
    this.contextProvider = contextProvider;
    this.sysinfoProvider = sysinfoProvider;
  }

  @Override
  public RuleListRowView get() {
    // The constructor already runs Hilt injection unless in edit mode, so sysinfo can be written
    // twice; the write on the next line comes last and wins.
    RuleListRowView instance = newInstance(contextProvider.get());
    RuleListRowView_MembersInjector.injectSysinfo(instance, sysinfoProvider.get());
    return instance;
  }

  public static RuleListRowView_Factory create(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider) {
    return new RuleListRowView_Factory(contextProvider, sysinfoProvider);
  }

  /**
   * Plain construction: the Hilt constructor path still runs, but no factory-side sysinfo write
   * follows.
   */
  public static RuleListRowView newInstance(Context context) {
    return new RuleListRowView(context);
  }
}
