/*
 * Legacy tie-break rotation choices for preferences, each with a stored key, a label and a
 * nullable regular flag, converting one-to-one to TieBreakServiceRotation through a map filled
 * when the class loads.
 */
package com.caldeto.enums.scoring;

import com.google.common.collect.EnumBiMap;
import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum TieBreakServiceRotation_ver_2_2 implements PreferenceValue<TieBreakServiceRotation_ver_2_2> {

    /**
     * UNDEFINED holds null for regular, while TieBreakServiceRotation.UNDEFINED computes false.
     */
    UNDEFINED (Keys.KEY_UNDEFINED, "N/A", null),
    ODD (Keys.KEY_ODD, "Regular (1-2-2-...)", Boolean.TRUE),
    EVEN (Keys.KEY_EVEN, "Even (2-2-2-...)", Boolean.FALSE);

    private final static EnumBiMap upgradeMap = EnumBiMap.create(TieBreakServiceRotation_ver_2_2.class,  TieBreakServiceRotation.class);

    static {
        upgradeMap.put(UNDEFINED, TieBreakServiceRotation.UNDEFINED);
        upgradeMap.put(ODD, TieBreakServiceRotation.ODD);
        upgradeMap.put(EVEN, TieBreakServiceRotation.EVEN);
    }

    public final int key;
    private final String value;
    /**
     * For ODD and EVEN this matches the computed flag of the mapped TieBreakServiceRotation
     * constant: true and false.
     */
    public final Boolean regular;

    TieBreakServiceRotation_ver_2_2(int key, String value, Boolean regular) {
        this.key = key;
        this.value = value;
        this.regular = regular;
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
     * Never returns null: any key other than 1 or 2, including 0, falls through to UNDEFINED.
     */
    public static final TieBreakServiceRotation_ver_2_2 fromKey(int key) {

        switch (key) {
            case Keys.KEY_ODD: return ODD;
            case Keys.KEY_EVEN: return EVEN;
            default: return UNDEFINED;
        }
    }

    public static TieBreakServiceRotation_ver_2_2[] selectableValues() {
        return new TieBreakServiceRotation_ver_2_2[] {ODD, EVEN};
    }

    public TieBreakServiceRotation upgrade() {
        return (TieBreakServiceRotation) upgradeMap.get(this);
    }

    /**
     * Returns null for ALTERNATING and EVEN_4, which have no legacy counterpart.
     */
    public static TieBreakServiceRotation_ver_2_2 downgrade(TieBreakServiceRotation rotation) {
        return (TieBreakServiceRotation_ver_2_2) upgradeMap.inverse().get(rotation);
    }

    @Override
    public TieBreakServiceRotation_ver_2_2 getEntity() {
        return this;
    }

    public class Keys {
        public final static int KEY_UNDEFINED = 0;
        public final static int KEY_ODD = 1;
        public final static int KEY_EVEN = 2;
    }

}
