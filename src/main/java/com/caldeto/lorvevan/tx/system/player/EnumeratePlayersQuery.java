/*
 * Returns every player holder in SystemData.players. The untyped query casts the prevalent system
 * to SystemData and delegates to the typed overload, which hands back the map's values.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Collection;
import java.util.Date;

import org.prevayler.Query;

public class EnumeratePlayersQuery implements Query {

	private static final long serialVersionUID = 1L;

	public EnumeratePlayersQuery() {
	}

	@Override public Object query(Object o, Date date) {
		return query((SystemData) o, date);
	}

	public Collection<PlayerHolder> query(SystemData systemData, Date date) {
		return systemData.players.values();
	}
}
