package com.fenmevel.core.service.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSA {

    /**
     * Encrypts with the public key (X.509, PEM or bare base64) in RSA/ECB/PKCS1Padding blocks: the
     * data is cut into pieces of key size - 11 bytes and the key-size cipher blocks are joined.
     */
    public static byte[] encryptWithPublicKeyBlock(byte[] data, String key) throws Exception {
        RSAPublicKey publicKey = getPublicKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int block = (publicKey.getModulus().bitLength() + 7) / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) {
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return out.toByteArray();
    }

    static RSAPublicKey getPublicKey(String key) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodeKey(key)));
    }

    /** The key bytes of a PEM text or bare base64 (armour lines and whitespace are dropped). */
    static byte[] decodeKey(String key) {
        String body = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return android.util.Base64.decode(body, android.util.Base64.DEFAULT);
    }
}
