/*
 * Stores the given holder under its infoRaw id, adding it or replacing any holder already stored
 * there.
 */
package com.caldeto.lorvevan.tx.system.match;

import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Transaction for saving new holder
 */
public class SaveMatchInfoHolderTransaction implements Transaction<SystemData>
{
	private static final long serialVersionUID = 1L;
	private final MatchInfoHolder newHolder;

	public SaveMatchInfoHolderTransaction(MatchInfoHolder newHolder)
	{
		this.newHolder = newHolder;
	}

	@Override
	public void executeOn(SystemData system, Date executionTime)
	{
		// Nothing is merged: the old holder, including its update history, is dropped.
		system.matches.put(newHolder.infoRaw.id, newHolder);
	}
}
