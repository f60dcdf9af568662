/*
 * Sets the events holder's id to a given value unconditionally, unlike the rewire transaction,
 * which first requires the current id to match.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;

import java.util.Date;

import org.prevayler.Transaction;

public class SetEventsHolderIdTransaction implements Transaction<MatchEventsHolder>
{
	private static final long serialVersionUID = 1L;
	private final Long id;

	public SetEventsHolderIdTransaction(final Long id)
	{
		this.id = id;
	}

	@Override
	public void executeOn(MatchEventsHolder system, Date executionTime)
	{
		system.id = this.id;
	}
}
