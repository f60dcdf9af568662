package com.caldeto.score;

import java.io.Serializable;

/**
 * Tennis-specific structure. Score of any level (match, set, game, point-to-point) is actually
 * two-component vector. First component means performance of first player(team) another one means
 * performance of second player(team).
 */
@Deprecated
public abstract class AbstractScore_ver_1_1 implements Serializable {
    /**
     * serialVersionUID is fixed at 1. Changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /** Is the score complete and can't be changed. */
    public boolean complete;
    /** Score of the player/team N1. */
    public int scoreT1;
    /** Score of the player/team N2. */
    public int scoreT2;

}
