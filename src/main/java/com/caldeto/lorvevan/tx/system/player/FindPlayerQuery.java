/*
 * Looks up a player holder by id, checking the fixed Player.DUMMIES table before the stored
 * players.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.Player;
import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Query;

/**
 * A query that finds a player by ID, including the dummy players.
 */
public class FindPlayerQuery implements Query {

	private static final long serialVersionUID = 1L;
	
	public final Long id;

	public FindPlayerQuery(Long id) {
		this.id = id;
	}

	@Override public Object query(Object o, Date date) {
		return query((SystemData) o, date);
	}

	public PlayerHolder query(SystemData systemData, Date date) {
		// Dummy ids take precedence, and each hit builds a fresh PlayerHolder around the dummy on
		// every call. An id found in neither place yields whatever the players lookup returns for
		// a missing key.
		if (Player.DUMMIES.containsKey(id)) {
			return new PlayerHolder(Player.DUMMIES.get(id));
		}
		return systemData.players.get(id);
	}
}
