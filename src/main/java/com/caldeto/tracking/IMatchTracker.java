/*
 * Declares a match tracker's operations: tracking or saving single events or a list of them,
 * removeFrom, and redispatching a stored container. It also exposes the score, state, statistics
 * counter, point tracker and tracking depth.
 */
package com.caldeto.tracking;

import com.google.common.base.Function;
import com.caldeto.score.MatchScore;
import com.caldeto.stats.AggregateStatsCounter;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.List;

import net.zalvanor.tracking.IEventsContainer;

public interface IMatchTracker {

	void changeTrackingDepth(TennisTrackingDepth depth);

	TennisTrackingDepth getCurrentTrackingDepth();

	IPointTracker getPointTracker();
	
	MatchScore getScore();

	TrackingState getState();

	AggregateStatsCounter getStatsCounter();

	void redispatch(IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> events,
			Function parentSetter);

	List<AbstractTennisEvent> removeFrom(AbstractTennisEvent e);

	void saveEvent(AbstractTennisEvent e);

	void trackAll(List<AbstractTennisEvent> events);

	<E extends AbstractTennisEvent> E trackEvent(E e);
}
