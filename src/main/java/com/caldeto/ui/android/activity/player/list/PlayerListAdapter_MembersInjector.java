/*
 * Fills the two fields of an existing PlayerListAdapter from providers. Its static per-field
 * methods are also used by PlayerListAdapter_Factory.
 */
package com.caldeto.ui.android.activity.player.list;

import com.caldeto.services.player.IPlayerService;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerListAdapter_MembersInjector implements MembersInjector<PlayerListAdapter> {
  private final Provider<IPlayerService> playerServiceProvider;

  private final Provider<PlayerEntityAdapter> playerEntityAdapterProvider;

  private PlayerListAdapter_MembersInjector(Provider<IPlayerService> playerServiceProvider,
      Provider<PlayerEntityAdapter> playerEntityAdapterProvider) {
    this.playerServiceProvider = playerServiceProvider;
    this.playerEntityAdapterProvider = playerEntityAdapterProvider;
  }

  @Override
  public void injectMembers(PlayerListAdapter instance) {
    // The service is set first, then the entity adapter; each provider is queried once per call.
    injectPlayerService(instance, playerServiceProvider.get());
    injectPlayerEntityAdapter(instance, playerEntityAdapterProvider.get());
  }

  public static MembersInjector<PlayerListAdapter> create(
      Provider<IPlayerService> playerServiceProvider,
      Provider<PlayerEntityAdapter> playerEntityAdapterProvider) {
    return new PlayerListAdapter_MembersInjector(playerServiceProvider, playerEntityAdapterProvider);
  }

  /**
   * Writes the package-private field directly, with no null check.
   */
  public static void injectPlayerService(PlayerListAdapter instance,
      IPlayerService playerService) {
    instance.playerService = playerService;
  }

  public static void injectPlayerEntityAdapter(PlayerListAdapter instance,
      PlayerEntityAdapter playerEntityAdapter) {
    instance.playerEntityAdapter = playerEntityAdapter;
  }
}
