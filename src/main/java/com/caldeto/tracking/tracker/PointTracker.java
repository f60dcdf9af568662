/*
 * Turns user calls for a point into tracked events and adds surrogate events for the steps the
 * current tracking depth does not record. As a result every point still passes through ready to
 * serve, service result and point result. Depth flags decide the path: without video timestamps a
 * surrogate ready-to-serve comes before each service result, and without service tracking a
 * surrogate ready-to-serve and a service result of unknown outcome come before each point result.
 * A double fault or an ace also produces a surrogate point result. The next-class methods read the
 * shared tracking state to predict which event the user records next.
 */
package com.caldeto.tracking.tracker;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.ServiceResult;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.IPointTracker;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingState;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;

import java.util.Date;
import java.util.LinkedList;
import java.util.Objects;

import net.zalvanor.tracking.ExtraEventInfo;

class PointTracker implements IPointTracker {

	/**
	 * Passed to event constructors as their isSurrogate flag.
	 */
	private static final boolean SURROGATE = true;
	private static final boolean USER = false;

	protected final TrackingState state;
	protected final IMatchTracker tracker;

	public PointTracker(TrackingState state, IMatchTracker tracker) {
		this.state = state;
		this.tracker = tracker;
	}

	@Override
	public LinkedList<AbstractTennisPointEvent> trackReadyToServe(Date... ts){
		
		LinkedList<AbstractTennisPointEvent> resultEvents = Lists.newLinkedList();
		
    	final TennisTrackingDepth trackingDepth = tracker.getCurrentTrackingDepth();
		// Users record ready-to-serve only at depths with video timestamps; at other depths
		// trackServiceResult creates it as a surrogate.
		if (!trackingDepth.trackTimestampsForVideo) {
    		illegalMethodAccess(trackingDepth);
    	}
		ReadyToServeEvent event = new ReadyToServeEvent(USER);

		updateTS(event, ts);

		resultEvents.add(tracker.trackEvent(event));
		
		return resultEvents;
	}

	/**
	 * Only a single timestamp is used; with zero or several, the event keeps the time set at
	 * construction.
	 */
	private static void updateTS(AbstractTennisPointEvent event, Date... ts) {
		if (ts.length == 1) {
			event.time = ts[0];
		}
	}

	/**
	 * Track single service result
	 */
	@Override
	public LinkedList<AbstractTennisPointEvent> trackServiceResult(ServiceResult serviceResult, Date... ts) {

		LinkedList<AbstractTennisPointEvent> resultEvents = Lists.newLinkedList();
		
    	final TennisTrackingDepth trackingDepth = tracker.getCurrentTrackingDepth();
		//Выполнить определение возможности вызова метода по уровню трекинга
		if (!trackingDepth.trackService) {
    		illegalMethodAccess(trackingDepth);
    	}

		// The surrogate makes ReadyToServeEventProcessor create or reuse the point before the
		// service result is appended to it.
		if(!trackingDepth.trackTimestampsForVideo){
			ReadyToServeEvent surrogateEvent0 = new ReadyToServeEvent(SURROGATE);
			updateTS(surrogateEvent0, ts);

			surrogateEvent0 = tracker.trackEvent(surrogateEvent0);
			
			resultEvents.add(surrogateEvent0);
		}

		// Read before tracking, because ServiceResultEventProcessor switches state.firstServeNow
		// to false after a fault, and dispatchService needs the value for the serve just hit.
		Optional firstServeNow = state.firstServeNow;
		ServiceResultEvent serviceResultEvent = new ServiceResultEvent(firstServeNow, serviceResult, USER);
		
		updateTS(serviceResultEvent, ts);
		serviceResultEvent = tracker.trackEvent(serviceResultEvent);
		resultEvents.add(serviceResultEvent);
		
		LinkedList<AbstractTennisPointEvent> surrogateEvents = dispatchService(serviceResult, firstServeNow, ts);
		resultEvents.addAll(surrogateEvents);

		return resultEvents;

	}

	/**
	 * Создать суррогатный pointResult по serviceResult
	 * @param serviceResult
	 * @param firstServeNow признак первой подачи
	 * @param ts
	 */
	private LinkedList<AbstractTennisPointEvent> dispatchService(ServiceResult serviceResult, Optional firstServeNow, Date... ts) {

		LinkedList<AbstractTennisPointEvent> resultEvents = Lists.newLinkedList();
		
		Integer rallyLength = 0;

		Boolean errorForced = null;
		//выполняем установку в зависимости от результата подачи
		switch(serviceResult){
		case FAULT:
			// A fault whose recorded flag is present and false is a double fault. For example, a
			// first-serve fault arrives with true and adds nothing, while the second fault arrives
			// with false and adds a SERVER_ERROR point result. An absent flag adds nothing.
			if(firstServeNow.isPresent() && !((Boolean)firstServeNow.get())){
				final TennisTrackingDepth currentTrackingDepth = tracker.getCurrentTrackingDepth();
				// The error is marked unforced only at depths that track unforced errors;
				// otherwise it stays null.
				errorForced = currentTrackingDepth.trackPointUnforcedErrors ? Boolean.FALSE : null;
				
				ExtraEventInfo extraInfo = new ExtraEventInfo.Builder()
				.put(ExtraEventInfoKey.RALLY_LENGTH, rallyLength)
				.put(ExtraEventInfoKey.ERROR_FORCED, errorForced)
				.get();
				// trackServiceResult has already required trackService, so this call never adds
				// the extra surrogate ready-to-serve and service result.
				resultEvents.addAll(trackPointResult(PointResult.SERVER_ERROR, extraInfo, SURROGATE, ts));
	    	}
			break;
		case ACE:
			ExtraEventInfo extraInfo = new ExtraEventInfo.Builder()
			.put(ExtraEventInfoKey.RALLY_LENGTH, rallyLength)
			.put(ExtraEventInfoKey.ERROR_FORCED, errorForced)
			.get();
			// An ace ends the point as a server winner with rally length 0 and no error flag.
			resultEvents.addAll(trackPointResult(PointResult.SERVER_WINNER, extraInfo, SURROGATE, ts));
			break;
		// Other results add no point result; the point goes on.
		default:
			break;
		}
    	return resultEvents;
    }

