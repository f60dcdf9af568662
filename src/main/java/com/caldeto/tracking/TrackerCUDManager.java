/*
 * Declares creating, updating and deleting tracked events, either one event or all of a point's
 * events. Each creation or change is built by a creator or updater object. Every method takes a
 * doForward flag, and the creating methods also take a parent event.
 */
package com.caldeto.tracking;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;

import java.util.List;

import net.zalvanor.tracking.IEventUpdater;

public interface TrackerCUDManager {
	
	<E extends AbstractTennisEvent> E create(
			ISingleEventCreator<E> creator, 
			AbstractTennisEvent parent, 
			boolean doForward);
	
	<E extends AbstractTennisEvent> E update(
			E event,
			IEventUpdater<E> updater,
			boolean doForward);
	
	void delete(
			AbstractTennisEvent event, 
			boolean doForward);
	
	void deletePoint(Point p,
			boolean doForward);

	
	List<AbstractTennisPointEvent> createPointEvents(
			IPointEventCreator creator,
			AbstractTennisEvent parent,
			boolean doForward);
	
	List<AbstractTennisPointEvent> updatePointEvents(
			IPointEventCreator creator,
			AbstractTennisPointEvent parent,
			boolean doForward);

}
