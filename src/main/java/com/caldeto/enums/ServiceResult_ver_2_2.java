/*
 * Older serve outcome carrying a stored code, with reverse lookup from a code and a check for
 * serves that were not returned.
 */
package com.caldeto.enums;

@Deprecated
public enum ServiceResult_ver_2_2 {

    /**
     * Codes skip declaration order: DF is 4, the unreturned values are 5 and 6, and UNKNOWN is 0.
     */
    ACE(1), _1ST(2), _2ND(3), _1ST_UNRETURNED(5), _2ND_UNRETURNED(6), DF(4), UNKNOWN(0);

    public class Keys{
        public static final int
            ACE = 1,
            _1ST = 2,
            _2ND = 3,
            DF = 4,
            _1ST_UNRETURNED = 5,
            _2ND_UNRETURNED = 6,
            UNKNOWN = 0;
    }

    public final int code;

    ServiceResult_ver_2_2(int code){
        this.code = code;
    }

    /**
     * Any code outside 0 to 6 returns null.
     */
    public static final ServiceResult_ver_2_2 fromKey(int code){
        switch(code){
            case ServiceResult_ver_2_2.Keys.ACE: return ServiceResult_ver_2_2.ACE;
            case ServiceResult_ver_2_2.Keys._1ST: return ServiceResult_ver_2_2._1ST;
            case ServiceResult_ver_2_2.Keys._2ND: return ServiceResult_ver_2_2._2ND;
            case ServiceResult_ver_2_2.Keys._1ST_UNRETURNED: return ServiceResult_ver_2_2._1ST_UNRETURNED;
            case ServiceResult_ver_2_2.Keys._2ND_UNRETURNED: return ServiceResult_ver_2_2._2ND_UNRETURNED;
            case ServiceResult_ver_2_2.Keys.DF: return ServiceResult_ver_2_2.DF;
            case ServiceResult_ver_2_2.Keys.UNKNOWN: return ServiceResult_ver_2_2.UNKNOWN;
            default: return null;
        }
    }

    /**
     * Only the two unreturned values count, so ACE gives false.
     */
    public boolean isUnreturnedService(){
        return _1ST_UNRETURNED.equals(this) || _2ND_UNRETURNED.equals(this);
    }

}
