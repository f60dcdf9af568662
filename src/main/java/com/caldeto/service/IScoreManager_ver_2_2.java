/*
 * Declares a reduced score contract for the newest match type: initialize with the first server,
 * apply or revert a point, and name the winning team.
 */
package com.caldeto.service;

import com.caldeto.Match_ver_2_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Team_ver_2_2;

@Deprecated
public interface IScoreManager_ver_2_2 {
	void initializeScore(Match_ver_2_2 match, boolean server);
	void updateScore(Match_ver_2_2 match, Point_ver_2_2 point, boolean applied);
	Team_ver_2_2 calculateMatchWinner(Match_ver_2_2 match);
}
