/*
 * Copies the time and extra info from a given event onto the stored event with the same id,
 * failing if the container is missing or empty or lacks that id.
 */
package com.caldeto.lorvevan.tx.events;

import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;

import net.zalvanor.tracking.AbstractEvent;
import net.zalvanor.tracking.EventsContainer;

import org.prevayler.Transaction;

public class UpdateEventTransaction implements Transaction<MatchEventsHolder>
{

	private static final long serialVersionUID = 1L;
	private final AbstractEvent event;

	public UpdateEventTransaction(AbstractEvent event)
	{
		this.event = event;
	}

	@Override
	public void executeOn(MatchEventsHolder system, Date executionTime)
	{
		EventsContainer<AbstractTennisEvent> events = system.getEvents();

		if (events == null || events.isEmpty())
			throw new IllegalStateException("EventsContainer is empty");

		// The lookup is by id only; the passed event object is never stored, so the container
		// keeps its own instance.
		AbstractEvent e = events.getEventById(event.id);

		if (e == null)
			throw new IllegalStateException("Can't find event with id=" + event.id);

		e.time = event.time;
		// Extra info goes through replaceWith on the stored object rather than by assigning the
		// field; no other fields are copied.
		e.extraInfo.replaceWith(this.event.extraInfo);
	}

}
