/*
 * Sets the score snapshot of the match with the given id, writing it into that match's raw info.
 * The untyped executeOn casts the prevalent system to SystemData and delegates to the typed
 * overload.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

import java.util.Date;

import org.prevayler.Transaction;

public class SaveMatchScoreSnapshotTransaction implements Transaction {

	private static final long serialVersionUID = 1L;
	
	private final Long id;
	private final MatchScoreSnapshot scoreSnapshot;
	
	public SaveMatchScoreSnapshotTransaction(Long id, MatchScoreSnapshot scoreSnapshot) {
		this.id = id;
		this.scoreSnapshot = scoreSnapshot;
	}

	@Override public void executeOn(Object o, Date date) {
		executeOn((SystemData) o, date);
	}

	public void executeOn(SystemData systemData, Date date) {
		MatchInfoHolder matchHolder = systemData.matches.get(id);
		// An unknown match id leaves the system unchanged and raises no error.
		if (matchHolder != null) {
			matchHolder.infoRaw.scoreSnapshot = this.scoreSnapshot;
		}
	}
}
