/*
 * Applies a service-result event to the tracking state and to the last point of the score, and
 * only accepts it while the match waits for a serve (PT_1_SERVICE). A serve that is in or an ace
 * puts the ball in play. Any other result keeps waiting for a serve and, unless it was a let,
 * marks the next serve as a second serve. The score update appends the result to the point that
 * the preceding ready-to-serve step created.
 */
package com.caldeto.tracking.events.match.point;

import com.google.common.base.Optional;
import com.caldeto.enums.ServiceResult;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.TrackingStatus;
import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class ServiceResultEventProcessor extends AbstractTennisEventProcessor<ServiceResultEvent>{

	private final TrackingStatus[] validStates =
			new TrackingStatus[] {
		TrackingStatus.PT_1_SERVICE};

	@Override
	public TrackingStatus[] getValidStates() {
		return validStates;
	}

	@Override
	public ServiceResultEventProcessor updateTrackingState(){
		ServiceResult serviceResult = event.serviceResult;
		// Only in and ace move to PT_2_IN_PLAY; every other result, including let, stays in
		// PT_1_SERVICE.
		if(serviceResult.isIn() || serviceResult.isAce()){
			state.status = TrackingStatus.PT_2_IN_PLAY;
		} else{
			//после ошибки (но не после let) следующая подача - вторая
			if(!serviceResult.isLet()){
				// A let replays the same serve, so only non-let misses switch the next serve to
				// second.
				state.firstServeNow = Optional.of(Boolean.FALSE);
			}
			//мяч не в игре, ожидаем следующую подачу
			state.status = TrackingStatus.PT_1_SERVICE;
		}

		return this;
	}

	@Override
	public ServiceResultEventProcessor updateScore(){
		ServiceResultEvent event = this.event; 
		// The point already exists because a ready-to-serve event, real or surrogate, is tracked
		// before each service result.
		Point point = this.score.getLastPoint();
		point.serviceResults.add(event.serviceResult);
		point.events.add(this.event);
		
		this.point = Optional.of(point);
		
		return this;
	}
	
	@Override
	public ServiceResultEventProcessor restoreScore(){
		Point point = score.getLastPoint();
		// Undo drops the newest service result from the point.
		point.serviceResults.removeLast();
		return this;
	}

}
