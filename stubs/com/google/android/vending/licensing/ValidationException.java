// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

/** Obfuscated data that can't be read back with this obfuscator's key. */
public class ValidationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
