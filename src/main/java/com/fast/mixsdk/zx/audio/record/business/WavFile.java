/*
 * Records the same samples to a WAV file and a companion PCM file, as a lazily created singleton.
 * Each WAV file starts with a placeholder header for zero data bytes, and once writing stops
 * updateAudioFileHead rewrites it using the PCM file's length, which equals the sample bytes
 * written. singleFile keeps one pair of files until the status leaves STATUS_START, while
 * multiFile closes the pair and opens a new one whenever the configured record time has passed.
 * The pcmFile field links the writer methods to the header update and must be set before that
 * update runs.
 */
package com.fast.mixsdk.zx.audio.record.business;

import android.media.AudioRecord;
import android.util.Log;

import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.interfaces.FileImpl;
import com.fast.mixsdk.zx.audio.record.utils.AudioHead;
import com.fast.mixsdk.zx.audio.record.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * PCM和WAV 格式文件同时录制
 */
public class WavFile implements FileImpl {
    /**
     * Current PCM companion file; updateAudioFileHead reads its length and then clears it, so each
     * header update needs a fresh file assigned first.
     */
    File pcmFile;

    private WavFile() {
    }

    public static WavFile getInstance() {
        return Wav.instance;
    }

    @Override
    public void multiFile() throws IOException {
        getConfig().setStartRecordTime(System.currentTimeMillis());
        FileOutputStream audioOutputStream = new FileOutputStream(getConfig().getAudioFile());
        pcmFile = FileUtils.createFile(getDirPath(), getPCMAudioFileName());
        FileOutputStream pcmOutputStream = new FileOutputStream(pcmFile);
        int channelCount = getAudioRecord().getChannelCount();
        // Zero data length is only a placeholder until the real size is known.
        byte[] audioHeadByte = AudioHead.generateWavFileHeader(0L, getSampleRateValue(), channelCount);
        audioOutputStream.write(audioHeadByte, 0, audioHeadByte.length);
        int bufferRead = getConfig().getMinBufferSize();
        byte[] data = new byte[bufferRead];
        while (getConfig().getRecordStatus() == RecordStatus.STATUS_START) {
            int read = getAudioRecord().read(data, 0, bufferRead);
            if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                audioOutputStream.write(data, 0, read);
                pcmOutputStream.write(data, 0, read);
                // Elapsed milliseconds are checked only after a buffer is written, so a segment
                // can run up to one read past the limit; with a record time of 60000, a segment
                // closes at the first read that finishes after 60000 ms.
                if (System.currentTimeMillis() - getConfig().getStartRecordTime() > getConfig().getRecordTime()) {
                    Log.i("TAG_A", "与上一次录制间隔：" + (System.currentTimeMillis() - getConfig().getStartRecordTime()));
                    // Both streams must be closed before the header update so that
                    // pcmFile.length() counts every byte written.
                    audioOutputStream.close();
                    pcmOutputStream.close();
                    updateAudioFileHead();
                    // The new start time and WAV file go into the shared config, because
                    // updateAudioFileHead and flush locate the WAV file through it.
                    getConfig().setStartRecordTime(System.currentTimeMillis()).setAudioFile(FileUtils.createFile(getDirPath(), getAudioFileName()));
                    audioOutputStream = new FileOutputStream(getConfig().getAudioFile());
                    pcmFile = FileUtils.createFile(getDirPath(), getPCMAudioFileName());
                    pcmOutputStream = new FileOutputStream(pcmFile);
                    byte[] audioHeadByte2 = AudioHead.generateWavFileHeader(0L, getSampleRateValue(), getAudioRecord().getChannelCount());
                    audioOutputStream.write(audioHeadByte2, 0, audioHeadByte2.length);
                }
            }
        }
        pcmOutputStream.close();
        flush(audioOutputStream);
    }


    @Override
    public void singleFile() throws IOException {
        FileOutputStream audioOutputStream = new FileOutputStream(getConfig().getAudioFile());
        pcmFile = FileUtils.createFile(getDirPath(), getPCMAudioFileName());
        FileOutputStream pcmOutputStream = new FileOutputStream(pcmFile);
        int channelCount = getAudioRecord().getChannelCount();
        byte[] audioHeadByte = AudioHead.generateWavFileHeader(0L, getSampleRateValue(), channelCount);
        audioOutputStream.write(audioHeadByte, 0, audioHeadByte.length);
        int bufferRead = getConfig().getMinBufferSize();
        byte[] data = new byte[bufferRead];
        while (getRecordStatus() == RecordStatus.STATUS_START) {
            int read = getAudioRecord().read(data, 0, bufferRead);
            if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                audioOutputStream.write(data, 0, read);
                pcmOutputStream.write(data, 0, read);
            }
        }
        pcmOutputStream.close();
        flush(audioOutputStream);
    }

    @Override
    public void updateAudioFileHead() throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(getConfig().getAudioFile(), "rw");
        // Data size comes from the PCM file, not the WAV file, so the header's own bytes are not
        // counted.
        byte[] audioHeadByte = AudioHead.generateWavFileHeader(pcmFile.length(),
                getSampleRateValue(),
                getAudioRecord().getChannelCount()
        );
        randomAccessFile.seek(0);
        randomAccessFile.write(audioHeadByte);
        randomAccessFile.close();
        pcmFile = null;
    }

    private static class Wav {
        private static final WavFile instance = new WavFile();
    }
}
