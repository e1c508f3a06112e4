package com.fast.mixsdk.zx.audio.play.interfaces;

import com.fast.mixsdk.zx.audio.play.PlayConfig;

/**
 * Describe:播放回调接口
 **/
public interface PlayCallBack {
    /**
     * 播放回调
     *
     */
    void playCallBack(PlayConfig config);
}
