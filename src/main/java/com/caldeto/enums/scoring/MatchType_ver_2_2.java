/*
 * Declares the five match types of the 2.2 scoring rules; the whole enum is deprecated.
 */
package com.caldeto.enums.scoring;

/**
 * Legacy match type of the 2.2 rules.
 */
@Deprecated
public enum MatchType_ver_2_2 {

    REGULAR,
    TIE_BREAKS,
    LIMITED_TIME,
    LIMITED_GAMES,
    UNDEFINED

}
