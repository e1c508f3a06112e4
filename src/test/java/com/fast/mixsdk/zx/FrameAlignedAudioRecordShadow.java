package com.fast.mixsdk.zx;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;

/**
 * Test shadow of AudioRecord (Robolectric's own one is final): a device-like, frame-aligned minimum
 * buffer size for 16-bit PCM, and reads served from the bytes handed to feed (then 0).
 */
@Implements(AudioRecord.class)
public class FrameAlignedAudioRecordShadow {
    static volatile ByteArrayInputStream source = new ByteArrayInputStream(new byte[0]);

    static void feed(byte[] pcm) {
        source = new ByteArrayInputStream(pcm);
    }

    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        int frame = channelCount * 2;
        return sampleRate / 2 / frame * frame;
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
        return Math.max(0, source.read(data, offset, size));
    }
}
