/*
 * Number of service faults tolerated, held in max: REGULAR allows 1 and NO_FAULT allows 0; both
 * are selectable.
 */
package com.caldeto.enums.scoring;

public enum ServiceFaultsAllowed {

    REGULAR (1),
    NO_FAULT (0);

    public final int max;

    ServiceFaultsAllowed(int max) {
        this.max = max;
    }

    public static ServiceFaultsAllowed[] selectableValues() {
        return new ServiceFaultsAllowed[] {REGULAR, NO_FAULT};
    }
}
