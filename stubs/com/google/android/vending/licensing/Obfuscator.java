// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

/** Hides stored licence data from casual reading and tampering. */
public interface Obfuscator {

    /** @param key the name the value is stored under; it must be given again to unobfuscate. */
    String obfuscate(String original, String key);

    String unobfuscate(String obfuscated, String key) throws ValidationException;
}
