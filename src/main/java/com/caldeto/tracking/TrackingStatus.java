package com.caldeto.tracking;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * States of tracking machine
 *
 * <ul>
 * <li>{@code NEW} --> initial state, new match</li>
 * <li>{@code PT_0_REST} --> point finished</li>
 * <li>{@code PT_1_SERVICE} --> service in play</li>
 * <li>{@code PT_2_IN_PLAY} --> point in play</li>
 * <li>{@code PAUSED} --> match paused</li>
 * <li>{@code FINISHED} --> match finished</li>
 * </ul>
 *
 *
 */
public enum TrackingStatus {

    NEW,
    PT_0_REST,
    PT_1_SERVICE,
    PT_2_IN_PLAY,
    PAUSED,
    FINISHED;

    /**
     * NEW counts as in play; PAUSED and FINISHED do not. The set is built once, after all
     * constants exist.
     */
    private final static Set<TrackingStatus> IN_PLAY_STATUSES = new HashSet<TrackingStatus>(
                                                                                Arrays.asList(NEW, PT_0_REST, PT_1_SERVICE, PT_2_IN_PLAY));
    public boolean isInPlay() {
        return IN_PLAY_STATUSES.contains(this);
    }


    public boolean isInRest() {
        return PT_0_REST == this;
    }


    /**
     * NEW and PT_0_REST are in play but not inside a point.
     */
    public boolean isInPoint() {
        return this == PT_1_SERVICE || this == PT_2_IN_PLAY;
    }

    public boolean isFinished() {
        return this == FINISHED;
    }

    public boolean isPaused() {
        return this == PAUSED;
    }
}
