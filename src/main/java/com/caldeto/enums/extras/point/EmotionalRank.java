/*
 * Labels a player's emotional reading of a point, with no data.
 */
package com.caldeto.enums.extras.point;

public enum EmotionalRank {
    GREAT_SHOT,
    BIG_MISTAKE,
    UNLUCKY,
    LUCKY
}
