/*
 * Singleton whose playback behaviour comes entirely from PlayerImpl's default methods; getInstance
 * returns the one lazily created instance.
 */
package com.fast.mixsdk.zx.audio.play.business;

import com.fast.mixsdk.zx.audio.play.interfaces.PlayerImpl;

/**
 * Describe:基本业务实现
 **/
public class PlayAudio implements PlayerImpl {
    private PlayAudio() {
    }

    public static PlayAudio getInstance() {
        return Holder.instance;
    }

    //使用静态内部类实现单例
    private static class Holder {
        private static final PlayAudio instance = new PlayAudio();
    }
}
