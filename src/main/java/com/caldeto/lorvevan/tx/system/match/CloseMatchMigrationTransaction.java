/*
 * Clears the migration flag on one stored match.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

public class CloseMatchMigrationTransaction implements Transaction<SystemData>
{

	private static final long serialVersionUID = 1L;
	private final Long id;

	public CloseMatchMigrationTransaction(Long id)
	{
		this.id = id;
	}

	@Override
	public void executeOn(SystemData system, Date executionTime)
	{
		MatchInfoHolder holder = system.matches.get(id);
		
		// An unknown id does nothing rather than throwing.
		if (holder != null)
			holder.isMigration = false;
	}

}
