/*
 * Older deuce-rule format, stored as a preference: each constant holds a stored integer key and a
 * display label. fromKey decodes the key and returns null for anything outside 1 to 5. upgrade and
 * downgrade convert to and from Deuce through an EnumBiMap.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum Deuce_ver_2_2 implements PreferenceValue<Deuce_ver_2_2> {
    
    REGULAR(Keys.KEY_REGULAR, "Regular deuce"),
    NO_AD(Keys.KEY_NO_AD, "No-ad: sudden death at 40:40"),
    SHORT_AD(Keys.KEY_SHORT_AD, "Short-ad: 2nd deuce decides"),
            _3RD_DECIDES(Keys.KEY_3RD_DECIDES, "3rd deuce decides"),
    UNDEFINED(Keys.KEY_UNDEFINED, "N/A"),
    ;
    
    /**
     * UNDEFINED takes 5, after the four real rules numbered 1 to 4, so key 0 has no constant.
     */
    public class Keys {
        public static final int KEY_UNDEFINED = 5;
        public static final int KEY_REGULAR = 1;
        public static final int KEY_NO_AD = 2;
        public static final int KEY_SHORT_AD = 3;
        public static final int KEY_3RD_DECIDES = 4;
    }
    public final int key;
    private final String value;
    
    Deuce_ver_2_2(int key, String value) {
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
    
    public static final Deuce_ver_2_2 fromKey(int key) {
        switch (key) {
            case Keys.KEY_REGULAR:
                return Deuce_ver_2_2.REGULAR;
            case Keys.KEY_NO_AD:
                return Deuce_ver_2_2.NO_AD;
            case Keys.KEY_SHORT_AD:
                return Deuce_ver_2_2.SHORT_AD;
            case Keys.KEY_3RD_DECIDES:
                return Deuce_ver_2_2._3RD_DECIDES;
            case Keys.KEY_UNDEFINED:
                return Deuce_ver_2_2.UNDEFINED;
            default:
                return null;
        }
    }
    
    /**
     * Omits UNDEFINED and builds a new array on each call.
     */
    public static Deuce_ver_2_2[] selectableValues() {
        return new Deuce_ver_2_2[] { REGULAR, NO_AD, SHORT_AD, _3RD_DECIDES };
    }

    public Deuce upgrade() {
        return upgradeMap.get(this);
    }

    public static Deuce_ver_2_2 downgrade(Deuce deuce) {
        return upgradeMap.inverse().get(deuce);
    }

    /**
     * Each constant maps to the Deuce constant of the same name, and all five Deuce values are
     * covered, so neither upgrade nor downgrade returns null once this block has run.
     */
    private static final EnumBiMap<Deuce_ver_2_2, Deuce> upgradeMap =
            EnumBiMap.create(Deuce_ver_2_2.class, Deuce.class);
    static {
        upgradeMap.put(UNDEFINED, Deuce.UNDEFINED);
        upgradeMap.put(NO_AD, Deuce.NO_AD);
        upgradeMap.put(SHORT_AD, Deuce.SHORT_AD);
        upgradeMap.put(_3RD_DECIDES, Deuce._3RD_DECIDES);

        upgradeMap.put(REGULAR, Deuce.REGULAR);
    }

    @Override
    public Deuce_ver_2_2 getEntity() {
        return this;
    }
}
