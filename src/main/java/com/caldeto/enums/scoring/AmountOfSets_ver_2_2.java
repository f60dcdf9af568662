/*
 * Older set-count format, stored as a preference: each constant pairs an integer key, a display
 * label and a set count. fromKey turns a stored key back into a constant. upgrade and downgrade
 * translate to and from AmountOfSets through a one-to-one EnumBiMap. Unknown inputs yield null
 * rather than throwing, so callers must check the result.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum AmountOfSets_ver_2_2 implements PreferenceValue<AmountOfSets_ver_2_2> {
    
    UNDEFINED(0, "N/A", 5),
    
    BEST_OF_1(Keys.KEY_1, "Single set", 1),
    BEST_OF_3(Keys.KEY_3, "Best of 3 sets", 3),
    BEST_OF_5(Keys.KEY_5, "Best of 5 sets", 5),
    
    TOTAL_OF_2(Keys.KEY_2, "Total of 2 sets (draw possible)", 2),
    TOTAL_OF_3(Keys.KEY_30, "Total of 3 sets", 3),
    
    ;
    
    /**
     * Stored key values. TOTAL_OF_3 uses 30 so that its key stays apart from BEST_OF_3's 3, while
     * the other keys equal the set count.
     */
    public class Keys {
        public static final int KEY_UNDEFINED = 0;
        public static final int KEY_5 = 5;
        public static final int KEY_30 = 30;
        public static final int KEY_3 = 3;
        public static final int KEY_2 = 2;
        public static final int KEY_1 = 1;
    }
    
    public final int key;
    private final String value;
    public final int max;
    
    AmountOfSets_ver_2_2(int key, String value, int max) {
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
     * Maps a stored key to its constant; for example, 30 gives TOTAL_OF_3 and 3 gives BEST_OF_3,
     * while an unlisted value such as 4 returns null.
     */
    public static final AmountOfSets_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED:
                return AmountOfSets_ver_2_2.UNDEFINED;
            case Keys.KEY_1:
                return AmountOfSets_ver_2_2.BEST_OF_1;
            case Keys.KEY_3:
                return AmountOfSets_ver_2_2.BEST_OF_3;
            case Keys.KEY_5:
                return AmountOfSets_ver_2_2.BEST_OF_5;
            case Keys.KEY_2:
                return AmountOfSets_ver_2_2.TOTAL_OF_2;
            case Keys.KEY_30:
                return AmountOfSets_ver_2_2.TOTAL_OF_3;
            default:
                return null;
        }
    }
    
    /**
     * Reuses the key constants as set counts. 3 gives BEST_OF_3, so no input reaches TOTAL_OF_3,
     * and 0 gives UNDEFINED even though UNDEFINED holds max 5.
     */
    public static final AmountOfSets_ver_2_2 fromMaxSets(int max) { // similar to fromKey
        switch (max) {
            case Keys.KEY_UNDEFINED:
                return AmountOfSets_ver_2_2.UNDEFINED;
            case Keys.KEY_1:
                return AmountOfSets_ver_2_2.BEST_OF_1;
            case Keys.KEY_3:
                return AmountOfSets_ver_2_2.BEST_OF_3;
            case Keys.KEY_5:
                return AmountOfSets_ver_2_2.BEST_OF_5;
            case Keys.KEY_2:
                return AmountOfSets_ver_2_2.TOTAL_OF_2;
            default:
                return null;
        }
    }
    
    public static AmountOfSets_ver_2_2[] selectableValues() {
        return new AmountOfSets_ver_2_2[] {
                BEST_OF_1, BEST_OF_3, BEST_OF_5,
                TOTAL_OF_2, TOTAL_OF_3
        };
    }
    
    public AmountOfSets upgrade() {
        return upgradeMap.get(this);
    }
    
    public static AmountOfSets_ver_2_2 downgrade(AmountOfSets sets) {
        return upgradeMap.inverse().get(sets);
    }
    
    /**
     * Filled once by the static block below, which runs after all constants exist. Guava's put
     * rejects a value already bound to another key, so each AmountOfSets target appears once.
     */
    private static final EnumBiMap<AmountOfSets_ver_2_2, AmountOfSets> upgradeMap =
            EnumBiMap.create(AmountOfSets_ver_2_2.class, AmountOfSets.class);
    static {
        upgradeMap.put(UNDEFINED, AmountOfSets.UNDEFINED);
        upgradeMap.put(BEST_OF_1, AmountOfSets.BEST_OF_1);
        upgradeMap.put(BEST_OF_3, AmountOfSets.BEST_OF_3);
        upgradeMap.put(BEST_OF_5, AmountOfSets.BEST_OF_5);
        upgradeMap.put(TOTAL_OF_2, AmountOfSets.TOTAL_OF_2);
        upgradeMap.put(TOTAL_OF_3, AmountOfSets.TOTAL_OF_3);
    }
    
    @Override
    public AmountOfSets_ver_2_2 getEntity() {
        return this;
    }
}
