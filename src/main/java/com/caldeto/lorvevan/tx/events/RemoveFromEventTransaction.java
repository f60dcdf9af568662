/*
 * Passes a given event to the container's removeFrom and returns the list of events that call
 * hands back.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;
import java.util.List;

import org.prevayler.SureTransactionWithQuery;

public class RemoveFromEventTransaction implements SureTransactionWithQuery<MatchEventsHolder,List<AbstractTennisEvent>>
{
	private static final long serialVersionUID = 1L;
	private final AbstractTennisEvent from;

	public RemoveFromEventTransaction(AbstractTennisEvent from)
	{
		this.from = from;
	}

	@Override
	public List<AbstractTennisEvent> executeAndQuery(MatchEventsHolder system, Date executionTime)
	{
		// Only the events container is changed; the holder's event-to-tracking-depth map keeps
		// entries for removed events.
		List<AbstractTennisEvent> removed = system.getEvents().removeFrom(from);
		return removed;
	}
}
