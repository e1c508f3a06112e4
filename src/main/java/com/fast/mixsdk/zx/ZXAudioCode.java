/*
 * Defines the result codes for audio recording and playback, plus a default result method that
 * reports one code with a JSON message to FastMixSDK.
 */
package com.fast.mixsdk.zx;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.utils.FastUtils;

import java.util.HashMap;

public interface ZXAudioCode {
    /**
     * Interface fields are static, so every implementer shares this one map. Callers stage extra
     * keys such as "id" here before result sends them and clears the map.
     */
    HashMap<String,Object>hashMap=new HashMap<>();
    /*录音成功*/
    int Start_RecordAudio_Suc=181;
    /*录音失败*/
    int Start_RecordAudio_Fail=182;
    /*结束录音成功*/
    int Stop_RecordAudio_Suc=183;
    /*结束录音失败*/
    int Stop_RecordAudio_Fail=184;
    /*播放文件成功*/
    int PlayAudio_FromUrl_Suc=185;
    /*播放文件失败*/
    int PlayAudio_FromUrl_Fail=186;
    /*停止播放成功*/
    int StopAudio_FromUrl_Suc=187;
    /*停止播放失败*/
    int StopAudio_FromUrl_Fail=188;
    /*暂停播放成功*/
    int PauseAudio_FromUrl_Suc=189;
    /*暂停播放失败*/
    int PauseAudio_FromUrl_Fail=190;
    /*继续播放成功*/
    int ResumeAudio_FromUrl_Suc=191;
    /*继续播放失败*/
    int ResumeAudio_FromUrl_Fail=192;
    /*播放完成*/
    int PlayAudio_FromUrl_Complete=193;
    default void result(int code,String msg){
        hashMap.put("msg",msg);
        FastMixSDK.getInstance().onResult(code, FastUtils.createJsonDataFormHashMap(hashMap));
        hashMap.clear();
    }
}
