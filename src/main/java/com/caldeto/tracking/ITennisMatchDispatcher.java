/*
 * Extends the base dispatcher with dispatch against a parent event, undispatch of one event, score
 * access, and adding or removing tracking listeners.
 */
package com.caldeto.tracking;

import com.caldeto.score.MatchScore;
import com.caldeto.tracking.events.AbstractTennisEvent;

import net.zalvanor.tracking.IEventDispatcher;

/**
 * Component that dispatches events and keeps the match score.
 */
public interface ITennisMatchDispatcher extends IEventDispatcher<AbstractTennisEvent> {

	void dispatchEvent(AbstractTennisEvent e, AbstractTennisEvent parent);
	void undispatchEvent(AbstractTennisEvent e);
	MatchScore getScore();
	void addTrackingListener(ITrackingListener l);
	void removeTrackingListener(ITrackingListener l);
}
