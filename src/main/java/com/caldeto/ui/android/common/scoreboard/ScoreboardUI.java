/*
 * Contract for a scoreboard screen: it takes the match details, then each score snapshot together
 * with an optional first-team-serves flag and a refresh flag.
 */
package com.caldeto.ui.android.common.scoreboard;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

public interface ScoreboardUI {
    public void setMatchInfo(MatchInfoTracking matchInfo);
    public void refreshScoreBoard(MatchScoreSnapshot matchScoreSnapshot, Optional<Boolean> t1ServesNow,
                                  boolean positiveRefresh);
}
