package com.fenmevel.core.service.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;

/** The keys of the session: the server's public key, the private key the server handed out, and the UDID. */
public class RSAContext {
    public String UDID;
    public PrivateKey privateKey;
    public PublicKey mPublicKey;

    private static class Holder {
        private static final RSAContext INSTANCE = new RSAContext();
    }

    public static RSAContext shareContext() {
        return Holder.INSTANCE;
    }

    /** key: PKCS#8, PEM or bare base64. */
    public void createPrivateKey(String key) throws Exception {
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(RSA.decodeKey(key)));
    }

    /** key: X.509, PEM or bare base64. */
    public void createPublicKey(String key) throws Exception {
        mPublicKey = RSA.getPublicKey(key);
    }
}
