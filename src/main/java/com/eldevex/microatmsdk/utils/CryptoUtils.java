/*
 * Encrypts data for sending in three ways: RSA with the public key from a bundled X.509
 * certificate, AES with a caller-supplied key, and generation of random 128-bit AES keys. Both
 * encryption methods return Base64 text. The static block registers the Bouncy Castle provider,
 * which encryptWithRsa names as "BC" when it asks for its cipher.
 */
package com.eldevex.microatmsdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class CryptoUtils {
    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    public static String encryptWithRsa(byte[] plainText, Context context) {
        try {
            SecureRandom secureRandom = new SecureRandom();
            // addProvider has no effect when a provider of the same name is already installed, as
            // it is after the static block.
            Security.addProvider(new BouncyCastleProvider());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            // The certificate is read from the app's assets on every call.
            InputStream inputStream = context.getAssets().open("eldevex_public_production.cer");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            inputStream.close();
            RSAPublicKey rsaPublicKey = (RSAPublicKey) x509Certificate.getPublicKey();
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey, secureRandom);
            // PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, for example 245
            // bytes with a 2048-bit key. Longer input throws, is logged, and the method returns
            // null.
            byte[] encrypted = cipher.doFinal(plainText);
            String base64EncryptedData = Base64.toBase64String(encrypted);
            base64EncryptedData = base64EncryptedData.replace("\r\n", "");
            return base64EncryptedData;
        } catch (IOException | CertificateException | NoSuchAlgorithmException e) {
            LogUtils.logException(e);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Every failure, from a missing asset to an unusable key, is logged and ends here, so
        // callers must check for null.
        return null;
    }

    /**
     * The key must be 16, 24 or 32 bytes, as generateAesKey gives, or init throws. Unlike
     * encryptWithRsa, failures propagate instead of giving null. PKCS7 always adds padding: a
     * 20-byte text becomes 32 bytes, and a 16-byte text also becomes 32 bytes. 32 bytes encode to
     * 44 Base64 characters.
     */
    public static String encryptAes(byte[] key, byte[] text) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher aesCipher = new PaddedBufferedBlockCipher(new AESEngine(), new PKCS7Padding());
        aesCipher.init(true, new KeyParameter(key));
        // getOutputSize() gives an upper bound for the output. The counts returned by the two writes give the
        // real length, and only that many bytes are copied.
        byte[] cipherText = new byte[aesCipher.getOutputSize(text.length)];
        int len = aesCipher.processBytes(text, 0, text.length, cipherText, 0);
        len += aesCipher.doFinal(cipherText, len);
        byte[] encryptedText = new byte[len];
        System.arraycopy(cipherText, 0, encryptedText, 0, len);
        String base64EncryptedData = Base64.toBase64String(encryptedText);
        base64EncryptedData = base64EncryptedData.replace("\r\n", "");
        return base64EncryptedData;
    }

    public static byte[] generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128);
        // Returns the raw 16 bytes of a fresh 128-bit key, the form encryptAes takes.
        return keyGenerator.generateKey().getEncoded();
    }
}
