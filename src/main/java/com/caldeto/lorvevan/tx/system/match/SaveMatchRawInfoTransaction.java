/*
 * Swaps new raw info into an already stored match holder and puts the holder back under the id
 * from that info.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Transaction for saving match raw data.
 *
 */
public class SaveMatchRawInfoTransaction implements Transaction<SystemData> {
	
	private static final long serialVersionUID = 1L;
	private final MatchInfoRaw infoRaw;
	
	public SaveMatchRawInfoTransaction(MatchInfoRaw infoRaw) {
		this.infoRaw = infoRaw;
	}
	
	@Override
	public void executeOn(SystemData system, Date executionTime) {
		// There is no null check, so an unknown id throws NullPointerException; the update history
		// is replaced along with the rest.
		MatchInfoHolder holder = system.matches.get(infoRaw.id);
		
		holder.infoRaw = infoRaw;
		
		// The key is the same id used for the lookup, so this puts the holder back under its
		// existing key.
		system.matches.put(holder.infoRaw.id, holder);
		
	}
}
