package com.fenmevel.core;

public class SDKConfig {
    /** Asset file holding the server's RSA public key (X.509, PEM or bare base64). */
    public static final String PUBLIC_KEY = "yl_rsa_public_key.pem";
    /** Manifest meta-data names. */
    public static final String YL_GAME_ID = "YL_GAME_ID";
    public static final String YL_ADID = "YL_ADID";
    public static final String YL_PKG_ID = "YL_PKG_ID";

    public static final String sdk_version = "1.0.0";
    public static final String os = "android";
}
