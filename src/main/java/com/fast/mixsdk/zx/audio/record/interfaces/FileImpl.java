/*
 * Entry point for the file writers: writeContent picks the mode, and flush ends capture before the
 * header update.
 */
package com.fast.mixsdk.zx.audio.record.interfaces;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音文件写入
 */
public interface FileImpl extends BaseRecordImpl {
    void multiFile() throws IOException;

    void singleFile() throws IOException;

    /**
     * 向文件写入音频数据
     */
    default void writeContent() {
        try {
            Log.w("TAG_A", "开始录制：" + getConfig().getRecordTime());
            // A record time of zero means one file; any other value goes to multiFile, which
            // splits the recording by elapsed time.
            if (getConfig().getRecordTime() == 0) {
                singleFile();
            } else {
                multiFile();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 停止录制，刷新数据并更新文件头
     */
    default void flush(FileOutputStream audioOutputStream) throws IOException {
        // The recorder is released here, so a later recording needs a new AudioRecord from
        // setConfig.
        getAudioRecord().stop();
        getAudioRecord().release();
        audioOutputStream.close();
        updateAudioFileHead();
    }

    void updateAudioFileHead() throws IOException;
}
