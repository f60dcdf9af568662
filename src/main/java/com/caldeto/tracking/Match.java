package com.caldeto.tracking;

import com.caldeto.MatchInfoTracking;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.io.Serializable;

import net.zalvanor.tracking.IEventsContainer;

/**
 * Capsule class for all the information that needs to be persisted about the Match.
 */
public class Match implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public MatchInfoTracking info;
	/**
	 * Java serialization of Match fails unless the container held here is itself serializable.
	 */
	public IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> events;

	public Match() {}
	
	public Match(MatchInfoTracking info, IEventsContainer<AbstractTennisEvent, TennisTrackingDepth> events) {
		this.info = info;
		this.events = events;
	}
}
