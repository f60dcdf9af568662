package com.caldeto.services.match.status;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.services.match.MatchEnumerationEntry;

/**
 * Just an enumeration used by UI to slap right labels on match entries.
 */
public enum MatchStatus {
    /** when a match was not completed */
    ABANDONED,
    /** when a match was postponed */
    POSTPONED,
    /** when a match is in game (not completed) */
    IN_GAME,
    /** anything else */
    DEFAULT;

    /**
     * Convenience overload that reads the info and score snapshot off an enumeration entry and
     * applies the same rules as the two-argument form.
     */
    public static MatchStatus getMatchStatus(MatchEnumerationEntry matchEnumerationEntry) {
        return getMatchStatus(matchEnumerationEntry.info, matchEnumerationEntry.scoreSnapshot);
    }

    /**
     * Only tracked matches get a special label; any other MatchInfo is always DEFAULT. Checks run
     * in order: postponed wins over in-play, and in-play wins over incomplete sets.
     */
    public static MatchStatus getMatchStatus(MatchInfo matchInfo, MatchScoreSnapshot matchScoreSnapshot) {
        MatchStatus ret = DEFAULT;

        if (matchInfo instanceof MatchInfoTracking) {
            // A tracked match with no snapshot yet carries no score to judge, so it stays DEFAULT.
            if (matchScoreSnapshot == null)
                return DEFAULT;

            if (matchScoreSnapshot.postponed)
                return POSTPONED;
            else if (MatchResult.isInPlay(matchScoreSnapshot.matchResult))
                return IN_GAME;
            else if (!isAllSetsCompleted(matchScoreSnapshot))
                ret = ABANDONED;
        }

        return ret;
    }

    /**
     * True only when setScores is present and every set is complete. A null snapshot or null
     * setScores gives false, while an empty list gives true.
     */
    private static boolean isAllSetsCompleted(MatchScoreSnapshot matchScoreSnapshot) {
        boolean ret = false;

        if (matchScoreSnapshot == null || matchScoreSnapshot.setScores == null)
            return false;

        ret = true;

        for (SetScoreSnapshot item : matchScoreSnapshot.setScores)
            ret &= item.isComplete;

        return ret;
    }
}
