/*
 * Declares the team-based point workflow, where a match also carries who serves first, a date, a
 * court surface and a statistics depth. Finishing a point can leave its shot details open, to be
 * filled in later through completeTracking.
 */
package com.caldeto.service;

import com.caldeto.Match_ver_1_2;
import com.caldeto.Point_ver_2_2;
import com.caldeto.Rule_ver_1_2;
import com.caldeto.Team_ver_2_2;
import com.caldeto.enums.CourtSurface_ver_2_2;
import com.caldeto.enums.PointResult_ver_2_2;
import com.caldeto.enums.ServiceResult_ver_2_2;
import com.caldeto.enums.ShotType_ver_2_2;
import com.caldeto.enums.StatsDeepness;
import com.caldeto.score.IScoreListener_ver_2_2;

import java.util.Date;

@Deprecated
public interface IMatchManager_ver_1_2 {
    Match_ver_1_2 createMatch(
        Rule_ver_1_2 matchConfig,
        boolean team1ServesFirst,
        Team_ver_2_2 team1,
        Team_ver_2_2 team2,
        String name,
        Date date,
        CourtSurface_ver_2_2 surface,
        StatsDeepness statsDeepness);

    Point_ver_2_2 startPoint(Match_ver_1_2 match, ServiceResult_ver_2_2 serviceResult);
    /**
     * When autoTracking is true the implementation fills in the tracking details itself; otherwise
     * they stay pending for completeTracking.
     */
    Point_ver_2_2 finishPoint(Match_ver_1_2 match, PointResult_ver_2_2 pointResult, boolean autoTracking);
    Point_ver_2_2 redoLastPoint(Match_ver_1_2 match);
    Point_ver_2_2 undoLastPoint(Match_ver_1_2 match);
    boolean isRedoPossible(Match_ver_1_2 match);
    boolean isUndoPossible(Match_ver_1_2 match);
    void addListener(IScoreListener_ver_2_2 listener);
    /**
     * The Boolean parameters accept null for a value that is not known.
     */
    Point_ver_2_2 completeTracking(Point_ver_2_2 point, Boolean serverOnNet, Boolean returnerOnNet, Boolean forehand, ShotType_ver_2_2 shotType);

}
