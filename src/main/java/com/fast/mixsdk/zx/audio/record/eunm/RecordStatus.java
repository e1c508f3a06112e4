package com.fast.mixsdk.zx.audio.record.eunm;

/**
 * 录制状态
 */
public enum RecordStatus {
    /**
     * 准备
     */
    STATUS_READY,
    /**
     * 开始录制
     */
    STATUS_START,
    /**
     * 重新录制
     */
    STATUS_RESTART,
    /**
     * 暂停录制
     */
    STATUS_SUSPEND,
    /**
     * 继续录制
     */
    STATUS_CONTINUE,
    /**
     * 取消录制
     */
    STATUS_CANCEL,
    /**
     * 停止录制
     */
    STATUS_STOP
}
