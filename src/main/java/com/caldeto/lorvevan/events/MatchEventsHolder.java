/*
 * Keeps one match's events container and a sorted map from event id to tracking depth, where key
 * -1 holds the depth in force before any event. The event containers read both, and their
 * transactions are run against this holder.
 */
package com.caldeto.lorvevan.events;

import com.caldeto.lorvevan.AbstractHolder;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.io.Serializable;
import java.util.TreeMap;

import net.zalvanor.tracking.EventsContainer;

public class MatchEventsHolder extends AbstractHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final long EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH = -1;

	private EventsContainer<AbstractTennisEvent> events;
	public Long id;
	/**
	 * Sorted by event id, so headMap can find the last depth change at or before a given event.
	 */
	private final TreeMap<Long, TennisTrackingDepth> eventIdToTrackingDepth;

	public MatchEventsHolder(Long id) {
		this.id = id;
		this.eventIdToTrackingDepth = new TreeMap<Long, TennisTrackingDepth>();
	}

	public EventsContainer<AbstractTennisEvent> getEvents() {
		return events;
	}

	public TreeMap<Long, TennisTrackingDepth> getEventToTrackingDepth() {
		return eventIdToTrackingDepth;
	}

	public void setEvents(EventsContainer<AbstractTennisEvent> events) {
		this.events = events;
	}

	/**
	 * Puts the depth under the -1 key, replacing any earlier default.
	 */
	public void createEventToTrackingDepth(TennisTrackingDepth setForthcomingTrackingDepth) {
		eventIdToTrackingDepth.put(EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH, setForthcomingTrackingDepth);
	}
}
