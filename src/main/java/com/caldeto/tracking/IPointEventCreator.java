package com.caldeto.tracking;

import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;

import java.util.Date;
import java.util.List;

/**
 * Given a Point Tracker, create point related events:
 *  - ScoreCorrectionEvent
 *  - ServerSelectionEvent
 *  - ReadyToServeEvent
 *  - ServiceResultEvent
 *  - PointResultEvent
 */
public interface IPointEventCreator {
	
	/**
	 * The dates are varargs, so callers may pass none, one or several timestamps.
	 */
	public List<AbstractTennisPointEvent> create(IPointTracker tracker, Date... date);
}
