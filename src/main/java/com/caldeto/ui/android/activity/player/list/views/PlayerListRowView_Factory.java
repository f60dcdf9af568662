/*
 * Provides PlayerListRowView instances. get builds the view from the context provider and then
 * sets sysinfo through PlayerListRowView_MembersInjector, drawing a fresh value from each provider
 * on every call.
 */
package com.caldeto.ui.android.activity.player.list.views;

import android.content.Context;

import com.caldeto.services.SystemInfo;

import dagger.internal.Provider;

public final class PlayerListRowView_Factory implements Provider<PlayerListRowView> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private PlayerListRowView_Factory(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider) {
    this.contextProvider = contextProvider;
    this.sysinfoProvider = sysinfoProvider;
  }

  @Override
  public PlayerListRowView get() {
    // Construction already runs the base class's inject unless in edit mode; the next line then
    // sets sysinfo again from this factory's provider.
    PlayerListRowView instance = newInstance(contextProvider.get());
    PlayerListRowView_MembersInjector.injectSysinfo(instance, sysinfoProvider.get());
    return instance;
  }

  public static PlayerListRowView_Factory create(Provider<Context> contextProvider,
      Provider<SystemInfo> sysinfoProvider) {
    return new PlayerListRowView_Factory(contextProvider, sysinfoProvider);
  }

  /**
   * Only constructs the view; it sets no fields itself.
   */
  public static PlayerListRowView newInstance(Context context) {
    return new PlayerListRowView(context);
  }
}
