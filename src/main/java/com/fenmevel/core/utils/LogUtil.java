package com.fenmevel.core.utils;

import android.util.Log;

/**
 * The core's logging, through android.util.Log. Calls without a tag use the core's own tag.
 */
public class LogUtil {
    private static final String TAG = "YLCore";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
