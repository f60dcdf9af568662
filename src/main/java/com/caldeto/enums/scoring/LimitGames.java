/*
 * Lists caps on games per set, each cap held in max.
 */
package com.caldeto.enums.scoring;

public enum LimitGames {
    /**
     * UNDEFINED holds 0, whereas UNDEFINED in AmountOfSets and FirstToGames carries 5.
     */
    UNDEFINED(0),
    
    MAX_4(4),
    MAX_5(5),
    MAX_6(6),
    MAX_7(7),
    MAX_8(8),
    MAX_9(9),
    MAX_10(10),
    MAX_11(11),
    MAX_12(12),
    MAX_13(13),
    ;
    
    final public int max;
    
    LimitGames(int max) {
        this.max = max;
    }
    
    /**
     * Builds a new array on each call, covering caps 4 to 13.
     */
    public static LimitGames[] selectableValues() {
        return new LimitGames[] {
                MAX_4, MAX_5, MAX_6, MAX_7,
                MAX_8, MAX_9, MAX_10, MAX_11,
                MAX_12, MAX_13
        };
    }
}
