package com.fast.mixsdk.zx.audio.record.thread;

import com.fast.mixsdk.zx.audio.record.RecorderHelp;

/**
 * Describe:录音子线程
 **/
public class AudioThread extends Thread {
    @Override
    public void run() {
        super.run();
        // Writes the recording on this thread until the status leaves START; the finished file is
        // then reported through the config's callback.
        RecorderHelp.getInstance().writeContent();
    }
}
