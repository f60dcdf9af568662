/*
 * Five match outcomes, with conversion between a winning Team and a result relative to a
 * MatchInfoTracking's t1 and t2.
 */
package com.caldeto.enums;

import com.caldeto.MatchInfoTracking;
import com.caldeto.Team;

/**
 * MatchResult
 *
 * Represents match result
 *
 */
public enum MatchResult {

        INCONSISTENT, NO_RESULT, T1_WON, T2_WON, DRAW;


        public static MatchResult evaluate(MatchInfoTracking m, Team winner, boolean isDraw) {

            if (winner == null) {
                return isDraw ? DRAW : NO_RESULT;
            }

            // Only t1 is compared, so any non-null winner not equal to m.t1 yields T2_WON.
            return (winner.equals(m.t1)) ? T1_WON : T2_WON;
        }

        public Team evaluateWinner(MatchInfoTracking m) {

            switch (this) {
                case T1_WON:
                    return m.t1;
                case T2_WON:
                    return m.t2;
                case DRAW:
                default:
                    return null;
            }
        }

        /**
         * True for INCONSISTENT, NO_RESULT and a null argument, since none of these equals a
         * finished result.
         */
        public static boolean isInPlay(MatchResult matchResult){
            return !(T1_WON.equals(matchResult) || T2_WON.equals(matchResult) || DRAW.equals(matchResult));
        }

}
