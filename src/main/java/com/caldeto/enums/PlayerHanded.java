package com.caldeto.enums;

/**
 * PlayerHanded
 *
 * Represents the player handedness
 *
 */
public enum PlayerHanded {

    /**
     * Only two values; there is no unknown or mixed handedness.
     */
    LEFTHANDED, RIGHTHANDED;

}
