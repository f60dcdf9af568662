/*
 * Appends a batch of tennis events to the match's events container in one transaction and returns
 * the same list it was given, not a result from the container.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;
import java.util.List;

import org.prevayler.SureTransactionWithQuery;

public class AppendEventsTransaction implements SureTransactionWithQuery<MatchEventsHolder,List<AbstractTennisEvent>>
{
	private static final long serialVersionUID = 1l;
	private final List<AbstractTennisEvent> events;
	
	public AppendEventsTransaction(List<AbstractTennisEvent> events) {
		super();
		// The caller's list is kept by reference, not copied.
		this.events = events;
	}

	@Override
	public List<AbstractTennisEvent> executeAndQuery(MatchEventsHolder system, Date executionTime) {
		system.getEvents().append(events);
		return events;
	}
	
	
}
