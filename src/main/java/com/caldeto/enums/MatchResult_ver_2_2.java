/*
 * Older match-result set that carries a stored integer key. It converts from keys, from a winning
 * Team, and between results and the labels Team1, Team2 and Draw. upgrade maps each constant onto
 * the current MatchResult, so stored old values can be moved to the new enum.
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
@Deprecated
public enum MatchResult_ver_2_2 {

        INCONSISTENT(-1), NO_RESULT(0), T1_WON(1), T2_WON(2), DRAW(3);

        public class Keys {

                public static final int KEY_INCONSISTENT = -1, KEY_NO_RESULT = 0, KEY_T1_WON = 1, KEY_T2_WON = 2, KEY_DRAW = 3;

        }

        public final int key;

        MatchResult_ver_2_2(int key){
                this.key = key;
        }

        /**
         * Valid keys run from -1 to 3. Any other number returns null.
         */
        public static final MatchResult_ver_2_2 fromKey(int key){
                switch (key){
                        case Keys.KEY_INCONSISTENT: return MatchResult_ver_2_2.INCONSISTENT;
                        case Keys.KEY_NO_RESULT: return MatchResult_ver_2_2.NO_RESULT;
                        case Keys.KEY_T1_WON: return MatchResult_ver_2_2.T1_WON;
                        case Keys.KEY_T2_WON: return MatchResult_ver_2_2.T2_WON;
                        case Keys.KEY_DRAW: return MatchResult_ver_2_2.DRAW;
                }
                return null;
        }

        public static MatchResult_ver_2_2 evaluate(MatchInfoTracking m, Team winner, boolean isDraw) {

                if (winner == null) {
                        return isDraw ? DRAW : NO_RESULT;
                }

                // Only t1 is compared, so any non-null winner other than m.t1 becomes T2_WON.
                return (winner.equals(m.t1)) ? T1_WON : T2_WON;
        }

        /**
         * The match is exact and case-sensitive, so every other string, such as "draw", gives
         * DRAW. A null value throws NullPointerException at the first equals call.
         */
        public static MatchResult_ver_2_2 matchResultFromWinner(String value){

                if(value.equals("Team1"))
                        return T1_WON;
                else if(value.equals("Team2"))
                        return T2_WON;

                return DRAW;

        }

        /**
         * NO_RESULT and INCONSISTENT also print "Draw", so passing this output back through
         * matchResultFromWinner turns them into DRAW.
         */
        public String toTeamOrder() {

                switch (this) {
                        case T1_WON:
                                return "Team1";
                        case T2_WON:
                                return "Team2";
                        case DRAW:
                        default:
                                return "Draw";
                }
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

        public static boolean isInPlay(MatchResult_ver_2_2 matchResult){
                return !(T1_WON.equals(matchResult) || T2_WON.equals(matchResult) || DRAW.equals(matchResult));
        }

        /**
         * The four other constants map by name, so only INCONSISTENT reaches the default branch.
         */
        public MatchResult upgrade(){
                switch(this){
                        case T1_WON: return MatchResult.T1_WON;
                        case T2_WON: return MatchResult.T2_WON;
                        case DRAW: return MatchResult.DRAW;
                        case NO_RESULT: return MatchResult.NO_RESULT;
                        default: return MatchResult.INCONSISTENT;
                }
        }

}
