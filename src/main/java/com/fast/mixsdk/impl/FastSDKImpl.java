/*
 * Holds the SDK's process-wide state in one lazily created singleton and answers the IFastSDK
 * calls. beforeInit must run first: it stores the activity and its application, loads key/value
 * parameters from a properties file in assets, and initialises FastUser. Every config getter reads
 * from those parameters and would throw on a null params if called earlier. Results go to the
 * single listener set through setSDKListener, and each lifecycle call goes to the single
 * IActivityCallback, if set, so for both the last setter wins. A string-keyed cache lets channel
 * code store and fetch objects.
 */
package com.fast.mixsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.interfaces.IFastSDK;
import com.fast.mixsdk.interfaces.IFastSDKCallback;
import com.fast.mixsdk.model.FastChannelCache;
import com.fast.mixsdk.model.FastSDKParams;
import com.fast.mixsdk.plugin.FastUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * FastMixSDK 的实现类，通过 FastSDKProxy 代理调用
 */
public class FastSDKImpl implements IFastSDK {

    private static final String TAG = "FastSDKImpl";
    /**
     * assets 中的 SDK 参数文件
     */
    private static final String SDK_PARAMS_FILE = "fastsdk_params.properties";

    /**
     * Null until beforeInit; after that it is never null, even when the file is missing, because
     * loadParams then builds it from an empty map.
     */
    private FastSDKParams params;
    private Activity context;
    /**
     * Written by beforeInit, onAppCreate and onAppAttachBaseContext; whichever ran last decides
     * what getApplication returns.
     */
    private Application application;
    private IFastSDKCallback listener;
    private IActivityCallback activityCallback;
    /**
     * Created with the instance and never replaced, so entries survive repeated beforeInit calls.
     */
    private final FastChannelCache channelCache = new FastChannelCache();

    private FastSDKImpl() {
    }

    /**
     * The JVM creates INSTANCE once, on the first getInstance call, and class initialisation makes
     * that thread safe.
     */
    private static class SingletonInstance {
        private static final FastSDKImpl INSTANCE = new FastSDKImpl();
    }

    public static FastSDKImpl getInstance() {
        return SingletonInstance.INSTANCE;
    }

    @Override
    public void beforeInit(Activity context) {
        this.context = context;
        this.application = context.getApplication();
        this.params = loadParams(context);
        // Runs after loadParams, so params is already set when FastUser.init runs.
        FastUser.getInstance().init();
    }

    /**
     * Copies every property into a plain map. A missing or unreadable file is logged and yields
     * empty params instead of an exception. If load throws, nothing is copied, because the copy
     * runs only after load returns. The UTF-8 reader keeps non-ASCII values intact;
     * Properties.load on a raw stream would read them as ISO-8859-1.
     */
    private FastSDKParams loadParams(Context context) {
        Map<String, String> map = new HashMap<>();
        try (InputStream is = context.getAssets().open(SDK_PARAMS_FILE)) {
            Properties properties = new Properties();
            properties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            for (String key : properties.stringPropertyNames()) {
                map.put(key, properties.getProperty(key));
            }
        } catch (IOException e) {
            Log.e(TAG, "读取SDK参数失败：" + SDK_PARAMS_FILE, e);
        }
        return new FastSDKParams(map);
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // Always posts, even when already on the main thread, so the runnable runs later and never
        // inside this call.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void setChannelCache(String id, Object channelCache) {
        this.channelCache.put(id, channelCache);
    }

    @Override
    public <T> T getChannelCache(String id) {
        // T is erased, so asking for the wrong type fails with a ClassCastException where the
        // caller uses the value, not here.
        return channelCache.get(id);
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Activity getContext() {
        return context;
    }

    @Override
    public FastSDKParams getSDKParams() {
        return params;
    }

    @Override
    public String getAppKey() {
        return params.getString("APP_KEY");
    }

    @Override
    public String getAppSecreteKey() {
        return params.getString("APP_SECRETE_KEY");
    }

    @Override
    public String getAppID() {
        return params.getString("APP_ID");
    }

    @Override
    public String getChannelID() {
        return params.getString("CHANNEL_ID");
    }

    @Override
    public String getChannelName() {
        return params.getString("CHANNEL_NAME");
    }

    @Override
    public String getSubChannelID() {
        return params.getString("SUB_CHANNEL_ID");
    }

    @Override
    public String getSubChannelName() {
        return params.getString("SUB_CHANNEL_NAME");
    }

    @Override
    public String getChannelSDKVersion() {
        return params.getString("CHANNEL_SDK_VERSION");
    }

    @Override
    public String getChannelSDKVersionCode() {
        return params.getString("CHANNEL_SDK_VERSION_CODE");
    }

    @Override
    public String getChannelTag() {
        return params.getString("CHANNEL_TAG");
    }

    @Override
    public String getFastSDKVersion() {
        return params.getString("FAST_SDK_VERSION");
    }

    @Override
    public int getFastSDKVersionCode() {
        return params.getInt("FAST_SDK_VERSION_CODE");
    }

    @Override
    public String getGameName() {
        return params.getString("GAME_NAME");
    }

    @Override
    public void setSDKListener(IFastSDKCallback iFastSDKCallback) {
        this.listener = iFastSDKCallback;
    }

    @Override
    public boolean isLogEnable() {
        Integer logEnable = params.getInt("LOG_ENABLE");
        // Logging is on only for exactly 1; null or any other number gives false.
        return logEnable != null && logEnable == 1;
    }

    @Override
    public boolean isLandscape() {
        // Case-insensitive match on the whole word. A missing value gives false rather than an
        // exception, because the constant is the receiver.
        return "landscape".equalsIgnoreCase(params.getString("isLandscape"));
    }

    @Override
    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    @Override
    public void onResult(int code, String msg) {
        // Logged before the listener check, so results still show in logcat; with no listener set,
        // the result is otherwise dropped.
        Log.d(TAG, "onResult code = " + code + " msg = " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    @Override
    public void onAppCreate(Application application) {
        this.application = application;
    }

    @Override
    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    @Override
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        // App-level configuration changes reach the same activity callback as activity-level ones,
        // so one callback may be called for both.
        onConfigurationChanged(newConfig);
    }

    /**
     * Like every lifecycle method below, this forwards unchanged and does nothing while
     * activityCallback is null, so events before setActivityCallback are lost, not queued.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (activityCallback != null) {
            activityCallback.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    @Override
    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    @Override
    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    @Override
    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }

    @Override
    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (activityCallback != null) {
            activityCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
