/*
 * Lists final-set rules. Each rule pairs an optional regular tie-break setting with optional match
 * tie-break points and derives the matchTiebreak flag from them.
 */
package com.caldeto.enums.scoring;

public enum LastSet {
    UNDEFINED(null, null),
    
    SAME_AS_REGULAR_SET(null, null),
    NO_TIEBREAK(TieBreakRegularSet.NO_TB, null),
    TIEBREAK_TO_10_ON_TIE(TieBreakRegularSet.TB_AT_FIRST_TO, TieBreakPoints.TIEBREAK_10),
    
    MATCH_TIEBREAK_5(null, TieBreakPoints.TIEBREAK_5),
    MATCH_TIEBREAK_7(null, TieBreakPoints.TIEBREAK_7),
    MATCH_TIEBREAK_10(null, TieBreakPoints.TIEBREAK_10),
    ;
    public final TieBreakRegularSet tbRegular;
    public final TieBreakPoints matchTBPoints;
    public final boolean matchTiebreak;
    
    LastSet(TieBreakRegularSet tbRegular, TieBreakPoints matchTBPoints) {
        this.tbRegular = tbRegular;
        this.matchTBPoints = matchTBPoints;
        // The flag is true only when points are given without TB_AT_FIRST_TO. MATCH_TIEBREAK_7 is
        // true, while TIEBREAK_TO_10_ON_TIE, which holds TIEBREAK_10 with TB_AT_FIRST_TO, is
        // false.
        this.matchTiebreak = tbRegular != TieBreakRegularSet.TB_AT_FIRST_TO
                                        && matchTBPoints != null;
    }
    
    public static LastSet[] selectableValues() {
        return new LastSet[]{
                SAME_AS_REGULAR_SET, NO_TIEBREAK, TIEBREAK_TO_10_ON_TIE,
                MATCH_TIEBREAK_5, MATCH_TIEBREAK_7, MATCH_TIEBREAK_10
        };
    }
}
