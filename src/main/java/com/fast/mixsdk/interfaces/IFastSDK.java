/*
 * Contract that FastSDKImpl fulfils. beforeInit loads state; the getters read app, channel and
 * version values from the loaded SDK parameters; a listener and an activity callback receive
 * results and lifecycle events; and a string-keyed cache holds channel objects.
 */
package com.fast.mixsdk.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.model.FastSDKParams;

/**
 * FastMixSDK 通过代理调用的接口，FastSDKImpl 直接实现
 */
public interface IFastSDK {

    /**
     * In FastSDKImpl this loads the parameters, and every parameter getter below depends on it
     * having run.
     */
    void beforeInit(Activity context);

    void runOnMainThread(Runnable runnable);

    /**
     * getChannelCache returns the stored object as whatever type the caller assigns it to, so each
     * set and get pair must agree on that type.
     */
    void setChannelCache(String id, Object channelCache);

    <T> T getChannelCache(String id);

    Application getApplication();

    Activity getContext();

    FastSDKParams getSDKParams();

    String getAppKey();

    String getAppSecreteKey();

    String getAppID();

    String getChannelID();

    String getChannelName();

    String getSubChannelID();

    String getSubChannelName();

    String getChannelSDKVersion();

    String getChannelSDKVersionCode();

    String getChannelTag();

    String getFastSDKVersion();

    /**
     * Unlike the other version getter, this returns an int, so the implementation converts the
     * parameter value rather than passing a string.
     */
    int getFastSDKVersionCode();

    String getGameName();

    void setSDKListener(IFastSDKCallback iFastSDKCallback);

    boolean isLogEnable();

    boolean isLandscape();

    void setActivityCallback(IActivityCallback callback);

    void onResult(int code, String msg);

    void onAppCreate(Application application);

    void onCreate(Bundle savedInstanceState);

    void onAppAttachBaseContext(Application application, Context base);

    void onAppConfigurationChanged(Application application, Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onRestart();

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
