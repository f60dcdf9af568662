package com.caldeto.enums.scoring;

/**
 * Names deuce rules; selectableValues returns a fresh array without UNDEFINED.
 */
public enum Deuce {
    REGULAR,
    NO_AD,
    SHORT_AD,
    _3RD_DECIDES,
    UNDEFINED;

    public static Deuce[] selectableValues() {
        return new Deuce[] { REGULAR, NO_AD, SHORT_AD, _3RD_DECIDES };
    }
}
