/*
 * Older final-set rule format, stored as a preference: each constant holds a stored key, a display
 * label, an optional regular tie-break setting and optional match tie-break points.
 * setFirstToGames builds NO_TIEBREAK's label while that constant is being created, and any later
 * call to it rewrites that label. fromKey decodes stored keys, and upgrade and downgrade translate
 * to and from LastSet through an EnumBiMap.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum LastSet_ver_2_2 implements PreferenceValue<LastSet_ver_2_2> {
    UNDEFINED(Keys.KEY_UNDEFINED, "N/A", null, null),
    
    SAME_AS_REGULAR_SET(Keys.KEY_SAME_AS_REGULAR_SET, "Same rules as in first sets", null, null),
    /**
     * The label comes from setFirstToGames for a target of 6, giving the text No tie-break at 6:6,
     * win by two games.
     */
    NO_TIEBREAK(Keys.KEY_NO_TB, setFirstToGames(FirstToGames.FIRST_TO_6),
            TieBreakRegularSet_ver_2_2.NO_TB, null),
    
    MATCH_TIEBREAK_7(Keys.KEY_MATCH_TIEBREAK_7, "7-point super tie-break", null, TieBreakPoints_ver_2_2.TIEBREAK_7),
    MATCH_TIEBREAK_10(Keys.KEY_MATCH_TIEBREAK_10, "10-point super tie-break", null, TieBreakPoints_ver_2_2.TIEBREAK_10),
    ;
    
    public class Keys {
        public static final int KEY_UNDEFINED = 0;
        public static final int KEY_NO_TB = 1;
        public static final int KEY_SAME_AS_REGULAR_SET = 2;
        public static final int KEY_MATCH_TIEBREAK_10 = 3;
        public static final int KEY_MATCH_TIEBREAK_7 = 4;
    }
    
    public final int key;
    /**
     * Not final, so that setFirstToGames can replace NO_TIEBREAK's label after construction; every
     * holder of the constant sees the change.
     */
    private String value;
    public final TieBreakRegularSet_ver_2_2 tbRegular;
    public final TieBreakPoints_ver_2_2 matchTBPoints;
    public final boolean matchTiebreak;
    
    LastSet_ver_2_2(int key, String value, TieBreakRegularSet_ver_2_2 tbRegular, TieBreakPoints_ver_2_2 matchTBPoints) {
        this.key = key;
        this.value = value;
        this.tbRegular = tbRegular;
        this.matchTBPoints = matchTBPoints;
        // Unlike LastSet, the flag depends only on whether points are given, so MATCH_TIEBREAK_7
        // and MATCH_TIEBREAK_10 are the only true cases.
        this.matchTiebreak = matchTBPoints != null;
    }
    
    // NO_TIEBREAK is still null while its own constructor arguments are evaluated
    public static String setFirstToGames(FirstToGames games) {
        int firstTo = games.firstTo;
        // For FIRST_TO_8, X:X becomes 8:8, so the text reads No tie-break at 8:8, win by two
        // games.
        String temp = "No tie-break at " + "X:X".replaceAll("X", firstTo+"") + ", win by two games";
        if (LastSet_ver_2_2.NO_TIEBREAK != null) {
            LastSet_ver_2_2.NO_TIEBREAK.value = temp;
        }
        return temp;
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
     * Only keys 0 to 4 are decoded; anything else returns null.
     */
    public static final LastSet_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED:
                return LastSet_ver_2_2.UNDEFINED;
            case Keys.KEY_SAME_AS_REGULAR_SET:
                return LastSet_ver_2_2.SAME_AS_REGULAR_SET;
            case Keys.KEY_NO_TB:
                return LastSet_ver_2_2.NO_TIEBREAK;
            case Keys.KEY_MATCH_TIEBREAK_10:
                return LastSet_ver_2_2.MATCH_TIEBREAK_10;
            case Keys.KEY_MATCH_TIEBREAK_7:
                return LastSet_ver_2_2.MATCH_TIEBREAK_7;
            default:
                return null;
        }
    }
    
    public static LastSet_ver_2_2[] selectableValues() {
        return new LastSet_ver_2_2[] {
                SAME_AS_REGULAR_SET, NO_TIEBREAK, MATCH_TIEBREAK_7, MATCH_TIEBREAK_10
        };
    }

    public LastSet upgrade() {
        return upgradeMap.get(this);
    }

    public static LastSet_ver_2_2 downgrade(LastSet set) {
        return upgradeMap.inverse().get(set);
    }

    /**
     * All five constants are mapped, so upgrade does not return null. LastSet's
     * TIEBREAK_TO_10_ON_TIE and MATCH_TIEBREAK_5 have no counterpart here, so downgrade returns
     * null for them.
     */
    private static final EnumBiMap<LastSet_ver_2_2, LastSet> upgradeMap =
            EnumBiMap.create(LastSet_ver_2_2.class, LastSet.class);
    static {
        upgradeMap.put(UNDEFINED, LastSet.UNDEFINED);
        upgradeMap.put(SAME_AS_REGULAR_SET, LastSet.SAME_AS_REGULAR_SET);
        upgradeMap.put(NO_TIEBREAK, LastSet.NO_TIEBREAK);
        upgradeMap.put(MATCH_TIEBREAK_7, LastSet.MATCH_TIEBREAK_7);
        upgradeMap.put(MATCH_TIEBREAK_10, LastSet.MATCH_TIEBREAK_10);
    }

    @Override
    public LastSet_ver_2_2 getEntity() {
        return this;
    }
}
