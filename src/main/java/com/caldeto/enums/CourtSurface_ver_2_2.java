/*
 * Older court-surface set that gives each constant a stored numeric key and a display label, turns
 * a stored key back into a constant, and converts each constant to the current CourtSurface.
 * fromKey, the Keys constants and the constructor arguments all use the same numbers, so they must
 * change together. upgrade reads a map that the static block fills once when the class loads.
 */
package com.caldeto.enums;

import com.caldeto.ui.preferences.PreferenceValue;

import java.util.EnumMap;

/**
 * CourtSurface
 *
 * List of known court surfaces
 *
 */
@Deprecated
public enum CourtSurface_ver_2_2 implements PreferenceValue<CourtSurface_ver_2_2> {

    CLAY(1, "Clay"), GRASS(2, "Grass"), HARD(3, "Hard"), CARPET(4, "Carpet"), OTHER(5, "Synthetic/Other"), UNKNOWN(6, "Unknown");

    public final int key;
    private final String value;

    CourtSurface_ver_2_2(int code, String value){
        this.key = code;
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

    /**
     * Keys do not follow declaration order: 2 returns GRASS and 3 returns HARD. Any number outside
     * 1 to 6 returns null.
     */
    public static final CourtSurface_ver_2_2 fromKey(int code){
        switch (code){
            case Keys.KEY_CLAY: return CourtSurface_ver_2_2.CLAY;
            case Keys.KEY_HARD: return CourtSurface_ver_2_2.HARD;
            case Keys.KEY_CARPET: return CourtSurface_ver_2_2.CARPET;
            case Keys.KEY_GRASS: return CourtSurface_ver_2_2.GRASS;
            case Keys.KEY_OTHER: return CourtSurface_ver_2_2.OTHER;
            case Keys.KEY_UNKNOWN: return CourtSurface_ver_2_2.UNKNOWN;
        }
        return null;
    }

    /**
     * Leaves out UNKNOWN and puts HARD before GRASS, unlike the declaration order.
     */
    public static CourtSurface_ver_2_2[] selectableValues(){
        return new CourtSurface_ver_2_2[]{CLAY, HARD, CARPET, GRASS, OTHER};
    }

    public class Keys {

        public static final int KEY_CLAY = 1, KEY_GRASS = 2, KEY_HARD = 3, KEY_CARPET = 4, KEY_OTHER = 5, KEY_UNKNOWN = 6 ;

    }


    private static final EnumMap<CourtSurface_ver_2_2, CourtSurface> upgradeMap = new EnumMap<>(CourtSurface_ver_2_2.class);

    static {
        // UNKNOWN and OTHER both become CourtSurface.OTHER, so the difference between them is lost
        // on upgrade.
        upgradeMap.put(CourtSurface_ver_2_2.UNKNOWN, CourtSurface.OTHER);
        upgradeMap.put(CourtSurface_ver_2_2.OTHER, CourtSurface.OTHER);
        upgradeMap.put(CourtSurface_ver_2_2.CLAY, CourtSurface.CLAY);
        upgradeMap.put(CourtSurface_ver_2_2.HARD, CourtSurface.HARD);
        upgradeMap.put(CourtSurface_ver_2_2.CARPET, CourtSurface.CARPET);
        upgradeMap.put(CourtSurface_ver_2_2.GRASS, CourtSurface.GRASS);
    }

    public CourtSurface upgrade(){
        return upgradeMap.get(this);
    }

    @Override
    public CourtSurface_ver_2_2 getEntity() {
        return this;
    }
}
