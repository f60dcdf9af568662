/*
 * Replaces the raw info of an existing match and ignores ids that are not stored.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Transaction for updating existing info
 */
public class SaveMatchInfoTransaction implements Transaction<SystemData>
{
	private static final long serialVersionUID = 1L;
	private final MatchInfoRaw info;

	public SaveMatchInfoTransaction(MatchInfoRaw info)
	{
		this.info = info;
	}

	@Override
	public void executeOn(SystemData system, Date executionTime)
	{
		MatchInfoHolder holder = system.matches.get(info.id);
		
		if (holder != null)
		{
			// When the incoming info has no updates, the stored history is carried over onto it;
			// new info with 0 updates over a stored history of 3 ends with those 3.
			if (info.updateHistory.updates.isEmpty())
				info.updateHistory = holder.infoRaw.updateHistory;
			
			holder.infoRaw = info;
		}
		
	}
}
