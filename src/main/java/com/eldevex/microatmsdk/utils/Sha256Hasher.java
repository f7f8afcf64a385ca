/*
 * Returns the 32-byte SHA-256 digest of the input, or null if hashing fails, for example for a
 * null array. No provider is named, so the highest-priority SHA-256 provider is used.
 */
package com.eldevex.microatmsdk.utils;

import java.security.MessageDigest;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Sha256Hasher {
    public byte[] hash(byte[] plainText) {
        Security.addProvider(new BouncyCastleProvider());
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.reset();
            digest = messageDigest.digest(plainText);
        } catch (Exception e) {
            LogUtils.logException(e);
            digest = null;
        }
        return digest;
    }
}
