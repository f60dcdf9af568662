/*
 * Legacy tie-break lengths for preferences, each with a stored key, a display label and
 * minPointsToWin. fromKey maps stored keys to constants, and upgrade and downgrade convert
 * one-to-one to TieBreakPoints through a bidirectional map filled when the class loads.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum TieBreakPoints_ver_2_2 implements PreferenceValue<TieBreakPoints_ver_2_2> {

    UNDEFINED (Keys.KEY_UNDEFINED, "N/A", 0),
    TIEBREAK_5 (Keys.KEY_TB_5, "First to 5 points", 5),
    TIEBREAK_7 (Keys.KEY_TB_7, "First to 7 points (regular)", 7),
    TIEBREAK_10 (Keys.KEY_TB_10, "First to 10 points", 10),
    TIEBREAK_11 (Keys.KEY_TB_11, "First to 11 points", 11),
    TIEBREAK_12 (Keys.KEY_TB_12, "First to 12 points", 12);

    /**
     * Guava's BiMap put rejects a target that is already bound, so each TieBreakPoints constant
     * may appear here only once or class loading fails.
     */
    private final static EnumBiMap upgradeMap = EnumBiMap.create(TieBreakPoints_ver_2_2.class, TieBreakPoints.class);

    static {
        upgradeMap.put(UNDEFINED, TieBreakPoints.UNDEFINED);
        upgradeMap.put(TIEBREAK_5, TieBreakPoints.TIEBREAK_5);
        upgradeMap.put(TIEBREAK_7, TieBreakPoints.TIEBREAK_7);
        upgradeMap.put(TIEBREAK_10, TieBreakPoints.TIEBREAK_10);
        upgradeMap.put(TIEBREAK_11, TieBreakPoints.TIEBREAK_11);
        upgradeMap.put(TIEBREAK_12, TieBreakPoints.TIEBREAK_12);
    }

    /**
     * The key is not the point count for every constant: TIEBREAK_7 is stored as 2 and TIEBREAK_10
     * as 3, while TIEBREAK_5 and TIEBREAK_11 use 5 and 11.
     */
    public final int key, minPointsToWin;
    private final String value;

    TieBreakPoints_ver_2_2(int key, String value, int minPointsToWin) {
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
     * Decodes by key, not by points: fromKey(2) returns TIEBREAK_7, fromKey(4) returns
     * TIEBREAK_12, and fromKey(7) returns null.
     */
    public static final TieBreakPoints_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED: return UNDEFINED;
            case Keys.KEY_TB_5: return TIEBREAK_5;
            case Keys.KEY_TB_7: return TIEBREAK_7;
            case Keys.KEY_TB_10: return TIEBREAK_10;
            case Keys.KEY_TB_11: return TIEBREAK_11;
            case Keys.KEY_TB_12: return TIEBREAK_12;
            default: return null;
        }

    }

    /**
     * False only for UNDEFINED.
     */
    public boolean isTieBreak() {
        return TIEBREAK_5.equals(this) ||
                TIEBREAK_7.equals(this) ||
                TIEBREAK_10.equals(this) ||
                TIEBREAK_11.equals(this) ||
                TIEBREAK_12.equals(this);
    }

    public static TieBreakPoints_ver_2_2[] selectableValues() {
        return new TieBreakPoints_ver_2_2[] {TIEBREAK_5, TIEBREAK_7, TIEBREAK_10, TIEBREAK_11, TIEBREAK_12};
    }

    public TieBreakPoints upgrade() {
        return (TieBreakPoints) upgradeMap.get(this);
    }

    /**
     * Every TieBreakPoints constant is mapped, so this returns a constant for any non-null
     * argument.
     */
    public static TieBreakPoints_ver_2_2 downgrade(TieBreakPoints points) {
        return (TieBreakPoints_ver_2_2) upgradeMap.inverse().get(points);
    }


    @Override
    public TieBreakPoints_ver_2_2 getEntity() {
        return this;
    }

    public class Keys {
        public final static int KEY_UNDEFINED = 0;
        public final static int KEY_TB_5 = 5;
        public final static int KEY_TB_7 = 2;
        public final static int KEY_TB_10 = 3;
        public final static int KEY_TB_11 = 11;
        public final static int KEY_TB_12 = 4;
    }
}
