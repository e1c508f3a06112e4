/*
 * Default accessors that read every recording setting from the single config held by RecorderHelp
 * and build timestamped file names. The config is fetched anew on each call, so a refreshed config
 * is seen at once.
 */
package com.fast.mixsdk.zx.audio.record.interfaces;

import android.media.AudioRecord;

import com.fast.mixsdk.zx.audio.record.RecordConfig;
import com.fast.mixsdk.zx.audio.record.RecorderHelp;
import com.fast.mixsdk.zx.audio.record.date.DateFormat;
import com.fast.mixsdk.zx.audio.record.date.DateUtils;
import com.fast.mixsdk.zx.audio.record.eunm.RecordExtension;
import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;

public interface BaseRecordImpl {
    default RecordConfig getConfig() {
        RecordConfig config = RecorderHelp.getInstance().getConfig();
        // This throws Error rather than Exception, so a catch of Exception does not stop it when
        // init was skipped.
        if (config == null) throw new Error("请先执行Recorder#init(RecordConfig)");
        return config;
    }

    default AudioRecord getAudioRecord() {
        return getConfig().getAudioRecord();
    }

    default int getSampleRateValue() {
        return getConfig().getSampleRate().getValue();
    }

    default RecordStatus getRecordStatus() {
        return getConfig().getRecordStatus();
    }

    default String getExtension() {
        return getConfig().getExtension();
    }

    default String getDirPath() {
        return getConfig().getDirPath();
    }

    default AudioCallback getCallback() {
        return getConfig().getCallback();
    }

    /**
     * 音频文件名生成
     */
    default String getAudioFileName() {
        // The name is the configured stem, then the current time to the second, then the
        // extension; two names built in the same second with the same extension are equal.
        return getConfig().getFileName() + DateUtils.longToDate(DateFormat.YYYY_MM_DD_HH_MM_SS) + getExtension();
    }

    /**
     * PCM文件名
     */
    default String getPCMAudioFileName() {
        return getConfig().getFileName() + DateUtils.longToDate(DateFormat.YYYY_MM_DD_HH_MM_SS) + RecordExtension.PCM.getValue();
    }

    /**
     * 若设置了回调则通知回调
     */
    default void setCallback() {
        if (getCallback() != null) {
            getCallback().audioCallback(getConfig());
        }
    }
}
