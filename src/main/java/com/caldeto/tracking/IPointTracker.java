/*
 * Declares the point-tracking steps: ready to serve, each service result, and the point result
 * with or without extra info. Each step returns the point events it produced. Callers may pass no
 * Date, since every date parameter is varargs.
 */
package com.caldeto.tracking;

import com.google.common.collect.ImmutableSet;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.ServiceResult;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;

import java.util.Date;
import java.util.LinkedList;

import net.zalvanor.tracking.ExtraEventInfo;

/**
 * Loop for point tracking.
 * Selects event classes that can be tracked at a specific moment during a point
 */
public interface IPointTracker {
	
	/**
	 * As an interface field it is implicitly public static final. It is a raw ImmutableSet of six
	 * Class objects kept in insertion order, and contains matches only these exact classes, not
	 * their subclasses.
	 */
	public ImmutableSet scoreChangingEventClasses =		ImmutableSet.builder()
										.add(ScoreCorrectionEvent.class)
										.add(ServerSelectionEvent.class)
										.add(AbstractTennisPointEvent.class)
										.add(ReadyToServeEvent.class)
										.add(ServiceResultEvent.class)
										.add(PointResultEvent.class)
										.build();

	LinkedList<AbstractTennisPointEvent> trackServiceResult(ServiceResult rx, Date... date);
	LinkedList<AbstractTennisPointEvent> trackPointResult(PointResult r, Date... date);
	LinkedList<AbstractTennisPointEvent> trackPointResult(PointResult r, ExtraEventInfo extra, Date... date);
	LinkedList<AbstractTennisPointEvent> trackReadyToServe(Date... date);
	
	Class<? extends AbstractTennisPointEvent> firstTrackablePointClass(Class<? extends AbstractTennisPointEvent> actualClass);
	Class<? extends AbstractTennisPointEvent> nextPointEventClass(final AbstractTennisEvent lastEvent);
}
