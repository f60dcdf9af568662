/*
 * Drives a team match point by point. startPoint appends an open point or, for aces, double faults
 * and unreturned serves, closes it at once through finishPoint; finishPoint stamps the result and
 * end time, sets or defers the shot-tracking details, then applies the point to the score manager.
 * Undo and redo move played points between the match's point list and a redo stack that each new
 * point clears, and a single listener field hears about starts, finishes and score changes.
 */
package com.caldeto.service.impl;

import com.caldeto.Match_ver_1_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_1_2;
import com.caldeto.Team_ver_2_2;
import com.caldeto.enums.CourtSurface_ver_2_2;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.enums.ShotType_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.score.IScoreListener_ver_2_2;
import com.caldeto.service.IMatchManager_ver_1_2;
import com.caldeto.service.IScoreManager_ver_1_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class MatchManager_ver_1_2 implements IMatchManager_ver_1_2 {

	private IScoreManager_ver_1_2 scoreManager;
	private IScoreListener_ver_2_2 listener;
	private final List<Point_ver_2_2> redoStack = new ArrayList<>();
	
	public MatchManager_ver_1_2(IScoreManager_ver_1_2 scoreConstructor){
		this.scoreManager = scoreConstructor;
	}

	@Override
	public Match_ver_1_2 createMatch(
		Rule_ver_1_2 ruleConfig,
		boolean team1ServesFirst,
		Team_ver_2_2 t1, Team_ver_2_2 t2,
		String name,
		Date date,
		CourtSurface_ver_2_2 surface,
		StatsDeepness statsDeepness){
    	// Only a null set rule is rejected here; the date comes from the caller rather than the
    	// clock.
    	if (ruleConfig.sets == null){
    		throw new IllegalArgumentException("matchConfig.setsAmount is null");
    	}

		Match_ver_1_2 match = new Match_ver_1_2(
			ruleConfig, team1ServesFirst,
			t1, t2,
			MatchStatus_ver_2_2.NEW,
			name,
			date,
			surface,
			statsDeepness);

		return match;
	}

	@Override
	public Point_ver_2_2 startPoint(Match_ver_1_2 match, ServiceResult_ver_2_2 serviceResult) {
		Date time = new Date();
		boolean breakpoint = match.score.getCurrentSetScore().getCurrentGameScore().isBreakpoint;
		Point_ver_2_2 point = new Point_ver_2_2(match.id, match.t1servesNow, time, breakpoint, serviceResult);
		match.points.add(point);
		switch (serviceResult){
			case _1ST:
			case _2ND:
				if (listener != null)
					listener.onPointStarted();
				break;
			case _1ST_UNRETURNED:
			case _2ND_UNRETURNED:
				// Unreturned serves count as a forced returner error; they are auto-tracked only
				// when statsDeepness is not advanced, so advanced stats leave the details to
				// completeTracking.
				point = finishPoint(match, PointResult_ver_2_2.RETURNER_ERROR_FORCED, !match.statsDeepness.isAdvanced());
				break;
			case DF:
				point = finishPoint(match, PointResult_ver_2_2.SERVER_ERROR_UNFORCED, true);
				break;
			case ACE:
				point = finishPoint(match, PointResult_ver_2_2.SERVER_WINNER, true);
				break;
		}

		// A new point makes any undone points unreachable, so the redo history is dropped.
		redoStack.clear();
		return point;
	}

	@Override
	public Point_ver_2_2 finishPoint(Match_ver_1_2 match, PointResult_ver_2_2 pointResult, boolean autoTracking) {
		Point_ver_2_2 lastPoint = match.getLastPoint();
		if (lastPoint.pointResult != null)
			throw new IllegalStateException("Can't have point result at this stage");
		lastPoint.pointResult = pointResult;
		lastPoint.timeEnd = new Date();

		// Auto-tracking marks tracking complete with nobody at the net, no forehand value and an
		// UNDEFINED shot; an ace, for example, always arrives here with autoTracking true.
		if (autoTracking){
			completeTracking(lastPoint, false, false, null, ShotType_ver_2_2.UNDEFINED);
		}
		else{
			lastPoint.trackingComplete = false;
			// Pending tracking still gets defaults: an unreturned serve had no rally, so both net
			// flags are false and the shot is GROUND; otherwise the net flags and forehand stay
			// null until completeTracking supplies them.
			if (lastPoint.serviceResult.isUnreturnedService()){
				lastPoint.serverOnNet = lastPoint.returnerOnNet = false;
				lastPoint.forehand = null;
				lastPoint.shotType = ShotType_ver_2_2.GROUND;
			}
			else{
				lastPoint.serverOnNet = lastPoint.returnerOnNet = null;
				lastPoint.forehand = null;
				lastPoint.shotType = ShotType_ver_2_2.UNDEFINED;
			}
		}

		scoreManager.updateScore(match, lastPoint, true);

		if (listener != null){
			listener.onScoreUpdated();
			listener.onPointFinished();
		}
		return lastPoint;
	}

	
	
	public void setScoreManager(IScoreManager_ver_1_2 scoreManager){
		this.scoreManager = scoreManager;
	}
	
	@Override
	public Point_ver_2_2 redoLastPoint(Match_ver_1_2 match) {
		
		Point_ver_2_2 p = redoStack.get(redoStack.size() - 1);
		match.points.add(p);
		redoStack.remove(p);
		scoreManager.updateScore(match, p, true);

		if (listener != null){
			listener.onScoreUpdated();
		}		
		
		return p;
	}

	@Override
	public Point_ver_2_2 undoLastPoint(Match_ver_1_2 match) {
		// With no points there is nothing to undo, and null is returned.
		if (match.points.size() > 0){
			Point_ver_2_2 p = match.points.remove((match.points.size() - 1));
		
			match.state = MatchStatus_ver_2_2.PLAY;
			// A removed point is kept for redo and has its score reverted only if isPlayed holds;
			// other removed points are dropped.
			if (p.isPlayed()){
				redoStack.add(p);
				scoreManager.updateScore(match, p, false);
			}
			
			if (listener != null)
				listener.onScoreUpdated();
			
			return p;
		}
		else{
			return null;
		}
	}

	@Override
	public boolean isRedoPossible(Match_ver_1_2 match) {
		return (redoStack.isEmpty())? false : true; 
	}

	@Override
	public boolean isUndoPossible(Match_ver_1_2 match) {
		// Undo counts as possible during a second serve even when the point list is empty.
		return match.secondServeNow || !match.points.isEmpty() ;
	}

	@Override
	public void addListener(IScoreListener_ver_2_2 listener) {
		this.listener = listener; 
		
	}

	@Override
	public Point_ver_2_2 completeTracking(Point_ver_2_2 point,
											 Boolean serverOnNet, Boolean returnerOnNet,
											 Boolean forehand, ShotType_ver_2_2 shotType) {
		// Tracking can be completed only once; a point that finishPoint auto-tracked is already
		// complete, so calling this on it throws.
		if (point.trackingComplete)
			throw new IllegalStateException("Can't complete tracking, already complete");
		point.serverOnNet = serverOnNet;
		point.returnerOnNet = returnerOnNet;
		point.forehand = forehand;
		point.shotType = shotType;
		point.trackingComplete = true;
		return point;
	}

}
