/*
 * Static helpers that turn a map into a JSON string, read the running API level and exit the app.
 */
package com.fast.mixsdk.utils;

import android.app.Activity;
import android.os.Build;

import java.util.HashMap;

import org.json.JSONObject;

public class FastUtils {

    /**
     * HashMap 转 JSON 字符串
     */
    public static String createJsonDataFormHashMap(HashMap<String, Object> hashMap) {
        return new JSONObject(hashMap).toString();
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 结束 Activity 并杀掉进程
     */
    public static void exitSDK(Activity activity) {
        activity.finish();
        // finish only requests that the activity close; killing the process right after ends it
        // without waiting for the rest of its lifecycle.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
