/*
 * Checks Sha256Hasher against the well-known SHA-256 digest of "abc".
 */
package com.eldevex.microatmsdk.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Sha256HasherTest {
    @Test
    public void hashesToTheSha256Digest() {
        byte[] digest = new Sha256Hasher().hash("abc".getBytes(StandardCharsets.US_ASCII));
        // %064x pads with zeros, since BigInteger drops leading zero bytes of the digest.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                String.format("%064x", new BigInteger(1, digest)));
    }
}
