/*
 * Older player class with stored codes 1 to 3. It offers a printable name, lookup from a stored
 * code and a one-to-one upgrade onto PlayerLeague.
 */
package com.caldeto.enums;

@Deprecated
public enum PlayerClass_ver_2_2 {

    ATP(1), WTA(2), OTHER(3);

    public class Keys{
        public static final int
                KEY_ATP = 1,
                KEY_WTA = 2,
                KEY_OTHER = 3;
    }

    public final int code;

    PlayerClass_ver_2_2(int code){
        this.code = code;
    }

    /**
     * OTHER has no printable name and returns an empty string.
     */
    public final String printableName(){
        switch (this){
            case ATP:
                return "ATP";
            case WTA:
                return "WTA";
        }
        return "";
    }

    /**
     * Codes other than 1, 2 or 3 return null.
     */
    public static final PlayerClass_ver_2_2 fromKey(int code){
        switch (code){
            case Keys.KEY_ATP: return PlayerClass_ver_2_2.ATP;
            case Keys.KEY_WTA: return PlayerClass_ver_2_2.WTA;
            case Keys.KEY_OTHER: return PlayerClass_ver_2_2.OTHER;
        }
        return null;
    }

    public PlayerLeague upgrade(){
        switch (this){
            case ATP:
                return PlayerLeague.ATP;
            case WTA:
                return PlayerLeague.WTA;
            case OTHER:
                return PlayerLeague.OTHER;

        }
        return null;
    }
}
