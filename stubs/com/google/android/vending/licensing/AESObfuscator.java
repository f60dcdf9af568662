// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC obfuscator whose key is derived with PBKDF2 (HMAC-SHA1, 1024 rounds, as the real
 * library) from the application id and device id with the app's salt: data written on one device
 * or for one app can't be read on another. Each value gets a fresh random IV, stored in front of
 * the ciphertext; the plaintext starts with a header and the storage key, so a value moved to
 * another key fails to unobfuscate.
 */
public class AESObfuscator implements Obfuscator {

    private static final String KEYGEN_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final int ITERATIONS = 1024;
    private static final int KEY_BITS = 256;
    private static final int IV_BYTES = 16;
    /**
     * The real library's header names com.android.vending instead, so values it stored fail the
     * header check here, and the reverse.
     */
    private static final String HEADER = "com.google.android.vending.licensing.AESObfuscator-1|";

    private final SecretKey secret;
    private final SecureRandom random = new SecureRandom();

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(KEYGEN_ALGORITHM);
            KeySpec spec = new PBEKeySpec((applicationId + deviceId).toCharArray(), salt, ITERATIONS, KEY_BITS);
            secret = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            // The real library fails the same way: without these algorithms nothing can be kept.
            throw new RuntimeException("Invalid environment", e);
        }
    }

    @Override
    public String obfuscate(String original, String key) {
        if (original == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_BYTES];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal((HEADER + key + original).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_BYTES + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_BYTES);
            System.arraycopy(encrypted, 0, out, IV_BYTES, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    @Override
    public String unobfuscate(String obfuscated, String key) throws ValidationException {
        if (obfuscated == null) {
            return null;
        }
        byte[] in;
        try {
            in = Base64.getDecoder().decode(obfuscated);
        } catch (IllegalArgumentException e) {
            throw new ValidationException(e.getMessage() + ":" + obfuscated);
        }
        if (in.length <= IV_BYTES) {
            throw new ValidationException("Too short:" + obfuscated);
        }
        String result;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_BYTES)));
            result = new String(cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES), StandardCharsets.UTF_8);
        } catch (javax.crypto.BadPaddingException | javax.crypto.IllegalBlockSizeException e) {
            throw new ValidationException(e.getMessage() + ":" + obfuscated);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
        String prefix = HEADER + key;
        if (!result.startsWith(prefix)) {
            throw new ValidationException("Header not found (invalid data or key):" + obfuscated);
        }
        return result.substring(prefix.length());
    }
}
