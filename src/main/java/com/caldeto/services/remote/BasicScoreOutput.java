/*
 * Output side of basic scoring: animate a score increase, and send the score while a match is in
 * progress, postponed with a reason, or abandoned with a reason and result, each call carrying a
 * MatchInfo and a MatchScoreSnapshot.
 */
package com.caldeto.services.remote;

import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;

public interface BasicScoreOutput {

    void animateScoreIncrement(MatchScoreSnapshot scoreSnapshot);

    /**
     * team1Serving is a boxed Boolean, so implementations may receive null.
     */
    void sendScoreInProgress(MatchInfo matchInfo,
                             MatchScoreSnapshot scoreSnapshot,
                             Boolean team1Serving,
                             boolean force,
                             boolean respectAnimationQueue);

    void sendScoreMatchPostponed(MatchInfo matchInfo,
                                 MatchScoreSnapshot scoreSnapshot,
                                 String reason);

    void sendScoreMatchAbandoned(MatchInfo matchInfo,
                                 MatchScoreSnapshot scoreSnapshot,
                                 String reason,
                                 MatchResult matchResult);
}
