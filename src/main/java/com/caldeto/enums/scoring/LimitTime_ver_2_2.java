/*
 * Legacy time-limit choices for preferences, each with a stored key, a display label and a
 * duration in seconds. fromKey decodes the stored key and fromTimeLimit decodes a count of
 * minutes. upgrade and downgrade translate one-to-one to LimitTime through a bidirectional map
 * filled when the class loads, and LimitTime.MAX_90_MINUTES has no legacy counterpart.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum LimitTime_ver_2_2 implements PreferenceValue<LimitTime_ver_2_2> {

    UNDEFINED (Keys.KEY_UNDEFINED, "N/A", 5),
    MAX_1_SEC (Keys.KEY_1_SEC, "1 second (only for tests)", 1),
    MAX_10_MINUTES (Keys.KEY_10_MIN, "10 minutes", 600),
    MAX_15_MINUTES (Keys.KEY_15_MIN, "15 minutes", 900),
    MAX_30_MINUTES (Keys.KEY_30_MIN, "30 minutes", 1800),
    MAX_45_MINUTES (Keys.KEY_45_MIN, "45 minutes", 2700),
    MAX_60_MINUTES (Keys.KEY_60_MIN, "60 minutes", 3600);

    /**
     * Each put must use a distinct LimitTime target, because Guava's BiMap put rejects a value
     * that is already present, which would abort class initialization.
     */
    private final static EnumBiMap upgradeMap = EnumBiMap.create(LimitTime_ver_2_2.class, LimitTime.class);

    static {
        upgradeMap.put(UNDEFINED, LimitTime.UNDEFINED);
        upgradeMap.put(MAX_1_SEC, LimitTime.MAX_1_SEC);
        upgradeMap.put(MAX_10_MINUTES, LimitTime.MAX_10_MINUTES);
        upgradeMap.put(MAX_15_MINUTES, LimitTime.MAX_15_MINUTES);
        upgradeMap.put(MAX_30_MINUTES, LimitTime.MAX_30_MINUTES);
        upgradeMap.put(MAX_45_MINUTES, LimitTime.MAX_45_MINUTES);
        upgradeMap.put(MAX_60_MINUTES, LimitTime.MAX_60_MINUTES);
    }

    /**
     * For every constant except UNDEFINED the key equals the duration in seconds, e.g.
     * MAX_15_MINUTES has key 900 and duration 900; UNDEFINED has key 0 and duration 5.
     */
    public final int key, duration;
    private final String value;

    LimitTime_ver_2_2(int key, String value, int duration) {
        this.key = key;
        this.value = value;
        this.duration = duration;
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
     * Matches on second-based keys, so fromKey(1800) returns MAX_30_MINUTES while fromKey(30)
     * returns null.
     */
    public static final LimitTime_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_UNDEFINED: return UNDEFINED;
            case Keys.KEY_1_SEC: return MAX_1_SEC;
            case Keys.KEY_10_MIN: return MAX_10_MINUTES;
            case Keys.KEY_15_MIN: return MAX_15_MINUTES;
            case Keys.KEY_30_MIN: return MAX_30_MINUTES;
            case Keys.KEY_45_MIN: return MAX_45_MINUTES;
            case Keys.KEY_60_MIN: return MAX_60_MINUTES;
            default: return null;
        }

    }

    /**
     * Matches on minutes instead of keys: fromTimeLimit(30) returns MAX_30_MINUTES and
     * fromTimeLimit(1800) returns null.
     */
    public static final LimitTime_ver_2_2 fromTimeLimit(int timeLimit) {
        switch (timeLimit) {
            case 0: return UNDEFINED;
            case 1: return MAX_1_SEC;
            case 10: return MAX_10_MINUTES;
            case 15: return MAX_15_MINUTES;
            case 30: return MAX_30_MINUTES;
            case 45: return MAX_45_MINUTES;
            case 60: return MAX_60_MINUTES;
            default: return null;
        }

    }
    /**
     * Leaves out MAX_1_SEC, which is reachable only through fromKey(1) or fromTimeLimit(1).
     */
    public static LimitTime_ver_2_2[] selectableValues() {
        return new LimitTime_ver_2_2[] {MAX_10_MINUTES, MAX_15_MINUTES, MAX_30_MINUTES, MAX_45_MINUTES, MAX_60_MINUTES};
    }

    public LimitTime upgrade() {
        return (LimitTime) upgradeMap.get(this);
    }

    /**
     * Returns null for LimitTime.MAX_90_MINUTES, since no legacy constant maps to it.
     */
    public static LimitTime_ver_2_2 downgrade(LimitTime time) {
        return (LimitTime_ver_2_2) upgradeMap.inverse().get(time);
    }

    @Override
    public LimitTime_ver_2_2 getEntity() {
        return this;
    }

    public class Keys {
        public final static int KEY_UNDEFINED = 0;
        public final static int KEY_1_SEC = 1;
        public final static int KEY_10_MIN = 600;
        public final static int KEY_15_MIN = 900;
        public final static int KEY_30_MIN = 1800;
        public final static int KEY_45_MIN = 2700;
        public final static int KEY_60_MIN = 3600;
    }
}
