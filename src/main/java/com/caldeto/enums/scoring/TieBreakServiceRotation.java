/*
 * Tie-break serving patterns, described by startingServices and stepAfterChange; the one-argument
 * constructor uses the same number for both.
 */
package com.caldeto.enums.scoring;

public enum TieBreakServiceRotation {

    UNDEFINED (0),
    ODD (1, 2),
    ALTERNATING (1),
    EVEN (2),
    EVEN_4 (4);

    public final int startingServices;
    public final int stepAfterChange;
    @Deprecated
    public final Boolean regular;

    TieBreakServiceRotation(int startingServices, int stepAfterChange) {
        this.startingServices = startingServices;
        this.stepAfterChange = stepAfterChange;
        // True only for ODD (1, 2); ALTERNATING becomes (1, 1), EVEN (2, 2), EVEN_4 (4, 4) and
        // UNDEFINED (0, 0), and all of these are false.
        regular = (startingServices == 1 && stepAfterChange == 2);
    }

    TieBreakServiceRotation(int services) {
        this(services, services);
    }

    public static TieBreakServiceRotation[] selectableValuesTennis() {
        return new TieBreakServiceRotation[] {ODD, EVEN, ALTERNATING};
    }

    /**
     * Only this list offers EVEN_4, and it puts it first.
     */
    public static TieBreakServiceRotation[] selectableValuesAmericano() {
        return new TieBreakServiceRotation[] {EVEN_4, EVEN, ODD, ALTERNATING};
    }
}
