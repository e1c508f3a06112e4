package com.fast.mixsdk.zx.audio.record.eunm;

/**
 * 音频采样率
 */
public enum RecordSampleRate {
    /**
     * 电话采样率
     */
    RATE_8000_PHONE(8000),
    /**
     * 11.025khz 采集率
     */
    RATE_11025(11025),
    /**
     * 16khz 采集率 语音录制
     */
    RATE_16000_VOICE(16000),
    /**
     * 22.05khz 采集率
     */
    RATE_22050(22050),
    /**
     * 44.1khz 采样率 wav
     */
    RATE_44100_WAV(44100),
    /**
     * 44.1khz 采样率 mp3
     */
    RATE_MP3(44100),
    /**
     * 48khz 采样率 aac
     */
    RATE_44800_AAC(48000),
    /**
     * 44.1khz 采样率 ogg
     */
    RATE_44100_OGG(44100),
    /**
     * 96khz 采样率 高清
     */
    RATE_96000(96000);
    /**
     * Rate in Hz, given to AudioRecord and the WAV header. Several constants share 44100, so
     * compare constants rather than values.
     */
    private int rate;

    RecordSampleRate(int rate) {
        this.rate = rate;
    }

    public int getValue() {
        return rate;
    }
}
