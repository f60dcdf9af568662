/*
 * Names where a serve was aimed; three older constants are deprecated.
 */
package com.caldeto.enums.extras.service;

public enum ServicePositioning {
    WIDE,
    BODY,
    TEE,
    @Deprecated FOR_THE_RIGHT_HAND, @Deprecated FOR_THE_LEFT_HAND, @Deprecated TO_THE_BODY
}
