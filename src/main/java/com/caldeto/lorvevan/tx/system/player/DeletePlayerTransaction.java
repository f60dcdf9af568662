/*
 * Removes one player by id and reports whether it was there: false when no entry exists, true
 * after the removal.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class DeletePlayerTransaction implements SureTransactionWithQuery {

	private static final long serialVersionUID = 1L;
	
	private final Long id;
	
	public DeletePlayerTransaction(Long id) {
		this.id = id;
	}

	@Override public Object executeAndQuery(Object o, Date date) {
		return executeAndQuery((SystemData) o, date);
	}

	public Boolean executeAndQuery(SystemData systemData, Date date) {
		// Checking first is what lets the Boolean result tell callers whether anything was
		// deleted.
		if (!systemData.players.containsKey(id)) {
			return false;
		}
		systemData.players.remove(id);
		return true;
	}
}
