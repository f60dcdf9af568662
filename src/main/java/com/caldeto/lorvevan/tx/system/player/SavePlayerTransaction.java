/*
 * Replaces the stored player that has the incoming player's id. An unknown id changes nothing.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.Player;
import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Updates an existing player.
 */
public class SavePlayerTransaction implements Transaction {

	private static final long serialVersionUID = 1L;
	
	private final Player player;

	public SavePlayerTransaction(Player player) {
		this.player = player;
	}

	@Override public void executeOn(Object o, Date date) {
		executeOn((SystemData) o, date);
	}

	public void executeOn(SystemData systemData, Date date) {
		PlayerHolder playerHolder = systemData.players.get(player.id);
		if (playerHolder != null) {
			// An incoming player with an empty update history inherits the stored one, so saving
			// plain edits does not wipe the history. A non-empty history replaces the stored one.
			if (player.updateHistory.updates.isEmpty()) {
				player.updateHistory = playerHolder.player.updateHistory;
			}
			playerHolder.player = this.player;
		}
	}
}
