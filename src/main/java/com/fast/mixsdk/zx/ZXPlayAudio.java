/*
 * Plays an audio file through PlayAudioApi and maps each PlayConfig status callback to a
 * ZXAudioCode result. Pause, resume and stop stage the caller's id in the shared map before
 * delegating. playRecord also keeps the id in playId and starts playback only after storage
 * permission is granted. playCallBack judges success by the MediaPlayer's isPlaying state after
 * the action; for example, a STOP_PLAY callback while the player is still playing reports
 * StopAudio_FromUrl_Fail.
 */
package com.fast.mixsdk.zx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;

import com.fast.mixsdk.zx.audio.play.PlayAudioApi;
import com.fast.mixsdk.zx.audio.play.PlayConfig;
import com.fast.mixsdk.zx.audio.play.eunm.PlayStatus;
import com.fast.mixsdk.zx.audio.play.interfaces.PlayCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class ZXPlayAudio implements PlayCallBack, ZXAudioCode {
    private static  class Holder{
        private static final  ZXPlayAudio instance=new ZXPlayAudio();
    }
    public static ZXPlayAudio getInstance(){
        return Holder.instance;
    }
    /**
     * The id of the file playing now; completion has no call of its own to stage it.
     */
    private int playId;
    /**
     * 暂停播放
     **/
    public void pausePlay(int id){
        // The staged id goes out with whichever result the player callback reports next.
        hashMap.put("id",id);
        PlayAudioApi.getInstance().pausePlay();
    }
    @Override
    public void playCallBack(PlayConfig config) {
        MediaPlayer mediaPlayer = config.getMediaPlayer();
        // Each branch checks isPlaying: start and resume succeed while the player is playing, and
        // pause and stop succeed when it is not.
        if(config.getPlayStatus()==PlayStatus.START_PLAY){
            if(mediaPlayer.isPlaying()){
                result(PlayAudio_FromUrl_Suc,"播放成功");
            }else{
                result(PlayAudio_FromUrl_Fail,"播放失败");
            }
        }else if(config.getPlayStatus()==PlayStatus.PAUSE_PLAY){
            if(mediaPlayer.isPlaying()){
                result(PauseAudio_FromUrl_Fail,"暂停播放失败");
            }else{
                result(PauseAudio_FromUrl_Suc,"暂停播放成功");
            }
        }else if(config.getPlayStatus()==PlayStatus.RESTARE_PLAY){
            if(mediaPlayer.isPlaying()){
                result(ResumeAudio_FromUrl_Suc,"继续播放成功");
            }else{
                result(ResumeAudio_FromUrl_Fail,"继续播放失败");
            }
        }else if(config.getPlayStatus()==PlayStatus.STOP_PLAY){
            if(mediaPlayer.isPlaying()){
                result(StopAudio_FromUrl_Fail,"停止播放失败");
            }else{
                result(StopAudio_FromUrl_Suc,"停止播放成功");
            }
        }else if(config.getPlayStatus()==PlayStatus.COMPLETE_PLAY){
            // Completion stages playId again because the map is cleared after every result.
            hashMap.put("id",playId);
            result(PlayAudio_FromUrl_Complete,"播放完成");
        }
    }
    /**
     * 播放
     * @param filePath 播放文件路径
     **/
    public void playRecord(Activity activity, String filePath,int id){
        hashMap.put("id",id);
        playId=id;
        PlayConfig playConfig=new PlayConfig(activity);
        // Registering this object as the config's callback sends status changes to playCallBack.
        playConfig.setFilePath(filePath).setCallBack(this);
        XXPermissions.with(activity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant returns without playing and without reporting a result.
                        if (!all) {
                            return;
                        }
                        PlayAudioApi.getInstance().init(playConfig).startPlay();
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Neither kind of denial sends a result: a permanent denial opens
                        // settings, and a temporary one only logs.
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            Log.e("TAG_A","权限失败");
                        }
                    }
                });
    }
    /**
     * 继续播放
     **/
    public void restartPlay(int id){
        // If PlayAudioHelp skips the resume because the player is already playing, no result is
        // sent and the staged id stays in the map.
        hashMap.put("id",id);
        PlayAudioApi.getInstance().restartPlay();
    }
    /**
     * 停止播放
     **/
    public void stopPlay(int id){
        hashMap.put("id",id);
        PlayAudioApi.getInstance().stopPlay();
    }
}
