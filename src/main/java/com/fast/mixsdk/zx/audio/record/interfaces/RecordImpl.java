/*
 * Drives a recording: setConfig builds the AudioRecord and stores the config in RecorderHelp, and
 * writeContent creates the output file and hands off to the writer for the extension. The
 * lifecycle methods are left to implementers.
 */
package com.fast.mixsdk.zx.audio.record.interfaces;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

import com.fast.mixsdk.zx.audio.record.RecordConfig;
import com.fast.mixsdk.zx.audio.record.RecorderHelp;
import com.fast.mixsdk.zx.audio.record.business.PcmFile;
import com.fast.mixsdk.zx.audio.record.business.WavFile;
import com.fast.mixsdk.zx.audio.record.eunm.RecordExtension;
import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.utils.FileUtils;

import java.util.Objects;

public interface RecordImpl extends BaseRecordImpl {


    /**
     * 创建音频文件，并按扩展名写入音频数据
     */
    default void writeContent() {
        // The file and start time go into the shared config first, since the writers open the file
        // through getConfig.
        getConfig().setAudioFile(FileUtils.createFile(getConfig().getDirPath(), getAudioFileName()))
                .setStartRecordTime(System.currentTimeMillis());
        // Any extension other than the WAV suffix, including null, falls back to the PCM writer.
        if (Objects.equals(getExtension(), RecordExtension.PCM.getValue())) {
            PcmFile.getInstance().writeContent();
        } else if (Objects.equals(getExtension(), RecordExtension.WAV.getValue())) {
            WavFile.getInstance().writeContent();
        } else {
            PcmFile.getInstance().writeContent();
        }
        // Reached only after the writer's loop ends, so the callback runs once the files are
        // complete; an IOException surfaces as a RuntimeException and skips it.
        setCallback();
    }

    /**
     * 设置配置
     */
    default void setConfig(RecordConfig recordConfig) {
        int bufferSize = AudioRecord.getMinBufferSize(
                recordConfig.getSampleRate().getValue(),
                recordConfig.getChannel().getValue(),
                recordConfig.getBit().getValue()
        );
        // Without RECORD_AUDIO permission this returns silently, leaving the stored config
        // unchanged and no AudioRecord built.
        if (ActivityCompat.checkSelfPermission(recordConfig.getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        AudioRecord audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                recordConfig.getSampleRate().getValue(),
                recordConfig.getChannel().getValue(),
                recordConfig.getBit().getValue(),
                bufferSize
        );
        // The buffer size is stored because the writers use it as their read chunk size; the
        // status and the created directory path are set before the config is published.
        recordConfig.setMinBufferSize(bufferSize).setAudioRecord(audioRecord).setDirPath(FileUtils.createDir(recordConfig.getDirPath())).setRecordStatus(RecordStatus.STATUS_READY);
        RecorderHelp.getInstance().refreshConfig(recordConfig);
    }

    /**
     * 开始录制
     */
    void startRecord();

    /**
     * 重新录制
     */
    void restartRecord();

    /**
     * 完成录制
     */
    void finishRecord();

    /**
     * 暂停录制
     */
    void pauseRecord();

    /**
     * 取消录制
     */
    void cancelRecord();

}
