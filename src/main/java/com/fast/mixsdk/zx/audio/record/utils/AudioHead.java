package com.fast.mixsdk.zx.audio.record.utils;

/**
 * WAV文件头
 */
public class AudioHead {
    /**
     * The 44-byte RIFF/WAVE header for 16-bit PCM, little-endian. pcmLength is the size of the
     * data chunk in bytes; the RIFF size is that plus the 36 header bytes after it.
     */
    public static byte[] generateWavFileHeader(long pcmLength, int sampleRate, int channels) {
        int blockAlign = channels * 2;
        byte[] header = new byte[44];
        writeText(header, 0, "RIFF");
        writeInt(header, 4, pcmLength + 36);
        writeText(header, 8, "WAVE");
        writeText(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, (long) sampleRate * blockAlign);
        writeShort(header, 32, blockAlign);
        writeShort(header, 34, 16);
        writeText(header, 36, "data");
        writeInt(header, 40, pcmLength);
        return header;
    }

    private static void writeText(byte[] header, int offset, String text) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void writeInt(byte[] header, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static void writeShort(byte[] header, int offset, int value) {
        header[offset] = (byte) value;
        header[offset + 1] = (byte) (value >> 8);
    }
}
