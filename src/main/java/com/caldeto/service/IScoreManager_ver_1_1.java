/*
 * Declares score bookkeeping for singles matches: setting the initial score with the chosen
 * server, applying a point or reverting it when applied is false, and judging the match winner,
 * the end of sets and games, and break points.
 */
package com.caldeto.service;

import com.caldeto.Match_ver_1_1;
import com.caldeto.Player_ver_1_1;
import com.caldeto.Point_ver_2_2;
import com.caldeto.score.GameScore_ver_1_1;
import com.caldeto.score.SetScore_ver_1_1;

@Deprecated
public interface IScoreManager_ver_1_1 {

	void initializeScore(Match_ver_1_1 match, boolean server);

	void updateScore(Match_ver_1_1 match, Point_ver_2_2 point, boolean applied);
	
	Player_ver_1_1 calculateMatchWinner(Match_ver_1_1 match);
	boolean isSetOver(SetScore_ver_1_1 score);
	boolean isGameOver(GameScore_ver_1_1 score);
	boolean isBreakPointNow(GameScore_ver_1_1 gameScore);

}
