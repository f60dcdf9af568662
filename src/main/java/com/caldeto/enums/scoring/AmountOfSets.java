/*
 * Lists set-count formats, with each format's set count held in max.
 */
package com.caldeto.enums.scoring;

public enum AmountOfSets {
    /**
     * UNDEFINED still carries 5, the same as BEST_OF_5.
     */
    UNDEFINED(5),
    
    BEST_OF_1(1),
    BEST_OF_3(3),
    BEST_OF_5(5),
    
    TOTAL_OF_2(2),
    TOTAL_OF_3(3),
    ;
    
    final public int max;
    
    AmountOfSets(int max) {
        this.max = max;
    }
    
    /**
     * Builds a fresh array on each call and leaves out UNDEFINED.
     */
    public static AmountOfSets[] selectableValues() {
        return new AmountOfSets[] {
            BEST_OF_1, BEST_OF_3, BEST_OF_5,
            TOTAL_OF_2, TOTAL_OF_3
        };
    }
}
