/*
 * Hashes text to a lower-case hex MD5 string through one stateless static method; the class cannot
 * be instantiated.
 */
package com.caldeto.billing;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers for billing calls.
 */
public final class BillingUtilities {
    private BillingUtilities() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text (32 characters), e.g. to pass a user id to Play as an
     * obfuscated account id without revealing it. Null gives null.
     */
    @Nullable
    public static String md5HexString(@Nullable String text) {
        if (text == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff stops a negative byte such as -1 from sign-extending, so it
                // prints as ff; %02x pads 0x0a to 0a, so the 16 digest bytes always give 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
