/*
 * Exposes one match's events through a Lorvevan instance, casting its prevalent system to
 * MatchEventsHolder on every access. execute returns an untyped result, so each write casts it to
 * the event or list the caller expects. Nothing is cached: every read fetches the holder's events
 * container or depth map again. toSerializeable copies the events and depth map into a plain
 * container tagged with the match id.
 */
package com.caldeto.lorvevan.events;

import com.caldeto.log.LoggerUtils;
import com.caldeto.lorvevan.tx.events.AppendEventTransaction;
import com.caldeto.lorvevan.tx.events.AppendEventsTransaction;
import com.caldeto.lorvevan.tx.events.RemoveFromEventTransaction;
import com.caldeto.lorvevan.tx.events.SetTrackingDepthForEventTransaction;
import com.caldeto.lorvevan.tx.events.UpdateEventTransaction;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.SerializeableEventContainer;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Logger;

import net.zalvanor.tracking.AbstractEvent;
import net.zalvanor.tracking.EventsContainer;
import net.zalvanor.tracking.IEventsContainer;

import org.lorvevan.Lorvevan;

/**
 * Event container over a Lorvevan whose prevalent system must be a MatchEventsHolder. Changes go
 * through lorvevan.execute. Reads go to the holder's current events container.
 */
public class PrevaylentEventContainer implements IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> {
	private static final Logger LOGGER = LoggerUtils.logger(PrevaylentEventContainer.class);

	protected final Lorvevan lorvevan;
	/**
	 * In this class it serves only as the id of serialized copies and in the warning log; it is
	 * not compared with the holder.
	 */
	public final Long matchId;

	public PrevaylentEventContainer(Lorvevan lorvevan, Long matchId) {
		this.lorvevan = lorvevan;
		this.matchId = matchId;
	}

	@Override
	public List<AbstractTennisEvent> removeFrom(AbstractTennisEvent event) {
		// The unchecked cast takes whatever execute returns as the list result.
		return (List<AbstractTennisEvent>) lorvevan.execute(new RemoveFromEventTransaction(event));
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
		// Fails with ClassCastException if the prevalent system is not a MatchEventsHolder, and
		// returns null while the holder's events are unset.
		return ((MatchEventsHolder) lorvevan.prevalentSystem()).getEvents();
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
		lorvevan.execute(new UpdateEventTransaction(event));
	}

	@Override
	public AbstractTennisEvent getEventById(Long id) {
		return getEventsContainer().getEventById(id);
	}

	private TreeMap<Long, TennisTrackingDepth> getEventToTrackingDepthMap() {
		return ((MatchEventsHolder) lorvevan.prevalentSystem()).getEventToTrackingDepth();
	}

	@Override
	public TennisTrackingDepth getCurrentTrackingDepth() {
		TreeMap<Long, TennisTrackingDepth> eventToTrackingDepth = getEventToTrackingDepthMap();
		// A null events container falls back to the -1 default rather than calling size. Example:
		// depths at -1 and 7 with last event id 3 give headMap(4) = {-1}, so the default depth is
		// returned.
		return eventToTrackingDepth.get(getEventsContainer() != null && size() > 0 ? eventToTrackingDepth.headMap(getLastEvent().id + 1).lastKey()
				: MatchEventsHolder.EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH);
	}

	@Override
	public <E extends AbstractTennisEvent> E append(E event) {
		// The executed transaction's result may differ from the argument; the argument's transient
		// fields are copied onto it before it is returned.
		AbstractTennisEvent rawEvent = (AbstractTennisEvent) lorvevan.execute(new AppendEventTransaction(event));
		rawEvent.copyTransientFields(event);
		return (E) rawEvent;
	}

	@Override
	public List<AbstractTennisEvent> appendAll(List<AbstractTennisEvent> events) {
		List<AbstractTennisEvent> rawEvents = (List<AbstractTennisEvent>) lorvevan
				.execute(new AppendEventsTransaction(events));
		// Each position in the caller's list is overwritten with the matching executed result,
		// read by the same index, and the same list is returned.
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
		// When there are no events the depth is stored under -1, which getCurrentTrackingDepth
		// reads for an empty match.
		Long lastEventId = lastEvent != null ? lastEvent.id : MatchEventsHolder.EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH;
		lorvevan.execute(new SetTrackingDepthForEventTransaction(lastEventId, forthcomingTrackingDepth));
	}

	@Override
	public AbstractTennisEvent getLastEvent() {
		return getEventsContainer().getLastEvent();
	}

	@Override
	public boolean isProperlyInitialized() {
		return getEventsContainer() != null;
	}

	public SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> toSerializeable() {
		// A new container on each call; when the holder has no events set it is returned with only
		// its id filled in.
		SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> res = new SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth>();
		res.id = matchId;
		EventsContainer<AbstractTennisEvent> eventsContainer = getEventsContainer();
		if (eventsContainer == null) {
			LOGGER.warning("No events container for the match " + matchId);
			return res;
		}
		res.events.addAll(eventsContainer);
		res.eventIdToTrackingDepth.putAll(getEventToTrackingDepthMap());
		return res;
	}
	
}
