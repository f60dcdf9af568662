package com.caldeto.enums;

/**
 * PlayerSex
 *
 * Represents the Player sex
 *
 */
public enum PlayerSex {

    /**
     * OTHER is the catch-all when neither MALE nor FEMALE applies.
     */
    MALE, FEMALE, OTHER;

}
