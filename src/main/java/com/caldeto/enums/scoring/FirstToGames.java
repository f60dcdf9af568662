/*
 * Lists game targets for a set, each target held in firstTo.
 */
package com.caldeto.enums.scoring;

public enum FirstToGames {
    
    /**
     * UNDEFINED carries 5, the same target as FIRST_TO_5.
     */
    UNDEFINED(5),
    
    FIRST_TO_3(3),
    FIRST_TO_4(4),
    FIRST_TO_5(5),
    FIRST_TO_6(6),
    FIRST_TO_7(7),
    FIRST_TO_8(8),
    FIRST_TO_9(9),
    FIRST_TO_10(10),
    FIRST_TO_11(11),
    FIRST_TO_12(12),
    ;
    
    final public int firstTo;
    
    FirstToGames(int max) {
        this.firstTo = max;
    }
    
    /**
     * Returns a new array of every target from 3 to 12, leaving out UNDEFINED.
     */
    public static FirstToGames[] selectableValues() {
        return new FirstToGames[] {
            FIRST_TO_3, FIRST_TO_4, FIRST_TO_5,
            FIRST_TO_6, FIRST_TO_7, FIRST_TO_8,
            FIRST_TO_9, FIRST_TO_10, FIRST_TO_11,
            FIRST_TO_12
        };
    }
}
