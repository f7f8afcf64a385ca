/*
 * The password is held for the object's lifetime. Each use sets the salt and plain text with
 * prepare and then calls encrypt, which derives the key afresh. The same text encrypts to a
 * different string on every call because of the new random IV.
 */
package app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the UPI add-money data before it goes into the request URL. The form, which the server
 * decrypts:
 * <ul>
 * <li>key: PBKDF2WithHmacSHA1 over the password chars given to the constructor, salt = the UTF-8
 * bytes of prepare's first argument, 10000 iterations, 256 bits, used as an AES key;</li>
 * <li>cipher: AES/CBC/PKCS5Padding over the UTF-8 bytes of prepare's second argument, with a
 * fresh random 16-byte IV;</li>
 * <li>encrypt() returns standard Base64 (no line breaks) of IV followed by the ciphertext.</li>
 * </ul>
 */
public class Encryptor {
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 256;

    /**
     * The array is stored by reference, so later changes the caller makes to it affect the keys
     * derived afterwards.
     */
    private final char[] password;
    private String salt;
    private String text;

    public Encryptor(char[] password) {
        this.password = password;
    }

    /** Takes the salt text and the plain text for the next encrypt(). */
    public Encryptor prepare(String salt, String text) {
        this.salt = salt;
        this.text = text;
        // Returning this allows prepare(salt, text).encrypt() in one chain.
        return this;
    }

    /**
     * prepare must have been called first, because with salt or text null the getBytes calls throw
     * NullPointerException.
     */
    public String encrypt() {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // The 10000-round derivation runs again on every call; the key is not kept between
            // calls.
            byte[] key = factory.generateSecret(new PBEKeySpec(password,
                    salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_BITS)).getEncoded();
            // 16 bytes is the AES block size, which is the IV length CBC needs.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The IV occupies the first 16 bytes, so the receiver can split it off before
            // decrypting the rest.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become an unchecked exception, so callers need no catch
            // block.
            throw new IllegalStateException(e);
        }
    }
}
