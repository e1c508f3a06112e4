/*
 * Lifecycle hooks a channel registers through setActivityCallback. FastSDKImpl calls the method of
 * the same name for each activity event, and onAppConfigurationChanged also lands in
 * onConfigurationChanged.
 */
package com.fast.mixsdk.interfaces;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道接收游戏 Activity 生命周期的回调
 */
public interface IActivityCallback {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onBackPressed();

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
