/*
 * Kinds of match scoring; selectableValues returns a fresh array of every constant except
 * UNDEFINED.
 */
package com.caldeto.enums.scoring;

public enum MatchType {

    REGULAR,
    TIE_BREAKS,
    LIMITED_POINTS,
    LIMITED_TIME,
    LIMITED_GAMES,
    UNDEFINED;

    public static MatchType[] selectableValues() {
        return new MatchType[] {REGULAR, TIE_BREAKS, LIMITED_POINTS, LIMITED_TIME, LIMITED_GAMES};
    }

}
