/*
 * Owns the match score and applies each event through a fresh processor of the class the event
 * names, initialised with the shared match info, tracking state, score, listener aggregate and the
 * event. Dispatch links the event into a chain of previous/next references, decides whether it is
 * valid, and for valid events stores and updates state before giving the event a score snapshot.
 * Validity carries forward: an event after an invalid one is invalid. Undispatch restores state
 * through a new processor and unlinks the event from its predecessor.
 */
package com.caldeto.tracking.tracker;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.MatchScore;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.AggregateTrackingListener;
import com.caldeto.tracking.ITennisMatchDispatcher;
import com.caldeto.tracking.ITrackingListener;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingState;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ReadyToServeEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;

import net.zalvanor.common.ObjectUtils;

class TennisMatchDispatcher implements ITennisMatchDispatcher{

	private final MatchInfoTracking info;
	private final TrackingState state;
	private final AggregateTrackingListener aggListener;
	private final MatchScore score;

	public TennisMatchDispatcher(MatchInfoTracking info, TrackingState state){
		this.info = info;
		this.state = state;
		this.aggListener = new AggregateTrackingListener();
		// One score, built from the match rule, lives as long as the dispatcher; events change it
		// only through processors.
		this.score = new MatchScore(info.rule);
	}
	
	@Override
    public MatchScore getScore() {
    	return score;
    }

	private <ET extends AbstractTennisEvent> AbstractTennisEventProcessor<ET> createProcessor(ET event){
		// Every dispatch or undispatch instantiates its own processor, so no processor instance is
		// reused between applying and undoing an event.
		AbstractTennisEventProcessor eventProcessor = ObjectUtils.instantiateUnchecked(event.getProcessorClass());
		eventProcessor.init(info, state, score, aggListener, event);
		return eventProcessor;
	}
	
	/**
	 * Проверить допустимость события и, если оно допустимо, применить его
	 * к состоянию и счету матча
	 */
	@Override
	public void dispatchEvent(AbstractTennisEvent newEvent, AbstractTennisEvent lastEvent) {

		//выставляем ссылки на предыдущее и следующее события
		newEvent.previous = lastEvent;
		// Links are set even for invalid events, so the chain stays complete.
		if(lastEvent != null){
			lastEvent.next = newEvent;
		}
		
		AbstractTennisEventProcessor<AbstractTennisEvent> eventProcessor = createProcessor(newEvent);
		
		// The three checks short-circuit, so after an invalid predecessor neither the processor's
		// state check nor the point check runs.
		boolean newValidity = (lastEvent == null || lastEvent.isValid) && eventProcessor.validateState() && isPointsCompatible(newEvent, lastEvent);

		newEvent.isValid = newValidity;

		// Invalid events change neither state, score nor their own snapshot.
		if(newValidity){

			//сохранить состояние и применить событие
			newEvent.point = eventProcessor.storeState()
				.updateState()
				.point;
			
			// The snapshot is derived after updateState, because it reads the point the processor
			// just set.
			updateEventScore(newEvent, lastEvent);
			
			//время начала матча - время первого валидного события
			if(score.timeMatchBegin == null){
				// If the first valid event has no time, the start time stays null and the next
				// valid event sets it.
				score.timeMatchBegin = newEvent.time;
			}
		}
    }
	
	/**
	 * Проверить, что очко нового события согласуется с очком предыдущего:
	 * либо это то же очко, либо предыдущее очко уже сыграно
	 * @param newEvent
	 * @param previousEvent
	 * @return
	 */
	private boolean isPointsCompatible(AbstractTennisEvent newEvent, AbstractTennisEvent previousEvent) {
		// This runs before the processor sets newEvent.point, so it compares the point the new
		// event already carries with the predecessor's point.
		if(previousEvent == null){
			return true;
		}
		//у предыдущего события очко не установлено
		if(!previousEvent.point.isPresent()){
			return true;
		}
		if(!newEvent.point.isPresent()){
			if(newEvent instanceof  AbstractTennisPointEvent){
				// A point event without a point is accepted here, as its processor assigns one.
				return true;
			} else{
				//событие вне очка допустимо только после сыгранного очка
				return previousEvent.point.get().isPlayed();
			}
		}
		//и самый простой случай, 
		//поинты совпадают
		if(newEvent.point.get().events.contains(previousEvent)){
			// Same point: the new event's point already lists the previous event.
			return true;
		}

		//текущий поинт от предыдущего отличается,
		//предыдущий должен быть сыгран
		return previousEvent.point.get().isPlayed();
	}

