/*
 * Adds one tennis event to the match's events container as a journaled transaction and returns
 * whatever the container's append call gives back.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

public class AppendEventTransaction implements SureTransactionWithQuery<MatchEventsHolder,AbstractTennisEvent>
{
	private static final long serialVersionUID = 1L;
	private final AbstractTennisEvent event;

	public AppendEventTransaction(AbstractTennisEvent event)
	{
		this.event = event;
	}

	@Override
	public AbstractTennisEvent executeAndQuery(MatchEventsHolder system, Date executionTime) {
		// The holder's container must already be set, since getEvents is dereferenced with no null
		// check.
		return system.getEvents().append(event);		
	}
}
