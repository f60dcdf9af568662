/*
 * Sets the row view's sysinfo field from a provider. The static injectSysinfo does the assignment
 * for injectMembers here and for PlayerListRowView_Factory.
 */
package com.caldeto.ui.android.activity.player.list.views;

import com.caldeto.services.SystemInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class PlayerListRowView_MembersInjector implements MembersInjector<PlayerListRowView> {
  private final Provider<SystemInfo> sysinfoProvider;

  private PlayerListRowView_MembersInjector(Provider<SystemInfo> sysinfoProvider) {
    this.sysinfoProvider = sysinfoProvider;
  }

  @Override
  public void injectMembers(PlayerListRowView instance) {
    // Calls get on each injection, so every instance receives whatever the provider returns at
    // that moment.
    injectSysinfo(instance, sysinfoProvider.get());
  }

  public static MembersInjector<PlayerListRowView> create(Provider<SystemInfo> sysinfoProvider) {
    return new PlayerListRowView_MembersInjector(sysinfoProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.player.list.views.PlayerListRowView.sysinfo")
  public static void injectSysinfo(PlayerListRowView instance, SystemInfo sysinfo) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.sysinfo = sysinfo;
  }
}
