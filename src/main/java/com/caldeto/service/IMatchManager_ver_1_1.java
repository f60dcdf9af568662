/*
 * Declares the point-by-point scoring workflow for a singles match between two players: create the
 * match, open each point with its service outcome, close it with a result and both players' net
 * positions, undo and redo played points, and register a score listener.
 */
package com.caldeto.service;

import com.caldeto.Match_ver_1_1;
import com.caldeto.Player_ver_1_1;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_1_1;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.score.IScoreListener_ver_2_2;

@Deprecated
public interface IMatchManager_ver_1_1 {

	Match_ver_1_1 createMatch(Rule_ver_1_1 matchConfig, Player_ver_1_1 p1, Player_ver_1_1 p2, String name);
	
	Point_ver_2_2 startPoint(Match_ver_1_1 match, ServiceResult_ver_2_2 serviceResult);
	Point_ver_2_2 finishPoint(Match_ver_1_1 match, PointResult_ver_2_2 pointResult, boolean serverOnNet, boolean returnerOnNet);

	Point_ver_2_2 redoLastPoint(Match_ver_1_1 match);
	Point_ver_2_2 undoLastPoint(Match_ver_1_1 match);

	boolean isRedoPossible(Match_ver_1_1 match);
	boolean isUndoPossible(Match_ver_1_1 match);

	void addListener(IScoreListener_ver_2_2 listener);

}
