/*
 * Acts as the user plugin when no channel one is present. login and dealProductList each report a
 * fixed failure code through FastMixSDK.onResult, notifyNative passes its code and message
 * straight through, and the login extension string is simply stored and read back.
 */
package com.fast.mixsdk.impl;

import com.fast.mixsdk.FastCode;
import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.interfaces.IUser;

import java.lang.reflect.Method;

/**
 * 没有渠道用户插件时的默认实现，告知游戏该调用无法完成
 */
public class DefaultUser implements IUser {

    private String loginExtension;

    @Override
    public void login() {
        FastMixSDK.getInstance().onResult(FastCode.LOGIN_FAIL, "没有渠道登录实现");
    }

    @Override
    public void dealProductList(String result) {
        FastMixSDK.getInstance().onResult(FastCode.GET_PRODUCT_LIST_LOCAL_FAIL, "没有渠道商品列表实现");
    }

    @Override
    public void notifyNative(int resultCode, String msg) {
        FastMixSDK.getInstance().onResult(resultCode, msg);
    }

    @Override
    public String getSDKExtension() {
        return loginExtension;
    }

    @Override
    public void setLoginExtension(String loginExtension) {
        this.loginExtension = loginExtension;
    }

    @Override
    public boolean hasMethod(String methodName) {
        // getDeclaredMethods sees only methods declared on the runtime class itself, not inherited
        // ones, so a subclass would not report the methods written here.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                return true;
            }
        }
        return false;
    }
}
