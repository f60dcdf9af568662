/*
 * Input operations for basic scoring: add a point for either team, or undo the last point.
 */
package com.caldeto.services.remote;

public interface BasicScoreInput {

    void scorePointForTeam1();

    void scorePointForTeam2();

    void undoLastPointInBasicMode();

}
