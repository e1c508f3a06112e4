/*
 * Holds the single PlayConfig used for playback and carries out play, pause, resume and stop on
 * its MediaPlayer. init wires prepared and completion listeners that report status through
 * setCallback. The action methods store the new PlayStatus in the config before handing work to
 * PlayAudio or a PlayThread. Pause, resume and stop return silently when there is no config or
 * player, or when the player's state makes the action pointless.
 */
package com.fast.mixsdk.zx.audio.play;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.fast.mixsdk.zx.audio.play.business.PlayAudio;
import com.fast.mixsdk.zx.audio.play.eunm.PlayStatus;
import com.fast.mixsdk.zx.audio.play.interfaces.BasePlayImpl;
import com.fast.mixsdk.zx.audio.play.interfaces.PlayAudioImpl;
import com.fast.mixsdk.zx.audio.play.thread.PlayThread;

public class PlayAudioHelp implements  PlayAudioImpl, BasePlayImpl {
    /**
     * Set only by the first init; later init calls keep this object and copy the new file path
     * into it.
     */
    public PlayConfig config;
    private PlayAudioHelp(){

    }

    private static class Holder{
        private static final PlayAudioHelp instance=new PlayAudioHelp();
    }

    public static PlayAudioHelp getInstance(){
        return   Holder.instance;
    }
    /**
     * Builds a fresh MediaPlayer on the music stream, stores it in the given config and returns
     * that same config.
     */
    private PlayConfig setMedia(PlayConfig config){
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        config.setMediaPlayer(mediaPlayer);
        return config;
    }
    @Override
    public PlayConfig getConfig() {
        return config;
    }

    public void init(PlayConfig config){
        // Later calls reuse the stored config, taking the new argument's file path, and recreate
        // only its MediaPlayer when it is absent. The listeners report the stored config.
        if(getConfig()!=null){
            //没有媒体播放器时重新创建
            if(getMediaPlayer()==null){
                setMedia(getConfig());
            }
            getConfig().setFilePath(config.getFilePath());
        }else{
            this.config=setMedia(config);
        }
        //媒体准备回调
        getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The status reported is whatever the config holds when preparation finishes.
                setCallback(getConfig());
            }
        });
        //播放完成回调
        getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The status is set before the release and the callback so the callback sees
                // COMPLETE_PLAY.
                getConfig().setPlayStatus(PlayStatus.COMPLETE_PLAY);
                PlayAudio.getInstance().release();
                setCallback(getConfig());
            }
        });
    }

    @Override
    public void pausePlay() {
        if(getConfig() ==null || getMediaPlayer()==null){
            return;
        }

        //播放状态检查
        if(!getMediaPlayer().isPlaying()){
            Log.w("TAG_","当前播放状态：未播放");
            return;
        }
        // The status is stored before delegating, so the config already reads PAUSE_PLAY when
        // PlayAudio acts.
        getConfig().setPlayStatus(PlayStatus.PAUSE_PLAY);
        PlayAudio.getInstance().pausePlay();
    }

    @Override
    public void restartPlay() {
        if(getConfig() ==null || getMediaPlayer()==null){
            return;
        }
        // Resume is skipped while the player is already playing.
        if(getMediaPlayer().isPlaying()){
            Log.w("TAG_","当前播放状态：播放中");
            return;
        }
        getConfig().setPlayStatus(PlayStatus.RESTARE_PLAY);
        PlayAudio.getInstance().restartPlay();
    }

    @Override
    public void startPlay() {
        // Unlike the other calls, this has no null check, so init must have set a config first.
        // A player released on completion is created again. Playback runs on a new PlayThread.
        if(getMediaPlayer()==null){
            init(getConfig());
        }
        getConfig().setPlayStatus(PlayStatus.START_PLAY);
        getConfig().setPlayThread(new PlayThread()).getPlayThread().start();
    }

    @Override
    public void stopPlay() {
        if(getConfig() ==null || getMediaPlayer()==null){
            return;
        }
        // Stopping a player that is not playing, including a paused one, is logged and skipped.
        if(!getMediaPlayer().isPlaying()){
            Log.w("TAG_","当前播放状态：未播放");
            return;
        }
        getConfig().setPlayStatus(PlayStatus.STOP_PLAY);
        PlayAudio.getInstance().stopPlay();
    }
}
