/*
 * Match time limits, each holding its duration in seconds (MAX_10_MINUTES is 600 = 10 × 60);
 * selectableValues returns a fresh array without UNDEFINED and MAX_1_SEC.
 */
package com.caldeto.enums.scoring;

public enum LimitTime {

    UNDEFINED (5),
    MAX_1_SEC (1),
    MAX_10_MINUTES (600),
    MAX_15_MINUTES (900),
    MAX_30_MINUTES (1800),
    MAX_45_MINUTES (2700),
    MAX_60_MINUTES (3600),
    MAX_90_MINUTES (5400);

    public final int duration;

    LimitTime(int duration) {
        this.duration = duration;
    }

    public static LimitTime[] selectableValues() {
        return new LimitTime[] {MAX_10_MINUTES, MAX_15_MINUTES, MAX_30_MINUTES, MAX_45_MINUTES, MAX_60_MINUTES, MAX_90_MINUTES};
    }
}
