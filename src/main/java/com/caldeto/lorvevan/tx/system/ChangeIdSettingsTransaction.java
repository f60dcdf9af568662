/*
 * Overwrites the system's highLocalId counter with a given value, with no check against the ids
 * already used by stored matches.
 */
package com.caldeto.lorvevan.tx.system;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Transaction;

public class ChangeIdSettingsTransaction implements Transaction<SystemData>
{

	private static final long serialVersionUID = 1L;
	private final long startingHighId;

	public ChangeIdSettingsTransaction(long startingHighId)
	{
		this.startingHighId = startingHighId;
	}

	@Override
	public void executeOn(SystemData system, Date executionTime)
	{
		system.highLocalId = startingHighId;
	}
}
