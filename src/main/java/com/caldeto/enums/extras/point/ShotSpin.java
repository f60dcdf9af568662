/*
 * Names the spin put on a shot; the constants carry no data.
 */
package com.caldeto.enums.extras.point;

public enum ShotSpin {
    DRIVE,
    SLICE,
    TOP_SPIN,
    FLAT
}
