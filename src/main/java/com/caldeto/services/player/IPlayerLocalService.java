/*
 * Narrows the player service contract to the local store by joining IPlayerService with the
 * generic local entity service, and redeclares both player lookups for the local implementation.
 */
package com.caldeto.services.player;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Player;
import com.caldeto.services.ISimpleEntityLocalService;

/**
 * Common contract on all {@link Player}-related local services.
 */
public interface IPlayerLocalService extends IPlayerService, ISimpleEntityLocalService<Player, PlayerEnumerationEntry> {
    @Override
    ListenableFuture<Player> findSamePlayer(Player player);

    @Override
    ListenableFuture<PlayerEnumerationEntry> loadPlayerEnumerationEntry(Long instanceId);
}
