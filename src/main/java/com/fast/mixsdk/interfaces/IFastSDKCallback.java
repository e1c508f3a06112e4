package com.fast.mixsdk.interfaces;

/**
 * 游戏设置的结果回调
 */
public interface IFastSDKCallback {

    /**
     * code 为 FastCode 中的状态码，msg 为结果内容
     */
    void onResult(int code, String msg);
}
