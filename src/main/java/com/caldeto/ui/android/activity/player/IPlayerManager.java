/*
 * Declares the player operations a manager offers beyond the shared entity manager contract:
 * merging players, checking and listing a player's matches, and marking favourites. Each call may
 * block and surface InterruptedException or ExecutionException.
 */
package com.caldeto.ui.android.activity.player;

import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.activity.IEntityManager;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface IPlayerManager extends IEntityManager<PlayerEnumerationEntry>
{
	void mergePlayer(long selectedId) throws InterruptedException, ExecutionException;
	boolean isRelatedMatchesExist(long playerId) throws InterruptedException, ExecutionException;
	List<MatchEnumerationEntry> enumerateByPlayer(long playerId) throws InterruptedException, ExecutionException;
	void markFavourite(boolean isTwoPane, long id, boolean favorite) throws InterruptedException, ExecutionException;
}
