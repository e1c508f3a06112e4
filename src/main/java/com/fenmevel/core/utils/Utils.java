package com.fenmevel.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Utils {
    private static final String CONFIG_FILE = "yl_channle_config.properties";
    private static final String ACTIVATION_TIME = "activation_time";
    private static Context context;

    /**
     * The core's caller hands in its context here, before any other call of the core; its
     * application context is kept. The first time on this install it records "activation_time"
     * (now, in ms).
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (YLSharePreferences.getLong(context, ACTIVATION_TIME) == 0) {
            YLSharePreferences.putLong(context, ACTIVATION_TIME, System.currentTimeMillis());
        }
    }

    public static Context getContext() {
        return context;
    }

    /** No OAID provider is part of this build: always "". */
    public static String getOAID() {
        return "";
    }

    /** "" when the app may not read it (no READ_PHONE_STATE, or Android 10+). */
    @SuppressWarnings("deprecation")
    public static String getIMEI() {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The manifest meta-data value as text ("" when absent). */
    public static String getMeteData(String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A value of yl_channle_config.properties ("" when the file or the key is absent). */
    public static String getProperty(String key) {
        Map<String, String> config = getAssetPropConfig(context, CONFIG_FILE);
        String value = config == null ? null : config.get(key);
        return value == null ? "" : value;
    }

    /** The properties asset as a map, or null when the asset is absent or unreadable. */
    public static Map<String, String> getAssetPropConfig(Context ctx, String fileName) {
        InputStream is = CommonUtils.getAssetsInputStream(ctx, fileName);
        if (is == null) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String name : properties.stringPropertyNames()) {
            map.put(name, properties.getProperty(name));
        }
        return map;
    }

    /** null on bad JSON. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