	private void updateEventScore(AbstractTennisEvent event, AbstractTennisEvent previousEvent) {
		// ZERO_ZERO serves as a "no new snapshot" marker: the final assignment replaces it with
		// the predecessor's snapshot, and only an event with no predecessor keeps ZERO_ZERO. The
		// check uses reference equality.
		MatchScoreSnapshot newSnapshot = MatchScoreSnapshot.ZERO_ZERO;
		if(event instanceof ScoreCorrectionEvent){
			newSnapshot = MatchScoreSnapshot.fromSimpleScore(
				((ScoreCorrectionEvent) event).currentScoreInSets,
					false);
		} else if(event instanceof ServerSelectionEvent){
			newSnapshot = MatchScoreSnapshot.create(Optional.of(((ServerSelectionEvent) event).t1), Optional.of(Boolean.TRUE), score, MatchResult.NO_RESULT);
		} else if(event.point.isPresent()){
			Point point = event.point.get();
			if(event instanceof PointResultEvent){
				newSnapshot = point.getLastScore();
				// A surrogate point result comes only from PointTracker.dispatchService, which
				// tracks it straight after the service result, so the predecessor is that
				// ServiceResultEvent and receives the same post-point snapshot.
				if(((PointResultEvent) event).isSurrogate){
					//обновить снэпшот суррогатной подачи
					((ServiceResultEvent)previousEvent).snapshot = newSnapshot;
				}
			} else if(event instanceof ServiceResultEvent && ((ServiceResultEvent)event).serviceResult.isFault()){
				//после ошибки подачи следующая подача - вторая
				newSnapshot = point.scoreBefore.updateAndCloneWithServiceChange(Optional.of(Boolean.FALSE), Optional.of(point.t1serves));
			} else if(event instanceof ReadyToServeEvent){
				// A ready-to-serve counts as a first serve only when it follows a point result;
				// any other predecessor, including none, marks it as not first.
				boolean firstServe = previousEvent instanceof PointResultEvent;
				newSnapshot = point.scoreBefore.updateAndCloneWithServiceChange(Optional.of(firstServe), Optional.of(point.t1serves));
			} else{
				//событие - первое в очке
				if(point.events.getFirst() == event){
					// The first event of a point takes the predecessor's snapshot marked as a
					// first serve, so here a predecessor is required; later events in the point
					// inherit it through the marker.
					newSnapshot = previousEvent.snapshot.updateAndClone(Optional.of(Boolean.TRUE));
				} else{
					newSnapshot = MatchScoreSnapshot.ZERO_ZERO;
				}
			}
		}
		event.snapshot = newSnapshot == MatchScoreSnapshot.ZERO_ZERO && previousEvent != null ? previousEvent.snapshot : newSnapshot;
	}
	
	/**
	 * Применить действия, обратные тем, что вызываются при 
	 * отслеживании события
	 */
	@Override
	public void undispatchEvent(AbstractTennisEvent backwardsEvent) {
        AbstractTennisEventProcessor eventDispatcher = createProcessor(backwardsEvent);
        // Undoing relies on the caller going newest first, as MatchTracker.removeFrom does.
        eventDispatcher.restoreState();
        AbstractTennisEvent previous = backwardsEvent.previous;
        if(previous != null){
        	// Only the predecessor's forward link is cleared; the removed event keeps its own
        	// previous reference.
        	previous.next = null;
        }
	}

	
	@Override
	public void addTrackingListener(ITrackingListener listener) {
		// Processors receive this aggregate at init, so a listener added later sees only events
		// dispatched after it was added.
		aggListener.addTrackingListener(listener);
	}
	
	@Override
	public void removeTrackingListener(ITrackingListener listener) {
		aggListener.removeTrackingListener(listener);
	}
	
}
