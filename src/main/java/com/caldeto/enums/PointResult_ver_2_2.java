/*
 * Older point outcome with stored codes and reverse lookup by code. Its helpers tell which side
 * decided the point and whether the point ended on a winning shot rather than an error.
 */
package com.caldeto.enums;

@Deprecated
public enum PointResult_ver_2_2 {

    SERVER_WINNER(1),
    SERVER_ERROR_FORCED(2),
    SERVER_ERROR_UNFORCED(3),
    /**
     * Codes do not follow declaration order: SERVER_WON_UNKNOWN is 7 and RETURNER_WINNER is 4, so
     * a constant's ordinal and code differ.
     */
    SERVER_WON_UNKNOWN(7),
    RETURNER_WINNER(4),
    RETURNER_ERROR_FORCED(5),
    RETURNER_ERROR_UNFORCED(6),
    RETURNER_WON_UNKNOWN(8);

    public class Keys{
        public static final int
            SERVER_WINNER = 1,
            SERVER_ERROR_FORCED = 2,
            SERVER_ERROR_UNFORCED = 3,
            SERVER_WON_UNKNOWN = 7,
            RETURNER_WINNER = 4,
            RETURNER_ERROR_FORCED = 5,
            RETURNER_ERROR_UNFORCED = 6,
            RETURNER_WON_UNKNOWN = 8;
    }

    public final int code;

    PointResult_ver_2_2(int code){
        this.code = code;
    }

    public static final PointResult_ver_2_2 fromKey(int code){
        switch (code){
            case Keys.SERVER_WINNER: return PointResult_ver_2_2.SERVER_WINNER;
            case Keys.SERVER_ERROR_FORCED: return PointResult_ver_2_2.SERVER_ERROR_FORCED;
            case Keys.SERVER_ERROR_UNFORCED: return PointResult_ver_2_2.SERVER_ERROR_UNFORCED;
            case Keys.SERVER_WON_UNKNOWN: return PointResult_ver_2_2.SERVER_WON_UNKNOWN;
            case Keys.RETURNER_WINNER: return PointResult_ver_2_2.RETURNER_WINNER;
            case Keys.RETURNER_ERROR_FORCED: return PointResult_ver_2_2.RETURNER_ERROR_FORCED;
            case Keys.RETURNER_ERROR_UNFORCED: return PointResult_ver_2_2.RETURNER_ERROR_UNFORCED;
            case Keys.RETURNER_WON_UNKNOWN: return PointResult_ver_2_2.RETURNER_WON_UNKNOWN;
        }
        return null;
    }

    /**
     * True when a SERVER_* value meets a left server, or a RETURNER_* value meets a right server.
     * For example, RETURNER_WINNER with isCurrentServerLeft true gives false == true, which is
     * false.
     */
    public boolean isLeftDecided(boolean isCurrentServerLeft, boolean justChecking){
        return (SERVER_ERROR_FORCED.equals(this) || SERVER_ERROR_UNFORCED.equals(this) || SERVER_WINNER.equals(this) || SERVER_WON_UNKNOWN.equals(this)) == isCurrentServerLeft;
    }

    /**
     * True for the four winner and won-unknown values, false for all four forced and unforced
     * error values.
     */
    public boolean positive(){
        return SERVER_WINNER.equals(this) || SERVER_WON_UNKNOWN.equals(this) || RETURNER_WINNER.equals(this) || RETURNER_WON_UNKNOWN.equals(this);
    }
}
