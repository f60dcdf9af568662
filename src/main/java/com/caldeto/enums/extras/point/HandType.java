/*
 * Separates forehand from backhand strokes; the constants carry no data.
 */
package com.caldeto.enums.extras.point;

public enum HandType {
    FOREHAND,
    BACKHAND
}
