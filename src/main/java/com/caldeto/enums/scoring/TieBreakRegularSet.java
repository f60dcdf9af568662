/*
 * Set tie-break modes; isTieBreak is true only for TB_AT_FIRST_TO and TB_AT_FIRST_TO_MINUS_ONE,
 * and selectableValues leaves out UNDEFINED.
 */
package com.caldeto.enums.scoring;

public enum TieBreakRegularSet {

    UNDEFINED,
    NO_TB,
    TB_AT_FIRST_TO,
    TB_AT_FIRST_TO_MINUS_ONE,
    NO_TB_PLAY_GAME;

    public static TieBreakRegularSet[] selectableValues() {
        return new TieBreakRegularSet[] {NO_TB, TB_AT_FIRST_TO, TB_AT_FIRST_TO_MINUS_ONE, NO_TB_PLAY_GAME};
    }

    public boolean isTieBreak() {
        return TB_AT_FIRST_TO.equals(this) || TB_AT_FIRST_TO_MINUS_ONE.equals(this);
    }
}
