package com.fenmevel.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class YLSharePreferences {
    private static final String NAME = "yl_sdk_preferences";
    private static final String DEVID = "devid";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The device id: made once (a random UUID) and kept, so it stays the same on this install. */
    public static String getDevid(Context context) {
        String id = sp(context).getString(DEVID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp(context).edit().putString(DEVID, id).apply();
        }
        return id;
    }

    /** 0 when the key was never stored. */
    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
