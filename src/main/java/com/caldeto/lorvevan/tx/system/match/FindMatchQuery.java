/*
 * Looks up one match holder by id and returns null when it is absent; the holder is the live
 * stored object, so changing it directly bypasses the transaction journal.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Query;

public class FindMatchQuery implements Query<SystemData, MatchInfoHolder>
{
	private static final long serialVersionUID = 1L;
	
	public final Long id;
	
	public FindMatchQuery(Long id) {
		this.id = id;
	}
	
	@Override
	public MatchInfoHolder query(SystemData system, Date executionTime) {
		return system.matches.get(id);
	}
	
}
