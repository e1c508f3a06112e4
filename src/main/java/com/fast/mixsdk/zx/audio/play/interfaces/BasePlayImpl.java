/*
 * Default accessors that read playback state from the shared PlayConfig held by PlayAudioHelp, so
 * every implementer uses the same activity, file path, MediaPlayer, play thread and callback. Each
 * accessor goes through getConfig, which fails until a config has been stored there.
 */
package com.fast.mixsdk.zx.audio.play.interfaces;

import android.app.Activity;
import android.media.MediaPlayer;

import com.fast.mixsdk.zx.audio.play.PlayAudioHelp;
import com.fast.mixsdk.zx.audio.play.PlayConfig;
import com.fast.mixsdk.zx.audio.play.thread.PlayThread;

/**
 * Describe:基本
 **/
public interface BasePlayImpl {
    /**
     * 获取配置信息
     *
     * @return
     */
    default PlayConfig getConfig() {
        PlayConfig config = PlayAudioHelp.getInstance().getConfig();
        if (config == null) {
            // Thrown as an Error, not an Exception, so catch (Exception) blocks around playback
            // calls will not absorb it.
            throw new Error("请先执行Play#init(PlayConfig)");
        }
        return config;
    }

    /**
     * 获取上下文
     *
     * @return
     */
    default Activity getActivity() {
        return getConfig().getActivity();
    }

    /**
     * 获取文件路径
     *
     * @return
     */
    default String getFilePath() {
        return getConfig().getFilePath();
    }

    /**
     * 获取播放器
     *
     * @return
     */
    default MediaPlayer getMediaPlayer() {
        return getConfig().getMediaPlayer();
    }

    /**
     * 获取子线程
     *
     * @return
     */
    default PlayThread getPlayThread() {
        return getConfig().getPlayThread();
    }

    /**
     * 获取监听回调
     *
     * @return
     */
    default PlayCallBack getCallback() {
        return getConfig().getCallBack();
    }

    /**
     * 设置接口回调
     *
     */
    default void setCallback(PlayConfig config) {
        // A null callback makes this a no-op; otherwise the listener receives the whole config so
        // it can inspect its state.
        if (getCallback() != null) {
            getCallback().playCallBack(config);
        }
    }

}
