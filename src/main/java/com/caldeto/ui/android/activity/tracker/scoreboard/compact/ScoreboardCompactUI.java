/*
 * Contract the tracker uses to push match info and score snapshots, together with the service side
 * and a hide flag, to a compact scoreboard.
 */
package com.caldeto.ui.android.activity.tracker.scoreboard.compact;

import com.google.common.base.Optional;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

public interface ScoreboardCompactUI {
    void setMatchInfo(MatchInfoTracking matchInfoTracking);

    void refreshScoreBoard(MatchScoreSnapshot snapshot, Optional<Boolean> serviceSide, boolean hide);
}
