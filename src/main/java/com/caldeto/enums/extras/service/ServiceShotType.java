/*
 * Names the technique used for a serve, with no attached data.
 */
package com.caldeto.enums.extras.service;

public enum ServiceShotType {
    FLAT, SLICE, KICK, UNDERHAND
}