	@Override
	public LinkedList<AbstractTennisPointEvent> trackPointResult(PointResult result, Date... ts) {
		// User calls without extra info get an empty ExtraEventInfo.
		return trackPointResult(result, new ExtraEventInfo(), USER, ts);
    }

	@Override
	public LinkedList<AbstractTennisPointEvent> trackPointResult(PointResult result, ExtraEventInfo extraEventInfo, Date... ts) {

		return trackPointResult(result, extraEventInfo, USER, ts);
    }

	private LinkedList<AbstractTennisPointEvent> trackPointResult(PointResult result, ExtraEventInfo extraEventInfo, boolean surrogate, Date... ts) {

		LinkedList<AbstractTennisPointEvent> resultEvents = Lists.newLinkedList();
		
		final TennisTrackingDepth trackingDepth = tracker.getCurrentTrackingDepth();
		Objects.requireNonNull(trackingDepth);
		// At depths without service tracking, the surrogate pair supplies the point and the
		// service step that the point result follows.
		if (!trackingDepth.trackService) {
			//создать суррогат
    		ReadyToServeEvent readyToServe0 = new ReadyToServeEvent(SURROGATE);
    		updateTS(readyToServe0, ts);
    		ReadyToServeEvent surrogateEvent = tracker.trackEvent(readyToServe0);
			// The service result takes the first-serve flag from the state at the moment it is
			// created.
			ServiceResultEvent surrogateEvent1 = new ServiceResultEvent(state.firstServeNow, ServiceResult.UNKNOWN, SURROGATE);
			updateTS(surrogateEvent1, ts);
			surrogateEvent1 = tracker.trackEvent(surrogateEvent1);
			// The list keeps tracking order: ready-to-serve, service result, then point result.
			resultEvents.add(surrogateEvent);
			resultEvents.add(surrogateEvent1);
			
    	}
		
		final PointResultEvent resultEvent = new PointResultEvent(result, surrogate);
		updateTS(resultEvent, ts);
		// Extra info is placed in the event before it is tracked, so processors see it during
		// dispatch.
		resultEvent.extraInfo.replaceWith(extraEventInfo);
		resultEvents.add(tracker.trackEvent(resultEvent));
		
		return resultEvents;
    }

	private static void illegalMethodAccess(TennisTrackingDepth currentTrackingDepth) {
		// Thrown whenever a method is called at a depth that does not record its event type.
		throw new IllegalStateException("Method is not supported for " + currentTrackingDepth);
	}

	@Override
	public Class<? extends AbstractTennisPointEvent> nextPointEventClass(AbstractTennisEvent currentEvent) {
		Class<? extends AbstractTennisPointEvent> resultingClass;
		// Before a serve is recorded, the next class is ready-to-serve, or service result if the
		// current event is already ready-to-serve. In play it is point result. Any other status
		// gives null, which firstTrackablePointClass returns unchanged.
		switch(state.status){
			case FINISHED:
				throw new IllegalStateException("Cannot produce class for abandoned match");
			case NEW:
			case PAUSED:
			case PT_0_REST:
			case PT_1_SERVICE:
				final boolean currentEventIsReadyToServe = currentEvent instanceof ReadyToServeEvent;
				resultingClass = currentEventIsReadyToServe ? ServiceResultEvent.class : ReadyToServeEvent.class;
				break;
			case PT_2_IN_PLAY:
				resultingClass = PointResultEvent.class;
				break;
			default:
				resultingClass = null;
		}
		
		return firstTrackablePointClass(resultingClass);
	}
	
	@Override
	public Class<? extends AbstractTennisPointEvent> firstTrackablePointClass(Class<? extends AbstractTennisPointEvent> requestedClass) {
		
		final TennisTrackingDepth currentTrackingDepth = tracker.getCurrentTrackingDepth();
		Class<? extends AbstractTennisPointEvent> resultingClass = requestedClass;
		// The two checks run in order, so a requested ready-to-serve at a depth with neither video
		// timestamps nor service tracking falls through to PointResultEvent.
		if(resultingClass == ReadyToServeEvent.class && !currentTrackingDepth.trackTimestampsForVideo){
			resultingClass = ServiceResultEvent.class;
		}
		if(resultingClass == ServiceResultEvent.class && !currentTrackingDepth.trackService){
			resultingClass = PointResultEvent.class;
		}
		
		return resultingClass;
	}
}
