package com.caldeto.enums;

/**
 *
 * PlayerLeague
 *
 * Represents the player league
 *
 */
public enum PlayerLeague {

    /**
     * Same names as PlayerClass_ver_2_2, which upgrades to these one to one.
     */
    ATP, WTA, OTHER
}
