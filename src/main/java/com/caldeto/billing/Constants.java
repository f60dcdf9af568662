/*
 * Holds only the fixed salt bytes used for the licence check's cached responses; the private
 * constructor keeps the class from being instantiated, and callers read the array directly through
 * the static field.
 */
package com.caldeto.billing;

/**
 * Fixed values for the Play licence check.
 */
public final class Constants {
    private Constants() {
    }

    /**
     * Salt for the AESObfuscator that hides the licence check's cached responses on the device.
     * Any fixed 20 random bytes serve (the licensing library asks each app to pick its own; these
     * were drawn at random); changing them only makes earlier cached responses unreadable, it does
     * not loosen the check. No licence public key is kept here: the check in SignInFlowFactory
     * passes its own.
     */
    public static final byte[] SALT = new byte[] {
            -119, -107, -95, -43, 73, -73, 17, 94, -64, 71, -127, -96, -66, -86, 122, 98, 16, 10, -92, -48
    };
}
