/*
 * Changes a player's id from localId to serverId. The holder is moved to the new key in
 * SystemData.players with its player id updated, and every match slot that held localId is
 * rewritten to serverId.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.PlayerHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Updates an existing player keeping the same link to matches involved
 */
public class RewirePlayerIdTransaction implements Transaction {

	private static final long serialVersionUID = 1L;
	
	private final Long localId;
	private final Long serverId;

	public RewirePlayerIdTransaction(Long localId, Long serverId) {
		this.localId = localId;
		this.serverId = serverId;
	}

	@Override public void executeOn(Object o, Date date) {
		executeOn((SystemData) o, date);
	}

	public void executeOn(SystemData systemData, Date date) {
		// Removing before putting keeps the old key from lingering. The same holder object is
		// reused, so the player keeps all of its other data.
		PlayerHolder holder = systemData.players.remove(localId);
		holder.player.id = serverId;
		systemData.players.put(holder.player.id, holder);
		
		for (Long matchId : systemData.matches.keySet()) {
			MatchInfoHolder matchHolder = systemData.matches.get(matchId);
			MatchInfoRaw info = matchHolder.infoRaw;
			// Calling equals on localId rather than on the slot lets empty slots pass without
			// error.
			if (localId.equals(info.t1p1)) {
				info.t1p1 = serverId;
			}
			if (localId.equals(info.t1p2)) {
				info.t1p2 = serverId;
			}
			if (localId.equals(info.t2p1)) {
				info.t2p1 = serverId;
			}
			if (localId.equals(info.t2p2)) {
				info.t2p2 = serverId;
			}
		}
	}
}
