/*
 * Playback control built on the one MediaPlayer in the shared config. Each start resets the
 * player, loads the configured path as a Uri, prepares synchronously, seeks and starts. Resuming
 * repeats that full cycle from the current position. Pause, stop and a failed start report through
 * the config's callback. release frees the player, clears it from the config and interrupts the
 * play thread.
 */
package com.fast.mixsdk.zx.audio.play.interfaces;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Describe:播放器接口
 **/
public interface PlayerImpl extends PlayAudioImpl, BasePlayImpl {

    /**
     * 开始播放
     */
    @Override
    default void startPlay() {
        startPlay(0);
    }

    /**
     * 从之前位置开始播放
     *
     * @param position
     */
    default void startPlay(int position) {
        try {
            //重置播放器
            getMediaPlayer().reset();
            //设置数据源为语音文件（也可以是网络资源文件地址，即给定一个url路径）
            getMediaPlayer().setDataSource(getActivity(), Uri.parse(getFilePath()));
            //初始化播放器资源和相关的音乐缓冲
            getMediaPlayer().prepare();
            // Position is in milliseconds, so the 0 passed by startPlay() plays from the
            // beginning.
            getMediaPlayer().seekTo(position);
            //开始播放语音
            getMediaPlayer().start();
        } catch (IOException e) {
            // Only IOException is caught, and the failure is reported through the same callback
            // used for pause and stop.
            Log.w("TAG_AA", "播放失败");
            setCallback(getConfig());
        }
    }

    /**
     * 暂停播放
     */
    @Override
    default void pausePlay() {
        getMediaPlayer().pause();
        setCallback(getConfig());
    }

    /**
     * 重新播放
     */
    @Override
    default void restartPlay() {
        // The position is read before startPlay resets the player, so playback resumes near where
        // it stopped.
        startPlay(getMediaPlayer().getCurrentPosition());
    }

    /**
     * 停止播放
     */
    @Override
    default void stopPlay() {
        getMediaPlayer().stop();
        setCallback(getConfig());
    }

    /**
     * 释放所有
     */
    default void release() {
        getMediaPlayer().release();
        getConfig().setMediaPlayer(null);
        getPlayThread().interrupt();
    }
}
