/*
 * Installs an events container on a match's events holder, by default only when it has none yet;
 * the two-argument form with initial false replaces any existing container.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;

import net.zalvanor.tracking.EventsContainer;

import org.prevayler.Transaction;

/**
 * transaction to set initial events. If there're already events exception a raised.
 *
 */
public class SetEventsTransaction implements Transaction<MatchEventsHolder>
{
	private static final long serialVersionUID = 1L;
	private final EventsContainer<AbstractTennisEvent> events;
	/**
	 * True makes executeOn refuse to overwrite an existing container; false allows replacement.
	 */
	private final boolean initial;

	public SetEventsTransaction(EventsContainer<AbstractTennisEvent> events)
	{
		this(events, true);
	}

	public SetEventsTransaction(EventsContainer<AbstractTennisEvent> events, boolean initial)
	{

		this.events = events;
		this.initial = initial;
	}
	
	
	@Override
	public void executeOn(MatchEventsHolder system, Date executionTime)
	{
		// An empty but non-null container still counts as existing, so an initial set throws
		// IllegalStateException and the old container stays in place.
		if (initial && system.getEvents() != null)
			throw new IllegalStateException();
		
		// The container is stored by reference, not copied.
		system.setEvents(events);
	}

}
