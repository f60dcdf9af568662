/*
 * Tie-break deuce options, each with an optional integer factor: REGULAR holds an absent value,
 * and the two sudden-death options hold -1 and 2.
 */
package com.caldeto.enums.scoring;

import com.google.common.base.Optional;

public enum TieBreakDeuceType {

    /**
     * UNDEFINED stores null rather than Optional.absent(), so suddenDeathFactor must be
     * null-checked before use.
     */
    UNDEFINED (null),
    REGULAR (Optional.<Integer>absent()),
    SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE (Optional.of(-1)),
    SUDDEN_DEATH_AT_FIRST_TO_PLUS_TWO(Optional.of(2));

    public final Optional<Integer> suddenDeathFactor;

    TieBreakDeuceType(Optional<Integer> suddenDeathFactor) {
        this.suddenDeathFactor = suddenDeathFactor;
    }

    public static TieBreakDeuceType[] selectableValues() {
        return new TieBreakDeuceType[] {REGULAR,
                SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE,
                SUDDEN_DEATH_AT_FIRST_TO_PLUS_TWO};
    }
}
