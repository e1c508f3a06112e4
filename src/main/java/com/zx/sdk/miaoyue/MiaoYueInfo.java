/*
 * Log tag and message prefix shared by the classes that implement it.
 */
package com.zx.sdk.miaoyue;

/**
 * 日志标签与前缀
 */
public interface MiaoYueInfo {
    String TAG="YouYiSDK";
    String notice="android native Log ";
}
