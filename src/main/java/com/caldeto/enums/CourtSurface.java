/*
 * Lists court surfaces and maps an ordinal back to its constant, falling back to OTHER for any
 * ordinal outside 0 to 5.
 */
package com.caldeto.enums;

/**
 * CourtSurface
 *
 * List of known court surfaces
 *
 */
public enum CourtSurface {

    CLAY, HARD, CARPET, GRASS, BEACH, OTHER;


    public static CourtSurface getByOrdinal(int ordinal) {

        for(CourtSurface cs : CourtSurface.values()) {
            if(ordinal == cs.ordinal()) {
                return cs;
            }
        }

        return OTHER;
    }

}
