/*
 * Provides PlayerListAdapter instances. get builds a new adapter through the no-argument
 * constructor, then sets its two fields through PlayerListAdapter_MembersInjector's static
 * methods. Each call pulls both dependencies from their providers again.
 */
package com.caldeto.ui.android.activity.player.list;

import com.caldeto.services.player.IPlayerService;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;

import dagger.internal.Provider;

public final class PlayerListAdapter_Factory implements Provider<PlayerListAdapter> {
  private final Provider<IPlayerService> playerServiceProvider;

  private final Provider<PlayerEntityAdapter> playerEntityAdapterProvider;

  private PlayerListAdapter_Factory(Provider<IPlayerService> playerServiceProvider,
      Provider<PlayerEntityAdapter> playerEntityAdapterProvider) {
    this.playerServiceProvider = playerServiceProvider;
    this.playerEntityAdapterProvider = playerEntityAdapterProvider;
  }

  @Override
  public PlayerListAdapter get() {
    // The adapter's fields stay null until the two calls below.
    PlayerListAdapter instance = newInstance();
    PlayerListAdapter_MembersInjector.injectPlayerService(instance, playerServiceProvider.get());
    PlayerListAdapter_MembersInjector.injectPlayerEntityAdapter(instance, playerEntityAdapterProvider.get());
    return instance;
  }

  public static PlayerListAdapter_Factory create(Provider<IPlayerService> playerServiceProvider,
      Provider<PlayerEntityAdapter> playerEntityAdapterProvider) {
    return new PlayerListAdapter_Factory(playerServiceProvider, playerEntityAdapterProvider);
  }

  /**
   * Returns an adapter with both fields still null; only get injects them.
   */
  public static PlayerListAdapter newInstance() {
    return new PlayerListAdapter();
  }
}
