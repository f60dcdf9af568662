/*
 * Implements the events-container interface by forwarding each event operation to a wrapped
 * EventsContainer built from the given id. The tracking depth is the one piece of state kept here.
 * setForthcomingTrackingDepth stores it, and getCurrentTrackingDepth returns that same value at
 * once; it is null until first set.
 */
package com.caldeto.tracking;

import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Iterator;
import java.util.List;

import net.zalvanor.tracking.EventsContainer;
import net.zalvanor.tracking.IEventsContainer;

public class FTEventsContainer implements IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> {

	private final EventsContainer<AbstractTennisEvent> container;
	private TennisTrackingDepth depth;
	
	public FTEventsContainer(Long id) {
		container = new EventsContainer<>(id);
	}

	@Override
	public Iterator<AbstractTennisEvent> iterator() {
		return container.iterator();
	}

	@Override
	public List<AbstractTennisEvent> removeFrom(AbstractTennisEvent e) {
		return container.removeFrom(e);
	}

	@Override
	public boolean isEmpty() {
		return container.isEmpty();
	}

	@Override
	public AbstractTennisEvent getLastEvent() {
		return container.getLastEvent();
	}

	@Override
	public int size() {
		return container.size();
	}

	@Override
	public AbstractTennisEvent get(int index) {
		return container.get(index);
	}

	@Override
	public AbstractTennisEvent getEventById(Long eventId) {
		return container.getEventById(eventId);
	}

	@Override
	public TennisTrackingDepth getCurrentTrackingDepth() {
		return depth;
	}

	@Override
	public void setForthcomingTrackingDepth(TennisTrackingDepth depth) {
		this.depth = depth;
	}

	@Override
	public <EVENT_TYPE extends AbstractTennisEvent> EVENT_TYPE append(EVENT_TYPE event) {
		return container.append(event);
	}

	@Override
	public List<AbstractTennisEvent> appendAll(List<AbstractTennisEvent> events) {
		// The list goes to the wrapped container's list overload of append, and that call's result
		// is returned unchanged.
		return container.append(events);
	}

	@Override
	public boolean isProperlyInitialized() {
		return true;
	}

	/**
	 * Left empty, so an update is not passed on to the wrapped container.
	 */
	@Override
	public void update(AbstractTennisEvent item) {}
}
