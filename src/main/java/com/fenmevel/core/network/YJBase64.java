package com.fenmevel.core.network;

public class YJBase64 {

    /** Standard base64 without line breaks, as bytes. */
    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
