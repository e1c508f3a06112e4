package com.fast.mixsdk.zx.audio.play.eunm;

/**
 * Describe:播放状态
 **/
public enum PlayStatus {
    /**
     * 开始播放
     */
    START_PLAY,
    /**
     * 暂停播放
     */
    PAUSE_PLAY,
    /**
     * 重新播放
     */
    RESTARE_PLAY,
    /**
     * 停止播放
     */
    STOP_PLAY,
    /**
     * 播放完成
     */
    COMPLETE_PLAY
}
