/*
 * Maps channel choices to AudioFormat input masks, which RecordImpl passes to buffer sizing and to
 * the AudioRecord constructor. AUDIO_CHANNEL_TWO and CHANNEL_IN_STEREO carry the same mask, so
 * they record identically.
 */
package com.fast.mixsdk.zx.audio.record.eunm;

import android.media.AudioFormat;

/**
 * 音频声道
 */
public enum RecordChannel {

    /**
     * 单通道：因为是串行发送的，每次采样一次
     */
    AUDIO_CHANNEL_ONE(AudioFormat.CHANNEL_IN_MONO),

    /**
     * 双通道：因为有两个声音，每次的采样都有两个声音，这样听起来的效果更好、更饱满。
     * 用于硬件处理AAC音频进行编码的
     */
    AUDIO_CHANNEL_TWO(AudioFormat.CHANNEL_IN_STEREO),

    /**
     * 立体声道:声道在(双声道播放)时，播放一个完整的音频文件，左右两个声道上的声音是不一样的
     */
    CHANNEL_IN_STEREO(AudioFormat.CHANNEL_IN_STEREO);

    /**
     * Passed straight to AudioRecord as the channel config.
     */
    private int channelMask;

    RecordChannel(int channelMask) {
        this.channelMask = channelMask;
    }

    public int getValue() {
        return channelMask;
    }
}
