/*
 * Records match events in an events container and feeds each one through a TennisMatchDispatcher
 * that owns the match score. The tracker, its dispatcher and its PointTracker all share one
 * TrackingState, so state changes made while dispatching are seen by the point tracker when it
 * builds the next events. The aggregate stats counter is registered as a tracking listener when
 * the tracker is built. Removing events undoes them newest first, and redispatch replays another
 * container's events into this tracker's dispatcher.
 */
package com.caldeto.tracking.tracker;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.MatchScore;
import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AggregateStatsCounter;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.IPointTracker;
import com.caldeto.tracking.ITennisMatchDispatcher;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingState;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.zalvanor.tracking.IEventsContainer;

public class MatchTracker implements IMatchTracker{

	private final IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> eventsContainer;
	private final TrackingState state;
	private final ITennisMatchDispatcher matchDispatcher;
	private final IPointTracker pointTracker;
	private final AggregateStatsCounter statsCounter;

	public MatchTracker(MatchInfoTracking info, IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> eventsContainer, Set<AbstractCounter> listeners) {
		this.eventsContainer = eventsContainer;
		this.state = new TrackingState();
		this.matchDispatcher = new TennisMatchDispatcher(info, state);
		this.pointTracker = new PointTracker(state, this);
		this.statsCounter = new AggregateStatsCounter(listeners);
		// The stats counter receives tracking notifications only through the dispatcher's listener
		// aggregate.
		this.matchDispatcher.addTrackingListener(statsCounter);
    }

	@Override
	public AggregateStatsCounter getStatsCounter(){
		return statsCounter;
	}

	@Override
	public TrackingState getState() {
    	return state;
    }

	@Override
	public MatchScore getScore() {
    	return matchDispatcher.getScore();
    }

	@Override
	public <E extends AbstractTennisEvent> E trackEvent(E event) {
		// The previous last event is read before appending, so the dispatcher can link the new
		// event to its predecessor.
		AbstractTennisEvent lastEvent = eventsContainer.getLastEvent();
		AbstractTennisEvent appendedEvent = eventsContainer.append(event);
		// The event dispatched and returned is the instance the container hands back from append,
		// not necessarily the argument.
		matchDispatcher.dispatchEvent(appendedEvent, lastEvent);
		return (E)appendedEvent;
	}
	
	@Override
	public void trackAll(List<AbstractTennisEvent> events) {
		AbstractTennisEvent lastEvent = eventsContainer.getLastEvent();
		// All events are stored first, then dispatched in list order, each one linked to the one
		// before it.
		eventsContainer.appendAll(events);
		for(AbstractTennisEvent event : events){
			matchDispatcher.dispatchEvent(event, lastEvent);
			lastEvent = event;
		}
	}

	@Override
	public void saveEvent(AbstractTennisEvent event) {
		eventsContainer.update(event);
    }

	@Override
	public void changeTrackingDepth(TennisTrackingDepth trackingDepth) {
		// Only the forthcoming depth is set here; getCurrentTrackingDepth keeps returning the
		// container's current depth.
		eventsContainer.setForthcomingTrackingDepth(trackingDepth);
	}
	
	@Override
	public TennisTrackingDepth getCurrentTrackingDepth() {
		return eventsContainer.getCurrentTrackingDepth();
	}

	@Override
	public IPointTracker getPointTracker() {
		return pointTracker;
	}
	
	@Override
	public List<AbstractTennisEvent> removeFrom(AbstractTennisEvent firstRemoved) {
		List<AbstractTennisEvent> removedEvents = eventsContainer.removeFrom(firstRemoved);
		// Undo runs newest first, so each event is undone against the state that its own dispatch
		// produced.
		for(AbstractTennisEvent event : Lists.reverse(removedEvents)){
			matchDispatcher.undispatchEvent(event);
		}
		return removedEvents;
	}

	@Override
	public void redispatch(IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> eventsContainer2, Function onTrackBAll) {

		// Replay starts with no predecessor and does not append to this tracker's container; the
		// callback runs after each event has been dispatched.
		AbstractTennisEvent lastEvent = null;
		Iterator<AbstractTennisEvent> iterator = eventsContainer2.iterator();
		while(iterator.hasNext()){
			AbstractTennisEvent event = iterator.next();
			matchDispatcher.dispatchEvent(event, lastEvent);
			onTrackBAll.apply(event);
			lastEvent = event;
		}
		
	}
	
}
