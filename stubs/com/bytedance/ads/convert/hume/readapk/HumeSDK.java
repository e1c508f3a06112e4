package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

/** Stand-in for the bytedance SDK that reads the ad channel written into the APK (not served). */
public class HumeSDK {

    /** No channel is written into this APK: null. */
    public static String getChannel(Context context) {
        return null;
    }
}
