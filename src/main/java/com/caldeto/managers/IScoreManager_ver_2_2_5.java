package com.caldeto.managers;

import com.caldeto.Match_ver_2_2_5;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Team_ver_2_2;

/**
 * Score manager manages updating game score. Return team which has won the match
 */
@Deprecated
public interface IScoreManager_ver_2_2_5 {

    /**
     * Updates current score for the match (incl. sets and tiebreak games).
     * Uses last point to update any score elements.
     *
     * @param match match to be updated
     * @param point point for which score will now be calculated
     * @param modify update or rollback score
     */
    void updateScore(Match_ver_2_2_5 match, Point_ver_2_2 point, boolean modify);

    /**
     * The match manager in this package calls only updateScore, passing modify false when it
     * undoes a point.
     */
    void initializeScore(Match_ver_2_2_5 match, boolean clear);

    Team_ver_2_2 calculateMatchWinner(Match_ver_2_2_5 match);

}
