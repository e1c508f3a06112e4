/*
 * Carries the settings and live state for one playback: the Activity, the file path, the
 * MediaPlayer, the playback thread, the current PlayStatus and the callback that receives status
 * reports. Setters return this so calls can chain, as in setFilePath(path).setCallBack(callback).
 */
package com.fast.mixsdk.zx.audio.play;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;

import com.fast.mixsdk.zx.audio.play.eunm.PlayStatus;
import com.fast.mixsdk.zx.audio.play.interfaces.PlayCallBack;
import com.fast.mixsdk.zx.audio.play.thread.PlayThread;

import java.io.File;

public class PlayConfig {
    private PlayCallBack callBack;
    private MediaPlayer mediaPlayer;
    private String playPath;
    private PlayThread playThread;
    private Activity  activity;

    public Activity getActivity() {
        return activity;
    }

    /**
     * A new config starts in START_PLAY until a playback action changes it.
     */
    private PlayStatus playStatus=PlayStatus.START_PLAY;

    public PlayConfig(Activity activity){
        this.activity=activity;
    }


    public PlayCallBack getCallBack() {
        return callBack;
    }

    public String getFilePath() {
        return playPath;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public PlayThread getPlayThread() {
        return playThread;
    }

    public PlayConfig setCallBack(PlayCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Uri and File paths are stored as strings, so all three setters write the same field.
     */
    public PlayConfig setFilePath(Uri uri){
        return setFilePath(uri.toString());
    }

    public PlayConfig setFilePath(File file){
        return setFilePath(file.getPath());
    }
    public PlayConfig setFilePath(String playPath) {
        this.playPath = playPath;
        return this;
    }

    public PlayConfig setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        return  this;
    }

    public PlayConfig setPlayStatus(PlayStatus playStatus) {
        this.playStatus = playStatus;
        return this;
    }

    /**
     * Protected, so only this package and subclasses can attach a thread; PlayAudioHelp sets a new
     * one on each startPlay.
     */
    protected PlayConfig setPlayThread(PlayThread playThread) {
        this.playThread = playThread;
        return this;
    }
}
