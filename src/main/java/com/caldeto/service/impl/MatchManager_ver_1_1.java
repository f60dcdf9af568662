/*
 * Drives a singles match point by point: startPoint appends an open point or, for an ace or double
 * fault, closes it at once through finishPoint, which stamps the result and pushes it into the
 * score manager. Undo pops the last point and reverts its score, keeping played points on a redo
 * stack that redo replays; starting a new point empties that stack. A single listener field,
 * replaced by each addListener call, hears about starts, finishes and score changes.
 */
package com.caldeto.service.impl;

import com.caldeto.Match_ver_1_1;
import com.caldeto.Player_ver_1_1;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_1_1;
import com.caldeto.enums.MatchStatus_ver_2_2;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.score.IScoreListener_ver_2_2;
import com.caldeto.service.IMatchManager_ver_1_1;
import com.caldeto.service.IScoreManager_ver_1_1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class MatchManager_ver_1_1 implements IMatchManager_ver_1_1 {

	private IScoreManager_ver_1_1 scoreManager;
	private IScoreListener_ver_2_2 listener;
	/**
	 * The most recently undone points sit at the end; startPoint clears the list, so redo only
	 * works right after a run of undos.
	 */
	private final List<Point_ver_2_2> redoStack = new ArrayList<>();
	
	public MatchManager_ver_1_1(IScoreManager_ver_1_1 scoreConstructor){
		this.scoreManager = scoreConstructor;
	}

	@Override
	public Match_ver_1_1 createMatch(Rule_ver_1_1 ruleConfig, Player_ver_1_1 p1, Player_ver_1_1 p2, String name){
    	// Only 1, 3 or 5 sets are accepted; for example, maxSets 2 raises IllegalArgumentException
    	// before any match object exists.
    	int maxSets = ruleConfig.maxSets;
    	if (
    			(maxSets != 1)
    			&& (maxSets != 3)
    			&& (maxSets != 5)){
    		throw new IllegalArgumentException("matchConfig.maxSets:" + ruleConfig.maxSets + " {1,3,5} expected");
    	}
    	Match_ver_1_1 match = new Match_ver_1_1(ruleConfig, p1, p2, MatchStatus_ver_2_2.NEW, name, new Date());
		return match;
	}
	
	@Override
	public Point_ver_2_2 startPoint(Match_ver_1_1 match, ServiceResult_ver_2_2 serviceResult){
		Date time = new Date();
		// Break point status is read from the current game score before this point is scored, so
		// it describes the situation the point is played in.
		boolean breakpoint = match.getScore().getCurrentSetScore().getCurrentGameScore().isBreakpoint;
		Point_ver_2_2 point = new Point_ver_2_2(match.getId(), match.isP1OnServeNow(), time, breakpoint, serviceResult);
		match.getPoints().add(point);
		switch (serviceResult){
		case _1ST:
		case _2ND:
			if (listener != null)
				listener.onPointStarted();
			break;
		// Double faults and aces need no rally, so the point is finished at once and the returned
		// point already carries its result.
		case DF:
			point = finishPoint(match, PointResult_ver_2_2.SERVER_ERROR_UNFORCED, false, false);
			break;
		case ACE:
			point = finishPoint(match, PointResult_ver_2_2.SERVER_WINNER, false, false);
			break;
		}
		redoStack.clear();
		return point;
	}
	

	
	@Override
	public Point_ver_2_2 finishPoint(Match_ver_1_1 match, PointResult_ver_2_2 pointResult, boolean serverOnNet, boolean returnerOnNet){
		// Works on the last point in the list, the one startPoint added; a second finish of the
		// same point is rejected.
		Point_ver_2_2 point = match.getPoints().get((match.getPoints().size() - 1));
		if (point.pointResult != null)
			throw new IllegalStateException("Can't have point result at this stage");
		point.returnerOnNet = returnerOnNet;
		point.serverOnNet = serverOnNet;
		point.timeEnd = new Date();
		point.pointResult = pointResult;
		
		scoreManager.updateScore(match, point, true);
		
		if (listener != null){
			listener.onScoreUpdated();
			listener.onPointFinished();
		}		
		return point;
	}
	
	
	public void setScoreManager(IScoreManager_ver_1_1 scoreManager){
		this.scoreManager = scoreManager;
	}
	
	@Override
	public Point_ver_2_2 redoLastPoint(Match_ver_1_1 match) {
		
		Point_ver_2_2 p = redoStack.get(redoStack.size() - 1);
		match.getPoints().add(p);
		redoStack.remove(p);
		scoreManager.updateScore(match, p, true);

		if (listener != null){
			listener.onScoreUpdated();
		}		
		
		return p;
	}

	@Override
	public Point_ver_2_2 undoLastPoint(Match_ver_1_1 match) {
		
		Point_ver_2_2 p = match.getPoints().remove((match.getPoints().size() - 1));
		match.setState(MatchStatus_ver_2_2.PLAY);
		// Only points for which isPlayed holds go onto the redo stack and have their score
		// reverted; any other removed point is simply dropped.
		if (p.isPlayed()){
			redoStack.add(p);
			scoreManager.updateScore(match, p, false);
		}
		
		if (listener != null)
			listener.onScoreUpdated();
		
		return p;
	}

	@Override
	public boolean isRedoPossible(Match_ver_1_1 match) {
		return (redoStack.isEmpty())? false : true; 
	}

	@Override
	public boolean isUndoPossible(Match_ver_1_1 match) {
		return match.isSecondServeNow() || !match.getPoints().isEmpty() ;
	}

	@Override
	public void addListener(IScoreListener_ver_2_2 listener) {
		this.listener = listener; 
		
	}

}
