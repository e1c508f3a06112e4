/*
 * Records audio through RecorderApi after requesting microphone and storage permissions, and turns
 * recorder status callbacks into ZXAudioCode results. startRecord and finishRecord stage the
 * caller's id in the shared map. When recording ends, audioCallback adds the Base64 file and its
 * format, so the id staged by the last call goes out with the next result.
 */
package com.fast.mixsdk.zx;

import android.app.Activity;

import com.fast.mixsdk.zx.audio.record.RecordConfig;
import com.fast.mixsdk.zx.audio.record.RecorderApi;
import com.fast.mixsdk.zx.audio.record.eunm.RecordStatus;
import com.fast.mixsdk.zx.audio.record.interfaces.AudioCallback;
import com.fast.mixsdk.zx.audio.utils.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class ZXAudioRecord implements AudioCallback, ZXAudioCode{
    private ZXAudioRecord(){

    }
    private static class Holder{
        private static final ZXAudioRecord instance=new ZXAudioRecord();
    }
    public static ZXAudioRecord  getInstance(){
        return Holder.instance;
    }
    @Override
    public void audioCallback(RecordConfig config) {
        // STATUS_READY is treated as the finished state: the whole file is encoded into the
        // message, and any exception while encoding becomes Stop_RecordAudio_Fail.
        if(config.getRecordStatus()==RecordStatus.STATUS_READY){//录音完成
            try {
                String base64 = FileUtils.convertFileToBase64(config.getAudioFile());
                hashMap.put("byteMessage",base64);
                hashMap.put("format",config.getExtension());
                result(Stop_RecordAudio_Suc,"录制成功");
            }catch (Exception e) {
                result(Stop_RecordAudio_Fail,"文件转base64失败");
            }
        }else  if(config.getRecordStatus()==RecordStatus.STATUS_START){
            result(Start_RecordAudio_Suc,"开始录音");
        }
    }

    /**
     * 停止录制
     */
    public void finishRecord(int id){
        // Only the id is staged here; the success or failure result arrives later through
        // audioCallback.
        hashMap.put("id",id);
        RecorderApi.getInstance().finishRecord();
    }
    /**
     * 开始录制
     **/
    public void startRecord(Activity activity,int id){
        hashMap.put("id",id);
        RecordConfig recordConfig=new RecordConfig(activity);
        // Passing this object as the callback routes the recorder's status changes back to
        // audioCallback.
        recordConfig.setCallback(this).setFileName("zxRecord");
        XXPermissions.with(activity)
                .permission("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Both permissions must be granted; a partial grant reports failure
                        // instead of recording.
                        if (!all) {
                            result(Start_RecordAudio_Fail,"获得部分权限");
                            return;
                        }
                        RecorderApi.getInstance().init(recordConfig).startRecord();
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the settings page and sends no result.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            result(Start_RecordAudio_Fail,"您拒绝了权限");
                        }
                    }
                });
    }
}
