/*
 * Lists a player's court position, from net back to baseline.
 */
package com.caldeto.enums.extras.point;

public enum PlayerPositioning {
    NET,
    APPROACH,
    BASELINE,
}
