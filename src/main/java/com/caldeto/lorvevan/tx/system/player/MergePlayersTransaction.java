/*
 * Moves match references from player idFrom to idTo across every stored match. executeOn walks
 * SystemData.matches and passes each raw match info to substitutePlayer. substitutePlayer uses
 * playerPresentIn to decide whether idTo already plays in that match. Player records themselves
 * are not changed.
 */
package com.caldeto.lorvevan.tx.system.player;

import com.caldeto.Player;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

public class MergePlayersTransaction implements Transaction {

	private static final long serialVersionUID = 1L;
	
	private final Long idFrom;
	private final Long idTo;
	
	public MergePlayersTransaction(Long idFrom, Long idTo) {
		this.idFrom = idFrom;
		this.idTo = idTo;
	}

	@Override public void executeOn(Object o, Date date) {
		executeOn((SystemData) o, date);
	}

	public void executeOn(SystemData systemData, Date date) {
		for (MatchInfoHolder match : systemData.matches.values()) {
			substitutePlayer(match.infoRaw);
		}
	}

	private void substitutePlayer(MatchInfoRaw raw) {
		// This is computed before any slot changes. A match holding both players gets the slot's
		// dummy id instead of idTo: for example, t1p1=from and t2p1=to sets t1p1 to
		// DUMMY_T1_P1.id, so one player never fills two slots.
		boolean toInMatch = playerPresentIn(raw, idTo);
		if (playersHaveSameId(raw.t1p1, idFrom)) {
			raw.t1p1 = toInMatch ? Player.DUMMY_T1_P1.id : idTo;
		} else if (playersHaveSameId(raw.t2p1, idFrom)) {
			raw.t2p1 = toInMatch ? Player.DUMMY_T2_P1.id : idTo;
		} else if (raw.single) {
			return;
		} else if (playersHaveSameId(raw.t1p2, idFrom)) {
			raw.t1p2 = toInMatch ? Player.DUMMY_T1_P2.id : idTo;
		} else if (playersHaveSameId(raw.t2p2, idFrom)) {
			raw.t2p2 = toInMatch ? Player.DUMMY_T2_P2.id : idTo;
		}
	}

	private static boolean playerPresentIn(MatchInfoRaw raw, Long playerId) {
		return playersHaveSameId(raw.t1p1, playerId) ||
			playersHaveSameId(raw.t2p1, playerId) ||
			(!raw.single && (playersHaveSameId(raw.t1p2, playerId) ||
					playersHaveSameId(raw.t2p2, playerId)));
	}

	// FIXME Please consider null values
	private static boolean playersHaveSameId(Long id1, Long id2) {
		return id1.equals(id2);
	}
}
