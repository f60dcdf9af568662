package com.caldeto.enums;

/**
 *
 * PointResult
 *
 * Represents the result of a point in a tennis match.
 * The SERVER_* and RETURNER_* values tell which side
 * ended the point and how it ended
 *
 */
public enum PointResult {

    /*
     * Values do not represent the winner, but the result of each point.
     * Therefore the state represented by every value needs to be approached
     * on relative way.
     */
    SERVER_WINNER, SERVER_ERROR, SERVER_WON_UNKNOWN, RETURNER_WINNER, RETURNER_ERROR, RETURNER_WON_UNKNOWN;


    /**
     * True when Team 1 ended the point: a server value exactly when Team 1 served. Example:
     * RETURNER_ERROR with Team 1 serving gives false.
     */
    public boolean isT1Decided(boolean serverIsTeam1){
        return (SERVER_ERROR.equals(this) || SERVER_WINNER.equals(this) || SERVER_WON_UNKNOWN.equals(this)) == serverIsTeam1;
    }

    /**
     * True for winners and unknown wins by either side; both error values are false.
     */
    public boolean positive(){
        return SERVER_WINNER.equals(this) || SERVER_WON_UNKNOWN.equals(this) || RETURNER_WINNER.equals(this) || RETURNER_WON_UNKNOWN.equals(this);
    }

    /**
     * The server wins on its own winner or unknown win, or on a returner error; a server error
     * loses.
     */
    public boolean serverWon(){
        return SERVER_WINNER.equals(this) || SERVER_WON_UNKNOWN.equals(this) || RETURNER_ERROR.equals(this);
    }

    /**
     * Swaps server and returner while keeping the kind; applying it twice gives back the original
     * value.
     */
    public PointResult complement(){

        if(this == PointResult.SERVER_WINNER)
            return PointResult.RETURNER_WINNER;
        else if(this == PointResult.SERVER_WON_UNKNOWN)
            return PointResult.RETURNER_WON_UNKNOWN;
        else if( this == PointResult.SERVER_ERROR)
            return PointResult.RETURNER_ERROR;

        if(this == PointResult.RETURNER_WINNER)
            return PointResult.SERVER_WINNER;
        else if(this == PointResult.RETURNER_WON_UNKNOWN)
            return PointResult.SERVER_WON_UNKNOWN;
        else
            return PointResult.SERVER_ERROR;

    }

    public boolean isError(){
        return (this == PointResult.SERVER_ERROR || this == PointResult.RETURNER_ERROR);
    }
}
