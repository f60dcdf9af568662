/*
 * Older match status with stored keys 1, 2 and 5. fromKey turns a stored key back into a constant
 * and returns null for any other number, such as 3 or 4.
 */
package com.caldeto.enums;

/***
 *
 * MatchStatus
 *
 * Represents match status
 *
 */
@Deprecated
public enum MatchStatus_ver_2_2 {

    NEW(1), PLAY(2), FINISHED(5);

    public class Keys {
        public static final int
                KEY_NEW = 1,
                KEY_PLAY = 2,
                KEY_FINISHED = 5;
    }

    public final int key;

    MatchStatus_ver_2_2(int key){
        this.key = key;
    }

    public static final MatchStatus_ver_2_2 fromKey(int key){
        switch (key){
            case Keys.KEY_NEW: return MatchStatus_ver_2_2.NEW;
            case Keys.KEY_PLAY: return MatchStatus_ver_2_2.PLAY;
            case Keys.KEY_FINISHED: return MatchStatus_ver_2_2.FINISHED;
        }
        return null;
    }

}
