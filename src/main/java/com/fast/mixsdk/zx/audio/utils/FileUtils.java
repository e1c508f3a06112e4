/*
 * Reads a whole audio file into memory and turns it into a single base64 string with Android's
 * codec, so the entire file must fit in memory twice: once as raw bytes and once as text.
 */
package com.fast.mixsdk.zx.audio.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音频文件工具
 */
public class FileUtils {
    /**
     * The file's whole content as one line of base64 (no line breaks).
     */
    public static String convertFileToBase64(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of file; a shorter count is just a partial chunk, so
            // only that many bytes are copied.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
