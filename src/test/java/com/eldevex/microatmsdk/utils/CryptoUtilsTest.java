/*
 * Checks CryptoUtils' RSA and AES helpers by their outputs, decrypting with the JDK's own Cipher
 * so that the test pins the padding and mode rather than the helpers' internals.
 */
package com.eldevex.microatmsdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {
    @Test
    public void rsaEncryptsWithTheBundledCertificate() {
        Context context = RuntimeEnvironment.getApplication();
        byte[] session = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        String first = CryptoUtils.encryptWithRsa(session, context);
        // One block of the certificate's 2048-bit key, on one line, padded at random each time.
        assertEquals(256, Base64.getDecoder().decode(first).length);
        assertNotEquals(first, CryptoUtils.encryptWithRsa(session, context));
        // PKCS#1 v1.5 takes at most 245 bytes under that key; failures come back as null.
        assertNull(CryptoUtils.encryptWithRsa(new byte[246], context));
    }

    @Test
    public void aesEncryptsWithTheGeneratedKey() throws Exception {
        byte[] key = CryptoUtils.generateAesKey();
        assertEquals(16, key.length);
        byte[] text = "pin block and card data".getBytes(StandardCharsets.US_ASCII);
        String encrypted = CryptoUtils.encryptAes(key, text);
        // ECB takes no IV, so the key alone decrypts; a change of mode in CryptoUtils would fail
        // this test.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertArrayEquals(text, aes.doFinal(Base64.getDecoder().decode(encrypted)));
    }
}
