/*
 * Singleton that owns the current RecordConfig and drives the recording status. startRecord moves
 * READY or STOP to START, starts the AudioRecord and a fresh AudioThread, then fires the callback.
 * finishRecord and cancelRecord set a status and interrupt the thread. initConfig will not swap
 * the config mid-session, while refreshConfig replaces it unconditionally.
 */
package com.fast.mixsdk.zx.audio.record;

import android.util.Log;

import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.interfaces.RecordImpl;
import com.fast.mixsdk.zx.audio.record.thread.AudioThread;

/**
 * Describe:录音控制者
 **/
public class RecorderHelp implements RecordImpl {
    /**
     * Null until initConfig or refreshConfig runs; startRecord, finishRecord and cancelRecord
     * dereference it directly, so one of those must run first.
     */
    private RecordConfig config;

    private RecorderHelp() {
    }

    private static class Holder {
        private static final RecorderHelp instance = new RecorderHelp();
    }

    public static RecorderHelp getInstance() {
        return Holder.instance;
    }

    @Override
    public RecordConfig getConfig() {
        return this.config;
    }


    public void refreshConfig(RecordConfig config) {
        this.config = config;
    }

    /**
     * 初始化录音配置信息
     *
     * @param config
     */
    public void initConfig(RecordConfig config) {
        if (getConfig() == null) {
            setConfig(config);
        } else {
            // A config in START or CANCEL is kept, so new settings passed mid-session are silently
            // dropped.
            if (getConfig().getRecordStatus() == RecordStatus.STATUS_READY ||
                    getConfig().getRecordStatus() == RecordStatus.STATUS_STOP) {
                setConfig(config);
            }
        }
    }


    /**
     * 开始
     */
    @Override
    public void startRecord() {
        if (getRecordStatus() == RecordStatus.STATUS_START) {
            Log.e("TAG_", "正在录制中");
            return;
        }

        // Any other status is refused. For example, after cancelRecord the status is CANCEL, so
        // starting is refused until the status is set to READY or STOP.
        if (getRecordStatus() != RecordStatus.STATUS_READY &&
                getRecordStatus() != RecordStatus.STATUS_STOP) {
            Log.e("TAG_", "当前处于不可开始录制状态" + getConfig().getRecordStatus());
            return;
        }
        config.setRecordStatus(RecordStatus.STATUS_START);
        // A thread runs once, so a new one is created unless the config holds one never started.
        if (config.getAudioThread() == null || config.getAudioThread().getState() != Thread.State.NEW) {
            config.setAudioThread(new AudioThread());
        }
        getAudioRecord().startRecording();
        config.getAudioThread().start();
        setCallback();
    }


    /**
     * 暂停
     */
    @Override
    public void pauseRecord() {

    }

    /**
     * 重新开始
     */
    @Override
    public void restartRecord() {

    }

    /**
     * 结束
     */
    @Override
    public void finishRecord() {
        if (config.getAudioThread() != null) {
            config.setRecordStatus(RecordStatus.STATUS_STOP);
            // The thread is only interrupted, not joined, so it may still be running when the
            // status returns to READY.
            config.getAudioThread().interrupt();
            Log.e("TAG_", "本次录制已结束");
            getConfig().setRecordStatus(RecordStatus.STATUS_READY);
        }
    }

    /**
     * 取消
     */
    @Override
    public void cancelRecord() {
        if (config.getAudioThread() != null) {
            // Unlike finishRecord, the status stays CANCEL, which startRecord refuses.
            config.setRecordStatus(RecordStatus.STATUS_CANCEL);
            config.getAudioThread().interrupt();
        }
    }

}
