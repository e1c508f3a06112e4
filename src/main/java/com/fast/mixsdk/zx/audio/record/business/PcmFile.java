/*
 * Records raw audio samples to a single file as a lazily created singleton, writing each buffer
 * read from the shared AudioRecord until the shared status leaves STATUS_START. multiFile does
 * nothing, so a nonzero record time yields no output from this class. After the loop, flush stops
 * and releases the recorder, closes the stream and calls updateAudioFileHead, which writes a
 * generated header over the start of the file.
 */
package com.fast.mixsdk.zx.audio.record.business;

import android.media.AudioRecord;

import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.interfaces.FileImpl;
import com.fast.mixsdk.zx.audio.record.utils.AudioHead;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * PCM录制
 */
public class PcmFile implements FileImpl {
    private PcmFile() {
    }

    public static PcmFile getInstance() {
        return Pcm.instance;
    }

    @Override
    public void multiFile() {
    }


    @Override
    public void singleFile() throws IOException {
        FileOutputStream audioOutputStream = new FileOutputStream(getConfig().getAudioFile());
        int bufferRead = getConfig().getMinBufferSize();
        byte[] data = new byte[bufferRead];
        while (getRecordStatus() == RecordStatus.STATUS_START) {
            int read = getAudioRecord().read(data, 0, bufferRead);
            if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                audioOutputStream.write(data, 0, read);
            }
        }
        flush(audioOutputStream);
    }

    @Override
    public void updateAudioFileHead() throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(getConfig().getAudioFile(), "rw");
        // Sized from the file's length on disk, which is read only after flush has closed the
        // stream.
        byte[] audioHeadByte = AudioHead.generateWavFileHeader(getConfig().getAudioFile().length(),
                getSampleRateValue(),
                getConfig().getAudioRecord().getChannelCount()
        );
        randomAccessFile.seek(0);
        randomAccessFile.write(audioHeadByte);
        randomAccessFile.close();
    }

    private static class Pcm {
        //静态初始化器，构造初始化
        private static final PcmFile instance = new PcmFile();
    }
}
