// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Asks for the app's licence. No licensing service exists here, so every check ends in
 * {@link LicenseCheckerCallback#dontAllow} with {@link Policy#NOT_LICENSED}, after the policy has
 * recorded that answer. As in the real library, the answer is given on a background thread.
 */
public class LicenseChecker {

    private final Policy policy;

    /**
     * @param encodedPublicKey the app's Base64 licensing public key; checked to be an RSA key as by
     *                         the real library (IllegalArgumentException otherwise), used no further
     */
    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        // The context is dropped; the real checker keeps it to bind the licensing service.
        this.policy = policy;
        parsePublicKey(encodedPublicKey);
    }

    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        // A new thread per check, quit after answering; the real checker starts one in its
        // constructor.
        final HandlerThread thread = new HandlerThread("background thread");
        thread.start();
        new Handler(thread.getLooper()).post(() -> {
            try {
                policy.processServerResponse(Policy.NOT_LICENSED);
                callback.dontAllow(Policy.NOT_LICENSED);
            } finally {
                thread.quitSafely();
            }
        });
    }

    private static PublicKey parsePublicKey(String encodedPublicKey) {
        try {
            byte[] decoded = Base64.getDecoder().decode(encodedPublicKey);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (java.security.spec.InvalidKeySpecException | IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid licensing public key", e);
        }
    }
}
