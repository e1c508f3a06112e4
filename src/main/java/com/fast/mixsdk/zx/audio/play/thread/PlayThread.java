/*
 * Worker thread whose run starts playback from the beginning on the PlayAudio singleton.
 */
package com.fast.mixsdk.zx.audio.play.thread;

import com.fast.mixsdk.zx.audio.play.business.PlayAudio;

/**
 * Describe:播放子线程
 **/
public class PlayThread extends Thread {
    @Override
    public void run() {
        super.run();
        PlayAudio.getInstance().startPlay();
    }
}
