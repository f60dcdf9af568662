/*
 * Serve outcomes, with fixed sets that decide which count as in and which are replayed.
 */
package com.caldeto.enums;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * ServiceResult
 *
 * Represents the Service result on a tennis match
 *
 */
public enum ServiceResult {

    UNKNOWN, IN_PLAY, LET, ACE, FAULT;

    /**
     * UNKNOWN counts as in. LET is neither in nor a fault and is only a replay.
     */
    private static final Set<ServiceResult> INS = new HashSet<>(Arrays.asList(ACE, IN_PLAY, UNKNOWN));
    private static final Set<ServiceResult> REPLAYS = new HashSet<>(Arrays.asList(LET));

    public boolean isIn(){
        return INS.contains(this);
    }

    public boolean isFault(){
        return FAULT == this;
    }

    public boolean isAce(){
        return ACE == this;
    }

    public boolean isReplay(){
        return REPLAYS.contains(this);
    }

    public boolean isLet(){
        return LET == this;
    }
}
