/*
 * Maps sample widths to AudioFormat PCM encodings, which RecordImpl passes as the audio format for
 * buffer sizing and AudioRecord construction.
 */
package com.fast.mixsdk.zx.audio.record.eunm;

import android.media.AudioFormat;

/**
 * 音频采样位数
 */
public enum RecordSamplingBit {
    /**
     * 每次采样为8Bit
     */
    AUDIO_8Bit(AudioFormat.ENCODING_PCM_8BIT),
    /**
     * 每次采样为16Bit,音质较好，但文件体积较大
     */
    AUDIO_16Bit(AudioFormat.ENCODING_PCM_16BIT);

    private int encoding;

    RecordSamplingBit(int encoding) {
        this.encoding = encoding;
    }

    public int getValue() {
        return encoding;
    }
}
