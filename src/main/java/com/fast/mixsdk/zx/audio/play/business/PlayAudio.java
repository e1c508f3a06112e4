package com.fast.mixsdk.zx.audio.play.business;

/**
 * Describe:基本业务实现
 **/
public class PlayAudio implements com.fast.mixsdk.zx.audio.play.interfaces.PlayerImpl {
    private PlayAudio() {
    }

    public static PlayAudio getInstance() {
        return PlayerImpl.Instance;
    }

    //使用静态内部类实现单例
    private static class PlayerImpl {
        /**
         * Created when the holder class loads, on the first getInstance call.
         */
        private static final PlayAudio Instance = new PlayAudio();
    }
}
