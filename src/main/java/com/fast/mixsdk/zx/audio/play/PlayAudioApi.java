/*
 * Gives playback one shared entry point that forwards each call to the PlayAudioHelp singleton.
 * init returns this so a caller can chain, as in init(config).startPlay(), and it has to run
 * before the first startPlay.
 */
package com.fast.mixsdk.zx.audio.play;

import com.fast.mixsdk.zx.audio.play.interfaces.PlayAudioImpl;

public class PlayAudioApi implements PlayAudioImpl {
    private PlayAudioApi(){

    }
    private static class Holder{
        private static final PlayAudioApi instance=new PlayAudioApi();
    }
    public static PlayAudioApi getInstance(){
        return Holder.instance;
    }
    public PlayAudioApi init(PlayConfig config){
        PlayAudioHelp.getInstance().init(config);
        return this;
    }
    @Override
    public void pausePlay() {
        PlayAudioHelp.getInstance().pausePlay();
    }

    @Override
    public void restartPlay() {
        PlayAudioHelp.getInstance().restartPlay();
    }

    @Override
    public void startPlay() {
        PlayAudioHelp.getInstance().startPlay();
    }

    @Override
    public void stopPlay() {
        PlayAudioHelp.getInstance().stopPlay();
    }
}
