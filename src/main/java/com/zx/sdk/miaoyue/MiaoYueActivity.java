/*
 * Forwards every lifecycle callback of the game's Activity to YLAPI. Each call passes the captured
 * Activity along with the callback's own arguments. init wraps the activity and registers the
 * wrapper as FastMixSDK's activity callback. From then on, FastMixSDK's callback calls reach the
 * channel SDK one-to-one with no changes. Until init runs, nothing here is invoked. The class
 * holds no state beyond the activity, and it neither filters nor reorders any calls.
 */
package com.zx.sdk.miaoyue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fenmevel.core.YLAPI;

/**
 * 把游戏 Activity 的生命周期交给渠道 SDK
 */
public class MiaoYueActivity implements IActivityCallback {

    /**
     * Kept because most callbacks carry no Activity, yet every YLAPI call needs one.
     */
    private final Activity activity;

    /**
     * Private constructor, so instances come only from init.
     */
    private MiaoYueActivity(Activity activity) {
        this.activity = activity;
    }

    public static void init(Activity activity) {
        FastMixSDK.getInstance().setActivityCallback(new MiaoYueActivity(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YLAPI.getInstance().onCreate(activity, savedInstanceState);
    }

    @Override
    public void onStart() {
        YLAPI.getInstance().onStart(activity);
    }

    @Override
    public void onResume() {
        YLAPI.getInstance().onResume(activity);
    }

    @Override
    public void onPause() {
        YLAPI.getInstance().onPause(activity);
    }

    @Override
    public void onStop() {
        YLAPI.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        YLAPI.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart() {
        YLAPI.getInstance().onRestart(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        YLAPI.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YLAPI.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        YLAPI.getInstance().onConfigurationChanged(activity, newConfig);
    }

    @Override
    public void onBackPressed() {
        YLAPI.getInstance().onBackPressed(activity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        YLAPI.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    /**
     * Permission arrays are passed on unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        YLAPI.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
