/*
 * Player service contract on top of the generic entity service. It adds an asynchronous search for
 * a stored player whose content matches a given one, and an asynchronous lookup of one enumeration
 * entry by id.
 */
package com.caldeto.services.player;

import com.google.common.util.concurrent.ListenableFuture;
import com.caldeto.Player;
import com.caldeto.services.ISimpleEntityService;

/**
 * Common contract on all {@link Player}-related services.
 */
public interface IPlayerService extends ISimpleEntityService<Player, PlayerEnumerationEntry> {
    ListenableFuture<Player> findSamePlayer(Player player);

    ListenableFuture<PlayerEnumerationEntry> loadPlayerEnumerationEntry(Long instanceId);
}
