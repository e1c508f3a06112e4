package com.fast.mixsdk.zx.audio.record.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * 录音文件工具
 */
public class FileUtils {
    /**
     * Makes the folder with its parents when absent and returns its path.
     */
    public static String createDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Creates the file in dirPath (an existing one is kept) and returns it. The callers declare no
     * IOException, so a failure is rethrown unchecked.
     */
    public static File createFile(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
