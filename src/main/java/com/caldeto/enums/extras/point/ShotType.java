/*
 * Names the kind of stroke played, from ground shot to smash.
 */
package com.caldeto.enums.extras.point;

public enum ShotType {
    GROUND,
    LOB,
    DROP_SHOT,
    VOLLEY,
    SMASH
}
