/*
 * Adds a player holder to SystemData.players under the player's id and returns that player. The
 * untyped entry point casts the prevalent system to SystemData and delegates to the typed
 * overload.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.Player;
import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

/**
 * A transaction that creates a player.
 */
public class CreatePlayerTransaction implements SureTransactionWithQuery {

	private static final long serialVersionUID = 1L;
	
	private final PlayerHolder holder;
	private final boolean generateId;
	
	public CreatePlayerTransaction(PlayerHolder holder, boolean generateId) {
		this.holder = holder;
		this.generateId = generateId;
	}

	@Override public Object executeAndQuery(Object o, Date date) {
		return executeAndQuery((SystemData) o, date);
	}

	public Player executeAndQuery(SystemData systemData, Date date) {
		// The id is drawn inside the transaction so that a journal replay gives the same id.
		// Without generateId the caller's id is the key, and a holder already stored under it is
		// replaced.
		if (generateId) {
			holder.player.id = systemData.nextLocalId();
		}
		systemData.players.put(holder.player.id, holder);
		return holder.player;
	}
}
