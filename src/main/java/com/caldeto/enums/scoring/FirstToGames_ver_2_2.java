/*
 * Older games-per-set format, stored as a preference: each constant holds a stored key, a display
 * label and its target game count in firstTo. Only the targets 3, 4, 5, 6, 8, 10 and 11 exist
 * here, against 3 to 12 in FirstToGames. fromKey and fromFirstToGames decode integers into
 * constants and return null for unlisted values. upgrade and downgrade translate through a
 * one-to-one EnumBiMap.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum FirstToGames_ver_2_2 implements PreferenceValue<FirstToGames_ver_2_2> {
    
    /**
     * Stored under key 0 but carries firstTo 5, the only constant whose key and firstTo differ.
     */
    UNDEFINED(Keys.KEY_UNDEFINED, "N/A", 5),
    
    FIRST_TO_3(Keys.KEY_3, "First to 3 games", 3),
    FIRST_TO_4(Keys.KEY_4, "First to 4 games", 4),
    FIRST_TO_5(Keys.KEY_5, "First to 5 games", 5),
    FIRST_TO_6(Keys.KEY_6, "First to 6 games (regular)", 6),
    FIRST_TO_8(Keys.KEY_8, "First to 8 games", 8),
    FIRST_TO_10(Keys.KEY_10, "First to 10 games", 10),
    FIRST_TO_11(Keys.KEY_11, "First to 11 games", 11),
    ;
    
    /**
     * Apart from KEY_UNDEFINED, each key equals its target game count, which lets fromFirstToGames
     * reuse these same cases.
     */
    public class Keys {
        public static final int KEY_UNDEFINED = 0;
        public static final int KEY_3 = 3;
        public static final int KEY_4 = 4;
        public static final int KEY_5 = 5;
        public static final int KEY_6 = 6;
        public static final int KEY_8 = 8;
        public static final int KEY_10 = 10;
        public static final int KEY_11 = 11;
    }
    
    public final int key;
    private final String value;
    public final int firstTo;
    
    FirstToGames_ver_2_2(int key, String value, int firstTo) {
        this.key = key;
        this.value = value;
        this.firstTo = firstTo;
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
     * Decodes a stored key; 7, 9 and 12, like any other unlisted number, return null.
     */
    public static final FirstToGames_ver_2_2 fromKey(int key) {
        switch(key) {
            case Keys.KEY_UNDEFINED:
                return FirstToGames_ver_2_2.UNDEFINED;
            case Keys.KEY_3:
                return FirstToGames_ver_2_2.FIRST_TO_3;
            case Keys.KEY_4:
                return FirstToGames_ver_2_2.FIRST_TO_4;
            case Keys.KEY_5:
                return FirstToGames_ver_2_2.FIRST_TO_5;
            case Keys.KEY_6:
                return FirstToGames_ver_2_2.FIRST_TO_6;
            case Keys.KEY_8:
                return FirstToGames_ver_2_2.FIRST_TO_8;
            case Keys.KEY_10:
                return FirstToGames_ver_2_2.FIRST_TO_10;
            case Keys.KEY_11:
                return FirstToGames_ver_2_2.FIRST_TO_11;
            default:
                return null;
        }
    }
    
    /**
     * Because keys match counts, 8 gives FIRST_TO_8, and 5 gives FIRST_TO_5 rather than UNDEFINED,
     * which only 0 reaches.
     */
    public static final FirstToGames_ver_2_2 fromFirstToGames(int firstTo) { // similar to fromKey
        switch(firstTo) {
            case Keys.KEY_UNDEFINED:
                return FirstToGames_ver_2_2.UNDEFINED;
            case Keys.KEY_3:
                return FirstToGames_ver_2_2.FIRST_TO_3;
            case Keys.KEY_4:
                return FirstToGames_ver_2_2.FIRST_TO_4;
            case Keys.KEY_5:
                return FirstToGames_ver_2_2.FIRST_TO_5;
            case Keys.KEY_6:
                return FirstToGames_ver_2_2.FIRST_TO_6;
            case Keys.KEY_8:
                return FirstToGames_ver_2_2.FIRST_TO_8;
            case Keys.KEY_10:
                return FirstToGames_ver_2_2.FIRST_TO_10;
            case Keys.KEY_11:
                return FirstToGames_ver_2_2.FIRST_TO_11;
            default:
                return null;
        }
    }
    
    /**
     * Builds a new array on each call, in ascending order and without UNDEFINED.
     */
    public static FirstToGames_ver_2_2[] selectableValues() {
        return new FirstToGames_ver_2_2[] {
                FIRST_TO_3, FIRST_TO_4, FIRST_TO_5,
                FIRST_TO_6, FIRST_TO_8, FIRST_TO_10, FIRST_TO_11
        };
    }
    
    /**
     * Returns the FirstToGames constant of the same name; every constant here is mapped, so the
     * result is not null.
     */
    public FirstToGames upgrade() {
        return upgradeMap.get(this);
    }
    
    /**
     * FirstToGames values with no counterpart here, such as FIRST_TO_7, FIRST_TO_9 or FIRST_TO_12,
     * give null.
     */
    public static FirstToGames_ver_2_2 downgrade(FirstToGames games) {
        return upgradeMap.inverse().get(games);
    }
    
    /**
     * Populated by the static block that follows. Each put must bind a new FirstToGames value,
     * since EnumBiMap refuses a value already held by another key.
     */
    private static final EnumBiMap<FirstToGames_ver_2_2, FirstToGames> upgradeMap =
            EnumBiMap.create(FirstToGames_ver_2_2.class, FirstToGames.class);
    static {
        upgradeMap.put(UNDEFINED, FirstToGames.UNDEFINED);
        upgradeMap.put(FIRST_TO_3, FirstToGames.FIRST_TO_3);
        upgradeMap.put(FIRST_TO_4, FirstToGames.FIRST_TO_4);
        upgradeMap.put(FIRST_TO_5, FirstToGames.FIRST_TO_5);
        upgradeMap.put(FIRST_TO_6, FirstToGames.FIRST_TO_6);
        upgradeMap.put(FIRST_TO_8, FirstToGames.FIRST_TO_8);
        upgradeMap.put(FIRST_TO_10, FirstToGames.FIRST_TO_10);
        upgradeMap.put(FIRST_TO_11, FirstToGames.FIRST_TO_11);
    }
    
    @Override
    public FirstToGames_ver_2_2 getEntity() {
        return this;
    }
}
