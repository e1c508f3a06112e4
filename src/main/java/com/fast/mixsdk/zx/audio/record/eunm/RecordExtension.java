/*
 * File suffixes that are appended to names and compared by RecordImpl to pick the writer.
 */
package com.fast.mixsdk.zx.audio.record.eunm;

/**
 * 音频格式
 */
public enum RecordExtension {
    /**
     * 无损格式
     */
    PCM(".pcm"),
    WAV(".wav");

    private String value;

    RecordExtension(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
