/*
 * Legacy maximum-games choices, exposed through PreferenceValue, each with a stored integer key, a
 * display label and a numeric max. fromKey or fromGamesLimit turn a stored key back into a
 * constant. Each constant converts one-to-one to a LimitGames constant through a bidirectional map
 * filled when the class loads, and downgrade goes the other way.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum LimitGames_ver_2_2 implements PreferenceValue<LimitGames_ver_2_2> {

    /**
     * UNDEFINED has key 0 but a max of 5, the same max as MAX_5; for every other constant the key
     * and max are equal.
     */
    UNDEFINED (Keys.KEY_UNDEFINED, "N/A", 5),
    MAX_5 (Keys.KEY_5, "5", 5),
    MAX_7 (Keys.KEY_7, "7", 7),
    MAX_9 (Keys.KEY_9, "9", 9),
    MAX_11 (Keys.KEY_11, "11", 11),
    MAX_13 (Keys.KEY_13, "13", 13);

    /**
     * Raw-typed Guava EnumBiMap, so lookups need casts. BiMap put rejects a value already bound to
     * another key, so mapping two legacy constants to one LimitGames constant would make class
     * initialization fail.
     */
    private final static EnumBiMap upgradeMap = EnumBiMap.create(LimitGames_ver_2_2.class, LimitGames.class);

    static {
        upgradeMap.put(UNDEFINED, LimitGames.UNDEFINED);
        upgradeMap.put(MAX_5, LimitGames.MAX_5);
        upgradeMap.put(MAX_7, LimitGames.MAX_7);
        upgradeMap.put(MAX_9, LimitGames.MAX_9);
        upgradeMap.put(MAX_11, LimitGames.MAX_11);
        upgradeMap.put(MAX_13, LimitGames.MAX_13);
    }

    public final int key, max;
    private final String value;

    LimitGames_ver_2_2(int key, String value, int max) {
        this.key = key;
        this.value = value;
        this.max = max;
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
     * Returns null, not UNDEFINED, for any key outside the six constants, e.g. fromKey(6).
     */
    public static final LimitGames_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED: return UNDEFINED;
            case Keys.KEY_5: return MAX_5;
            case Keys.KEY_7: return MAX_7;
            case Keys.KEY_9: return MAX_9;
            case Keys.KEY_11: return MAX_11;
            case Keys.KEY_13: return MAX_13;
            default: return null;
        }

    }

    /**
     * Uses the same key switch as fromKey, so fromGamesLimit(9) returns MAX_9 and unknown values
     * also give null.
     */
    public static final LimitGames_ver_2_2 fromGamesLimit(int gamesLimit) {
        switch (gamesLimit) {
            case Keys.KEY_UNDEFINED: return UNDEFINED;
            case Keys.KEY_5: return MAX_5;
            case Keys.KEY_7: return MAX_7;
            case Keys.KEY_9: return MAX_9;
            case Keys.KEY_11: return MAX_11;
            case Keys.KEY_13: return MAX_13;
            default: return null;
        }

    }


    /**
     * Builds a fresh array on each call without UNDEFINED, so callers may modify it freely.
     */
    public static LimitGames_ver_2_2[] selectableValues() {
        return new LimitGames_ver_2_2[] {MAX_5, MAX_7, MAX_9, MAX_11, MAX_13};
    }

    public LimitGames upgrade() {
        return (LimitGames) upgradeMap.get(this);
    }

    public static LimitGames_ver_2_2 downgrade(LimitGames games) {
        return (LimitGames_ver_2_2) upgradeMap.inverse().get(games);
    }

    @Override
    public LimitGames_ver_2_2 getEntity() {
        return this;
    }

    public class Keys {
        public final static int KEY_UNDEFINED = 0;
        public final static int KEY_5 = 5;
        public final static int KEY_7 = 7;
        public final static int KEY_9 = 9;
        public final static int KEY_11 = 11;
        public final static int KEY_13 = 13;
    }
}
