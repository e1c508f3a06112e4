/*
 * initSDK must come before everything else, because login, logout, cancleAccount and pay all
 * report through the callback it stores. logout reports code 0, while cancleAccount reports 10.
 * The token field is package-visible so that YLManager can read the signed-in name.
 */
package com.fenmevel.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.service.utils.MD5;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;

/**
 * Stand-in for the channel's sign-in and billing SDK entry point (not rebuilt here).
 * At init it hands the channel core its context (Utils.init). It signs in one local guest whose
 * id comes from the device, answers every payment unpaid unless a test's own call set it paid,
 * and logs the role data and lifecycle calls it is given.
 */
public class YLAPI {

    private static final String TAG = "YLAPI";

    /**
     * Codes the channel SDK reports.
     */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_CANCEL_ACCOUNT = 10;
    private static final int PAY_SUCCESS = -153;
    private static final int PAY_FAIL = -150;

    private SDKCallBack callBack;
    YLToken token;
    private boolean testPaid;

    private YLAPI() {
    }

    private static class SingletonInstance {
        private static final YLAPI INSTANCE = new YLAPI();
    }

    public static YLAPI getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public interface SDKCallBack {
        void onInitResult(int code);

        void onLoginResult(YLToken token);

        void onLogoutResult(int code);

        void onExit();

        void onPayResult(int code);
    }

    public void initSDK(Activity activity, SDKCallBack callBack) {
        Utils.init(activity);
        this.callBack = callBack;
        callBack.onInitResult(CODE_SUCCESS);
    }

    public void login(Activity activity) {
        String uid = YLSharePreferences.getDevid(activity);
        String sign = MD5.getMD5String(uid + System.currentTimeMillis());
        token = new YLToken(CODE_SUCCESS, uid, "guest_" + uid, sign, "登录成功");
        callBack.onLoginResult(token);
    }

    public void logout(Activity activity) {
        token = null;
        callBack.onLogoutResult(CODE_SUCCESS);
    }

    public void switchAccount(Activity activity) {
        logout(activity);
        login(activity);
    }

    public void cancleAccount(Activity activity) {
        token = null;
        callBack.onLogoutResult(CODE_CANCEL_ACCOUNT);
    }

    public boolean isLogged() {
        return token != null;
    }

    public void submitExtendData(Activity activity, YLUserExtraData data) {
        LogUtil.i(TAG, "submitExtendData " + data);
    }

    public void pay(Activity activity, YLPayParams params) {
        LogUtil.i(TAG, "pay " + params);
        callBack.onPayResult(testPaid ? PAY_SUCCESS : PAY_FAIL);
    }

    /**
     * Only a test's own call sets this: the stand-in has no billing, so payments stay unpaid.
     */
    public void setTestPaid(boolean testPaid) {
        this.testPaid = testPaid;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        LogUtil.i(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        LogUtil.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        LogUtil.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        LogUtil.i(TAG, "onDestroy");
    }

    public void onRestart(Activity activity) {
        LogUtil.i(TAG, "onRestart");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        LogUtil.i(TAG, "onConfigurationChanged");
    }

    public void onBackPressed(Activity activity) {
        LogUtil.i(TAG, "onBackPressed");
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        LogUtil.i(TAG, "onWindowFocusChanged " + hasFocus);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i(TAG, "onRequestPermissionsResult " + requestCode);
    }
}
