/*
 * Empties SystemData.players and returns null as the Void result. Matches are untouched, so any
 * player ids they hold stay as they were.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeleteAllPlayersTransaction implements SureTransactionWithQuery {

	private static final long serialVersionUID = 1L;
	
	public DeleteAllPlayersTransaction() {
	}

	@Override public Object executeAndQuery(Object o, Date date) {
		return executeAndQuery((SystemData) o, date);
	}

	public Void executeAndQuery(SystemData systemData, Date date) {
		systemData.players.clear();
		return null;
	}
}
