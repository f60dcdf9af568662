/*
 * Tie-break lengths given as a minimum number of points to win, from 5 to 12; UNDEFINED holds 0.
 */
package com.caldeto.enums.scoring;

public enum TieBreakPoints {

    UNDEFINED (0),
    TIEBREAK_5 (5),
    TIEBREAK_7 (7),
    TIEBREAK_10 (10),
    TIEBREAK_11 (11),
    TIEBREAK_12 (12);

    public final int minPointsToWin;

    TieBreakPoints(int minPointsToWin) {
        this.minPointsToWin = minPointsToWin;
    }

    /**
     * True for every constant except UNDEFINED.
     */
    public boolean isTieBreak() {
        return TIEBREAK_5.equals(this) ||
                TIEBREAK_7.equals(this) ||
                TIEBREAK_10.equals(this) ||
                TIEBREAK_11.equals(this) ||
                TIEBREAK_12.equals(this);
    }

    /**
     * Fresh array on each call, ordered by point count and without UNDEFINED.
     */
    public static TieBreakPoints[] selectableValues() {
        return new TieBreakPoints[] {TIEBREAK_5, TIEBREAK_7, TIEBREAK_10, TIEBREAK_11, TIEBREAK_12};
    }
}
