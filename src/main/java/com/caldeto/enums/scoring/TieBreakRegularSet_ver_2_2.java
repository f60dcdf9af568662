/*
 * Legacy set tie-break modes for preferences, each with a stored key and a label that may contain
 * placeholder markers. setValue can change a label, and since each constant is one shared
 * instance, that call changes the text every user sees. fromKey decodes stored keys, and upgrade
 * and downgrade convert one-to-one to TieBreakRegularSet through a map filled when the class
 * loads.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum TieBreakRegularSet_ver_2_2 implements PreferenceValue<TieBreakRegularSet_ver_2_2> {

    UNDEFINED (Keys.KEY_UNDEFINED, "N/A"),
    NO_TB (Keys.KEY_NO_TB, "No tie-break, win by two games"),
    /**
     * TB_AT_FIRST_TO and TB_AT_FIRST_TO_MINUS_ONE start with identical labels equal to
     * CONSTANTS.TEMPLATE_TB, so their text differs only after setValue replaces one of them.
     */
    TB_AT_FIRST_TO (Keys.KEY_TB_AT_FIRST_TO, "Tie-break at " + CONSTANTS.PLACEHOLDER + "-" + CONSTANTS.PLACEHOLDER + " in set"),
    TB_AT_FIRST_TO_MINUS_ONE (Keys.KEY_TB_AT_FIRST_TO_MINUS_ONE, "Tie-break at " + CONSTANTS.PLACEHOLDER + "-" + CONSTANTS.PLACEHOLDER + " in set"),
    /**
     * Starts with the same text as CONSTANTS.TEMPLATE_NO_TB.
     */
    NO_TB_PLAY_GAME (Keys.KEY_NO_TB_PLAY_GAME, "No tie-break at " + CONSTANTS.PLACEHOLDER + "-" + CONSTANTS.PLACEHOLDER + ", win by one game");

    /**
     * All five constants are mapped, so upgrade never returns null and downgrade returns a
     * constant for any TieBreakRegularSet value.
     */
    private final static EnumBiMap upgradeMap = EnumBiMap.create(TieBreakRegularSet_ver_2_2.class, TieBreakRegularSet.class);

    static {
        upgradeMap.put(UNDEFINED, TieBreakRegularSet.UNDEFINED);
        upgradeMap.put(NO_TB, TieBreakRegularSet.NO_TB);
        upgradeMap.put(NO_TB_PLAY_GAME, TieBreakRegularSet.NO_TB_PLAY_GAME);
        upgradeMap.put(TB_AT_FIRST_TO, TieBreakRegularSet.TB_AT_FIRST_TO);
        upgradeMap.put(TB_AT_FIRST_TO_MINUS_ONE, TieBreakRegularSet.TB_AT_FIRST_TO_MINUS_ONE);
    }

    public final int key;
    /**
     * Unlike key, this is not final, so setValue can replace it; that makes it process-wide state
     * with no synchronization.
     */
    private String value;

    TieBreakRegularSet_ver_2_2(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns null for keys outside 0 to 4.
     */
    public static final TieBreakRegularSet_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED: return UNDEFINED;
            case Keys.KEY_NO_TB: return NO_TB;
            case Keys.KEY_TB_AT_FIRST_TO: return TB_AT_FIRST_TO;
            case Keys.KEY_TB_AT_FIRST_TO_MINUS_ONE: return TB_AT_FIRST_TO_MINUS_ONE;
            case Keys.KEY_NO_TB_PLAY_GAME: return NO_TB_PLAY_GAME;
            default: return null;
        }

    }

    public static TieBreakRegularSet_ver_2_2[] selectableValues() {
        return new TieBreakRegularSet_ver_2_2[] {NO_TB, TB_AT_FIRST_TO, TB_AT_FIRST_TO_MINUS_ONE, NO_TB_PLAY_GAME};
    }

    public boolean isTieBreak() {
        return TB_AT_FIRST_TO.equals(this) || TB_AT_FIRST_TO_MINUS_ONE.equals(this);
    }
    public TieBreakRegularSet upgrade() {
        return (TieBreakRegularSet) upgradeMap.get(this);
    }

    public static TieBreakRegularSet_ver_2_2 downgrade(TieBreakRegularSet set) {
        return (TieBreakRegularSet_ver_2_2) upgradeMap.inverse().get(set);
    }

    @Override
    public TieBreakRegularSet_ver_2_2 getEntity() {
        return this;
    }

    public class Keys {
        public final static int KEY_UNDEFINED = 0;
        public final static int KEY_NO_TB = 1;
        public final static int KEY_TB_AT_FIRST_TO = 2;
        public final static int KEY_TB_AT_FIRST_TO_MINUS_ONE = 3;
        public final static int KEY_NO_TB_PLAY_GAME = 4;
    }

    /**
     * PLACEHOLDER appears twice in each template, and the two templates equal the initial labels
     * of the tie-break and NO_TB_PLAY_GAME constants.
     */
    public class CONSTANTS {
        public final static String PLACEHOLDER = "XXX";
        public final static String TEMPLATE_NO_TB = "No tie-break at " + PLACEHOLDER + "-" + PLACEHOLDER + ", win by one game";
        public final static String TEMPLATE_TB = "Tie-break at " + PLACEHOLDER + "-" + PLACEHOLDER + " in set";
    }
}
