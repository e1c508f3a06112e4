/*
 * Public entry point for recording: a singleton that passes configuration and start and finish
 * requests to the RecorderHelp singleton. init forwards the config, which RecorderHelp keeps only
 * when no session is in progress. finishRecord does nothing while the status is READY, and
 * cancelRecord takes the same finish path.
 */
package com.fast.mixsdk.zx.audio.record;

import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.interfaces.RecordImpl;

/**
 * Describe:录音器
 **/

public class RecorderApi implements RecordImpl {
    private RecorderApi() {
    }

    //使用静态内部类实现单例
    private static class Holder {
        private static final RecorderApi instance = new RecorderApi();
    }

    public static RecorderApi getInstance() {
        return Holder.instance;
    }

    /**
     * 开始
     *
     */
    @Override
    public void startRecord() {
        RecorderHelp.getInstance().startRecord();
    }


    /**
     * 暂停
     */

    @Override
    public void pauseRecord() {
        if (getRecordStatus() == RecordStatus.STATUS_CONTINUE &&
                getRecordStatus() == RecordStatus.STATUS_RESTART) {
            if (getRecordStatus() == RecordStatus.STATUS_START) {
            }
            return;
        }
    }

    /**
     * 重新开始
     */
    @Override
    public void restartRecord() {
        if (getRecordStatus() == RecordStatus.STATUS_SUSPEND) {
        }
    }

    /**
     * 结束
     */
    @Override
    public void finishRecord() {
        // READY means no session is running, so there is nothing to finish.
        if (getRecordStatus() == RecordStatus.STATUS_READY) {
            return;
        }
        RecorderHelp.getInstance().finishRecord();
    }

    /**
     * 取消
     */
    @Override
    public void cancelRecord() {
        // Cancelling here goes through the finish path rather than RecorderHelp.cancelRecord, so
        // it ends in the same state as finishing.
        finishRecord();
    }

    /**
     * Returns this so startRecord can be chained; the config may be ignored if RecorderHelp is
     * mid-session.
     */
    public RecorderApi init(RecordConfig config) {
        RecorderHelp.getInstance().initConfig(config);
        return this;
    }
}
