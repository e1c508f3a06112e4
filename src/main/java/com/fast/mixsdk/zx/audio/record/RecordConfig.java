/*
 * Mutable settings and runtime state for one recording session: output folder and name, sample
 * rate, channel, sample size, buffer size, the AudioRecord, the worker thread, timing, extension,
 * status and callback. Lombok generates a getter for every field. Each hand-written setter returns
 * this, so calls can be chained after the constructor. Unless overridden, the defaults are a
 * sound/zxRecordAudio folder under the public Downloads directory, file name test, the 44100 rate,
 * stereo, 16-bit samples, the WAV extension and READY status. RecorderHelp both reads and updates
 * this same object while recording.
 */
package com.fast.mixsdk.zx.audio.record;

import android.app.Activity;
import android.media.AudioRecord;
import android.os.Environment;

import com.fast.mixsdk.zx.audio.record.eunm.RecordChannel;
import com.fast.mixsdk.zx.audio.record.eunm.RecordExtension;
import com.fast.mixsdk.zx.audio.record.eunm.RecordSampleRate;
import com.fast.mixsdk.zx.audio.record.eunm.RecordSamplingBit;
import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.interfaces.AudioCallback;
import com.fast.mixsdk.zx.audio.record.thread.AudioThread;

import java.io.File;

import lombok.Getter;

/**
 * Describe:录制音频配置
 **/
@Getter
public class RecordConfig {
    /**
     * 文件保存路径
     */
    private String dirPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/sound/zxRecordAudio";
    /**
     * 文件名
     */
    private String fileName = "test";
    /**
     * 录音文件
     */
    private File audioFile;
    /**
     * 采样率大小：8000–48000Hz
     */
    private RecordSampleRate sampleRate = RecordSampleRate.RATE_44100_OGG;
    /**
     * AudioFormat.CHANNEL_IN_MONO：单声道和CHANNEL_CONFIGURATION_MONO含义相同，但是CHANNEL_IN_MONO在AudioRecord中使用；
     * AudioFormat.CHANNEL_CONFIGURATION_STEREO：双声道和CHANNEL_CONFIGURATION_MONO含义相同，但是CHANNEL_IN_STEREO在
     * AudioRecord中使用，CHANNEL_CONFIGURATION_STEREO在最新的android文档中已经标记为deprecated了。
     */
    private RecordChannel channel = RecordChannel.CHANNEL_IN_STEREO;

    /**
     * 录制状态
     */
    private RecordStatus recordStatus = RecordStatus.STATUS_READY;

    /**
     * AudioFormat.#ENCODING_PCM_16BIT,和AudioFormat.#ENCODING_AC3 这两个值有效
     * 选择音频的分辨率或者音频的采样大小，这个会直接影响到音频数据的大小。因为设备的硬件问题，这个选项不一定能够保证所有设备可以使用，然而
     * {AudioFormat.#ENCODING_DEFAULT}(默认)这个选择将打到最好的效果(时下比较流行的是16Bit大小的分辨率)。
     */
    private RecordSamplingBit bit = RecordSamplingBit.AUDIO_16Bit;

    /**
     * 最小缓存。这个是{@link AudioRecord}内部真正的缓存大小(Java层通过{@link AudioRecord#read}方法取优先获取到这个大小的数据包)
     * 这个值要通过{@link AudioRecord#getMinBufferSize}这个方法获取到最小的（要同时配置了{@link RecordSampleRate}和{@link RecordChannel}）
     */
    private int minBufferSize;

    /**
     * 录音线程
     */
    private AudioThread audioThread;

    /**
     * 开始录音时间
     */
    private long startRecordTime = System.currentTimeMillis();

    /**
     * 录音时间
     */
    private long recordTime;

    /**
     * 音频扩展名称
     */
    private String extension = RecordExtension.WAV.getValue();

    /**
     * 音频录音回调
     */
    private AudioCallback callback;

    /**
     * 上下文
     */
    private Activity activity;
    /**
     * 录音器
     */
    private AudioRecord audioRecord;

    /**
     * Only the activity is required. minBufferSize and recordTime start at zero, and audioFile,
     * audioRecord, audioThread and callback start as null. startRecordTime is taken when the
     * object is built, not when recording starts.
     */
    public RecordConfig(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stored as given; nothing here creates the directory or checks the path.
     */
    public RecordConfig setDirPath(String dirPath) {
        this.dirPath = dirPath;
        return this;
    }

    public RecordConfig setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public RecordConfig setSampleRate(RecordSampleRate sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordConfig setChannel(RecordChannel channel) {
        this.channel = channel;
        return this;
    }

    /**
     * RecorderHelp.startRecord proceeds only from READY or STOP, so setting any other status here
     * blocks starting.
     */
    public RecordConfig setRecordStatus(RecordStatus recordStatus) {
        this.recordStatus = recordStatus;
        return this;
    }

    public RecordConfig setBit(RecordSamplingBit bit) {
        this.bit = bit;
        return this;
    }

    /**
     * Stored as given; the field's own comment says it should come from
     * AudioRecord.getMinBufferSize for the chosen rate and channel.
     */
    public RecordConfig setMinBufferSize(int minBufferSize) {
        this.minBufferSize = minBufferSize;
        return this;
    }

    /**
     * RecorderHelp.startRecord replaces any thread not in state NEW, so a thread that has already
     * run is never reused.
     */
    public RecordConfig setAudioThread(AudioThread audioThread) {
        this.audioThread = audioThread;
        return this;
    }

    /**
     * Overrides the construction-time default with a raw millisecond value.
     */
    public RecordConfig setStartRecordTime(long startRecordTime) {
        this.startRecordTime = startRecordTime;
        return this;
    }

    public RecordConfig setRecordTime(long recordTime) {
        this.recordTime = recordTime;
        return this;
    }

    /**
     * Any string is accepted; the default is the value of RecordExtension.WAV.
     */
    public RecordConfig setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public RecordConfig setCallback(AudioCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The recorder stored here is the one RecorderHelp.startRecord calls startRecording on.
     */
    public RecordConfig setAudioRecord(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
        return this;
    }

    public RecordConfig setAudioFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

}
