/*
 * Older tie-break setting exposed as a PreferenceValue, pairing a stored key and a label with a
 * minimum point count. fromKey decodes stored keys, and there is no upgrade or downgrade
 * conversion.
 */
package com.caldeto.enums.scoring;

import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum TieBreakConfig_ver_1_2 implements PreferenceValue<TieBreakConfig_ver_1_2> {

    UNDEFINED (Keys.KEY_UNDEFINED, "N/A", 0),
    NO_TIEBREAK (Keys.KEY_NO_TB, "No tie-break at 6:6", 4),
    REGULAR_TIEBREAK (Keys.KEY_REGULAR_TB, "Regular tie-break at 6:6", 7),
    MATCH_TIEBREAK (Keys.KEY_MATCH_TIEBREAK, "10-point match tie-break", 10);

    public final int key, minPointsToWin;
    private final String value;

    TieBreakConfig_ver_1_2(int key, String value, int minPointsToWin) {
        this.key = key;
        this.value = value;
        this.minPointsToWin = minPointsToWin;
    }


    @Override
    public int getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Returns null for any key other than 0 to 3.
     */
    public static final TieBreakConfig_ver_1_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED: return UNDEFINED;
            case Keys.KEY_NO_TB: return NO_TIEBREAK;
            case Keys.KEY_REGULAR_TB: return REGULAR_TIEBREAK;
            case Keys.KEY_MATCH_TIEBREAK: return MATCH_TIEBREAK;
            default: return null;
        }
    }

    /**
     * Both NO_TIEBREAK and UNDEFINED report false, even though NO_TIEBREAK has a nonzero
     * minPointsToWin.
     */
    public boolean isTieBreak() {
        return REGULAR_TIEBREAK.equals(this) || MATCH_TIEBREAK.equals(this);
    }

    /**
     * The declared element type is PreferenceValue but the array is created as
     * TieBreakConfig_ver_1_2[], so storing any other PreferenceValue implementation into it throws
     * ArrayStoreException.
     */
    public static PreferenceValue<TieBreakConfig_ver_1_2>[] selectableValues() {
        return new TieBreakConfig_ver_1_2[] {NO_TIEBREAK, REGULAR_TIEBREAK, MATCH_TIEBREAK};
    }

    @Override
    public TieBreakConfig_ver_1_2 getEntity() {
        return this;
    }

    public class Keys {
        public final static int KEY_UNDEFINED = 0;
        public final static int KEY_NO_TB = 1;
        public final static int KEY_REGULAR_TB = 2;
        public final static int KEY_MATCH_TIEBREAK = 3;
    }
}
