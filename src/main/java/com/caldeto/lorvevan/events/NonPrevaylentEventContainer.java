/*
 * Serves the events interface from a MatchEventsHolder kept in memory, running each transaction
 * directly on it with the current time instead of through Lorvevan. Reads go straight to the
 * holder's events container or depth map. Appends hand back the object the transaction produced,
 * with the caller's transient fields copied onto it.
 */
package com.caldeto.lorvevan.events;

import com.caldeto.lorvevan.tx.events.AppendEventTransaction;
import com.caldeto.lorvevan.tx.events.AppendEventsTransaction;
import com.caldeto.lorvevan.tx.events.RemoveFromEventTransaction;
import com.caldeto.lorvevan.tx.events.SetTrackingDepthForEventTransaction;
import com.caldeto.lorvevan.tx.events.UpdateEventTransaction;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import net.zalvanor.tracking.AbstractEvent;
import net.zalvanor.tracking.EventsContainer;
import net.zalvanor.tracking.IEventsContainer;

/**
 * Runs the same transactions directly on a held MatchEventsHolder, without Lorvevan. The
 * timestamp records the wall-clock time of the last change.
 */
public class NonPrevaylentEventContainer implements IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> {

	/**
	 * Epoch milliseconds, set at construction and by removeFrom, update, append and
	 * setForthcomingTrackingDepth; appendAll does not change it.
	 */
	public Long timestamp;
	protected final MatchEventsHolder holder;
	public final Long matchId;

	private void updateTimestamp() {
		timestamp = new Date().getTime();
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public NonPrevaylentEventContainer(MatchEventsHolder holder) {
		this.holder = holder;
		// Copied once from holder.id, so a later change to holder.id is not seen here.
		this.matchId = holder.id;

		updateTimestamp();
	}

	@Override
	public List<AbstractTennisEvent> removeFrom(AbstractTennisEvent event) {
		updateTimestamp();
		return (List<AbstractTennisEvent>) new RemoveFromEventTransaction(event).executeAndQuery(holder, new Date());
	}

	@Override
	public Iterator<AbstractTennisEvent> iterator() {
		return getEventsContainer().iterator();
	}

	@Override
	public boolean isEmpty() {
		return getEventsContainer().isEmpty();
	}

	@SuppressWarnings("unchecked")
	private EventsContainer<AbstractTennisEvent> getEventsContainer() {
		return holder.getEvents();
	}

	@Override
	public int size() {
		return getEventsContainer().size();
	}

	@Override
	public AbstractTennisEvent get(int index) {
		return getEventsContainer().get(index);
	}

	@Override
	public void update(AbstractTennisEvent event) {
		updateTimestamp();
		new UpdateEventTransaction(event).executeOn(holder, new Date());
	}
	
	@Override
	public AbstractTennisEvent getEventById(Long id) {
		return getEventsContainer().getEventById(id);
	}

	private TreeMap<Long, TennisTrackingDepth> getEventToTrackingDepthMap() {
		return holder.getEventToTrackingDepth();
	}

	@Override
	public TennisTrackingDepth getCurrentTrackingDepth() {
		TreeMap<Long, TennisTrackingDepth> eventToTrackingDepth = getEventToTrackingDepthMap();
		// Example: depths keyed -1, 5 and 12 with last event id 9 give headMap(10) = {-1, 5}, so
		// lastKey 5 picks that depth; with no events the -1 default is read.
		return eventToTrackingDepth
				.get(size() > 0 ? eventToTrackingDepth.headMap(getLastEvent().id + 1).lastKey() : MatchEventsHolder.EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH);
	}

	@Override
	public <E extends AbstractTennisEvent> E append(E event) {
		// The transaction's result may be a different object from the argument; the argument's
		// transient fields are copied onto it, and that object is returned.
		AbstractTennisEvent rawEvent = new AppendEventTransaction(event).executeAndQuery(holder, new Date());
		rawEvent.copyTransientFields(event);
		updateTimestamp();
		return (E) rawEvent;
	}

	@Override
	public List<AbstractTennisEvent> appendAll(List<AbstractTennisEvent> events) {
		// rawEvents is read by the same index as events; each slot of the caller's list is
		// replaced by its stored event, and that same list is returned.
		List<AbstractTennisEvent> rawEvents = new AppendEventsTransaction(events).executeAndQuery(holder, new Date());
		for (int i = 0, l = events.size(); i < l; ++i) {
			AbstractTennisEvent rawEvent = rawEvents.get(i);
			rawEvent.copyTransientFields(events.get(i));
			events.set(i, rawEvent);
		}
		return events;
	}

	@Override
	public void setForthcomingTrackingDepth(TennisTrackingDepth forthcomingTrackingDepth) {
		AbstractEvent lastEvent = getLastEvent();
		// With no last event the depth goes under -1, the key that getCurrentTrackingDepth reads
		// for an empty match.
		Long lastEventId = lastEvent != null ? lastEvent.id : MatchEventsHolder.EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH;
		new SetTrackingDepthForEventTransaction(lastEventId, forthcomingTrackingDepth).executeOn(holder, new Date());
		updateTimestamp();
	}

	@Override
	public AbstractTennisEvent getLastEvent() {
		return getEventsContainer().getLastEvent();
	}

	@Override
	public boolean isProperlyInitialized() {
		// True only when the holder supplied at construction has its events set.
		return getEventsContainer() != null;
	}
}
