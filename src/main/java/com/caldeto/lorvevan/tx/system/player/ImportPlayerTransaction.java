/*
 * Inserts a player holder under the id the player already carries and returns that player.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.Player;
import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

/**
 * A transaction that imports a player, keeping the same ID
 */
public class ImportPlayerTransaction implements SureTransactionWithQuery {

	private static final long serialVersionUID = 1L;
	
	private final PlayerHolder holder;

	public ImportPlayerTransaction(PlayerHolder holder) {
		this.holder = holder;
	}

	@Override public Object executeAndQuery(Object o, Date date) {
		return executeAndQuery((SystemData) o, date);
	}

	public Player executeAndQuery(SystemData systemData, Date date) {
		// Unlike CreatePlayerTransaction with generateId set, no id is drawn and nextLocalId is
		// not advanced, so the imported id is kept. A holder already stored under that id is
		// replaced.
		systemData.players.put(holder.player.id, holder);
		return holder.player;
	}
}
