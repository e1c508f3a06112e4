/*
 * Acts as a singleton facade over the SDK. getInstance wraps the FastSDKImpl singleton in a
 * java.lang.reflect.Proxy whose handler is FastSDKProxy, so every IFastSDK method called here
 * (init, parameter getters, listeners and lifecycle hooks) passes through that handler before
 * reaching the implementation. Vibration, restart, native dispatch, language code, account
 * settings, event reporting and audio calls skip the proxy and go straight to their own
 * singletons. The audio methods take small JSON strings and read an integer "id" from them, mostly
 * through parseId.
 */
package com.fast.mixsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.impl.FastSDKImpl;
import com.fast.mixsdk.interfaces.IActivityCallback;
import com.fast.mixsdk.interfaces.IFastSDK;
import com.fast.mixsdk.interfaces.IFastSDKCallback;
import com.fast.mixsdk.model.FastSDKParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.plugin.FastUser;
import com.fast.mixsdk.proxy.FastSDKProxy;
import com.fast.mixsdk.utils.ZxUtils;
import com.fast.mixsdk.zx.ZXAudioRecord;
import com.fast.mixsdk.zx.ZXPlayAudio;
import com.fast.mixsdk.zx.ZxFrameHelp;
import com.fast.mixsdk.zx.request.AdJustData;

import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装好的动态代理类
 *
 * @see FastSDKProxy
 * @see FastSDKImpl
 */
public class FastMixSDK {

    /**
     * 单例对象
     */
    private static volatile FastMixSDK instance;
    /**
     * 代理后的对象 FastSDKProxy
     * <p>
     * FastSDKImpl 增加方法，需要同步增加到 IFastSDK
     *
     * @see FastSDKProxy
     * @see FastSDKImpl
     * @see IFastSDK
     */
    private static volatile IFastSDK implInstance;

    /**
     * Private so that getInstance is the only way to create the object, which also guarantees
     * implInstance is set before any instance method runs.
     */
    private FastMixSDK() {
    }

    /**
     * Double-checked locking on the volatile field builds the singleton and its proxy once. Both
     * fields are set inside the same locked block, instance last, so a thread that sees it set
     * also sees implInstance.
     */
    public static FastMixSDK getInstance() {
        if (instance == null) {
            synchronized (FastMixSDK.class) {
                if (instance == null) {
                    FastSDKImpl impl = FastSDKImpl.getInstance();
                    // getInterfaces returns only the interfaces FastSDKImpl's own class declares,
                    // so the proxy implements exactly those; if IFastSDK is not among them this
                    // cast throws ClassCastException, and methods missing from IFastSDK cannot be
                    // reached through implInstance at all.
                    implInstance = (IFastSDK) Proxy.newProxyInstance(impl.getClass().getClassLoader(), impl.getClass().getInterfaces(), new FastSDKProxy(impl));
                    instance = new FastMixSDK();
                }
            }
        }
        return instance;
    }

    public void init(Activity context) {
        // The public name init maps to beforeInit on the proxied interface, so the handler sees it
        // as beforeInit.
        implInstance.beforeInit(context);
    }

    public void runOnMainThread(Runnable runnable) {
        implInstance.runOnMainThread(runnable);
    }

    public void setChannelCache(String id, Object channelCache) {
        implInstance.setChannelCache(id, channelCache);
    }

    /**
     * T is inferred from the caller's assignment; this method performs no type check of its own on
     * the cached object.
     */
    public<T> T getChannelCache(String id) {
        return implInstance.getChannelCache(id);
    }

    public Application getApplication() {
        return implInstance.getApplication();
    }

    public Activity getContext() {
        return implInstance.getContext();
    }

    public FastSDKParams getSDKParams() {
        return implInstance.getSDKParams();
    }

    public String getAppKey() {
        return implInstance.getAppKey();
    }

    public String getAppSecreteKey() {
        return implInstance.getAppSecreteKey();
    }

    public String getAppID() {
        return implInstance.getAppID();
    }

    public String getChannelID() {
        return implInstance.getChannelID();
    }

    public String getChannelName() {
        return implInstance.getChannelName();
    }

    public String getSubChannelID() {
        return implInstance.getSubChannelID();
    }

    public String getSubChannelName() {
        return implInstance.getSubChannelName();
    }

    public String getChannelSDKVersion() {
        return implInstance.getChannelSDKVersion();
    }

    public String getChannelSDKVersionCode() {
        return implInstance.getChannelSDKVersionCode();
    }

    public String getChannelTag() {
        return implInstance.getChannelTag();
    }

    public String getFastSDKVersion() {
        return implInstance.getFastSDKVersion();
    }

    public int getFastSDKVersionCode() {
        return implInstance.getFastSDKVersionCode();
    }

    public String getGameName() {
        return implInstance.getGameName();
    }

    /**
     * The callback is stored through the proxy like the other setters; nothing is registered in
     * this class.
     */
    public void setSDKListener(IFastSDKCallback iFastSDKCallback) {
        implInstance.setSDKListener(iFastSDKCallback);
    }

    public boolean isLogEnable() {
        return implInstance.isLogEnable();
    }

    public boolean isLandscape() {
        return implInstance.isLandscape();
    }

    public void setActivityCallback(IActivityCallback callback) {
        implInstance.setActivityCallback(callback);
    }

    public void onResult(int code, String msg) {
        implInstance.onResult(code, msg);
    }

    // -----------------------------
    // 以下方法和调用-必选
    // -----------------------------
    public void onAppCreate(Application application) {
        //在Application的onCreate生命周期方法调用
        implInstance.onAppCreate(application);
    }

    public void onCreate(Bundle savedInstanceState) {
        //在Activity的onCreate生命周期方法调用
        implInstance.onCreate(savedInstanceState);
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        //在Application的attachBaseContext生命周期方法调用-其他
        implInstance.onAppAttachBaseContext(application, base);
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        //在Application的onConfigurationChanged生命周期方法调用
        implInstance.onAppConfigurationChanged(application, newConfig);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //在Activity的onActivityResult生命周期方法调用
        implInstance.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        //在Activity的onConfigurationChanged生命周期方法调用
        implInstance.onConfigurationChanged(newConfig);
    }

    public void onStart() {
        //在Activity的onStart生命周期方法调用
        implInstance.onStart();
    }

    public void onResume() {
        //在Activity的onResume生命周期方法调用
        implInstance.onResume();
    }

    public void onPause() {
        //在Activity的onPause生命周期方法调用
        implInstance.onPause();
    }

    public void onStop() {
        //在Activity的onStop生命周期方法调用
        implInstance.onStop();
    }

    public void onDestroy() {
        //在Activity的onDestroy生命周期方法调用
        implInstance.onDestroy();
    }

    public void onBackPressed() {
        //在Activity的onBackPressed生命周期方法调用-可选
        implInstance.onBackPressed();
    }

    public void onRestart() {
        //在Activity的onRestart生命周期方法调用-可选
        implInstance.onRestart();
    }


    public void onNewIntent(Intent intent) {
        //在Activity的onNewIntent生命周期方法调用-可选
        implInstance.onNewIntent(intent);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        //在Activity的onWindowFocusChanged生命周期方法调用-可选
        implInstance.onWindowFocusChanged(hasFocus);
    }

    /**
     * Unlike the neighbouring hooks this one carries no usage note, but it forwards the permission
     * arrays unchanged through the proxy in the same way.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        implInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * This and the following overloads call ZxUtils directly, so the FastSDKProxy handler never
     * sees vibration or restart requests.
     */
    public void vibrator() {
        ZxUtils.getInstance().vibrator();
    }

    public void vibrator(int period, int duration) {
        ZxUtils.getInstance().vibrator(period, duration);
    }

    public void vibrator(long[] time) {
        ZxUtils.getInstance().vibrator(time);
    }

    public void restartApp() {
        ZxUtils.getInstance().restartApp();
    }

    public void restartApp(int delay) {
        ZxUtils.getInstance().restartApp(delay);
    }

    /**
     * Both native-call entry points go to the same dispatch call, so this class makes no
     * async distinction.
     */
    public void callNativeMethodAsync(String async) {
        // The string is handed over unparsed; ZxFrameHelp decides how to interpret it.
        ZxFrameHelp.dispatch(async);
    }

    public void callNativeMethod(String param) {
        ZxFrameHelp.dispatch(param);
    }

    public void systemLangCode(int code) throws JSONException {
        // A JSONException thrown while building the language message propagates to the caller,
        // which is why this method declares it.
        ZxFrameHelp.sendSystemLangCode(code);
    }

    public void showAccountSettingView(FastGameData gameData) {
        // Only the game data is passed on; FastUser decides what settings view to load from it.
        FastUser.getInstance().loadSetting(gameData);
    }
    /**
     * 上报事件
     */
    public void eventName(AdJustData data) {
        // Unpacks AdJustData into four separate arguments; a null data object fails here with
        // NullPointerException before FastUser is called.
        FastUser.getInstance().eventName(data.getType(),data.getMoney(),data.getExtraParams(),data.isPlay());
    }

    /**
     * 开始录音
     * @param activity
     * @param param {"id":0}
     */
    public void startRecordAudio(Activity activity, String param){
        // For the documented param {"id":0}, parseId returns 0, and startRecord receives the
        // activity together with index 0.
        int index=parseId(param);
        ZXAudioRecord.getInstance().startRecord(activity,index);
    }

    /**
     * 结束录音
     * @param param {"id":0}
     */
    public void stopRecordAudio(String param){
        int index=parseId(param);
        // The id is parsed the same way as in startRecordAudio and is passed to finishRecord.
        ZXAudioRecord.getInstance().finishRecord(index);
    }

    /**
     * 播放音频
     * @param activity
     * @param param {"id":0,"url":""}
     */
    public void playAudioFromUrl(Activity activity, String param){
        try {
            // Parses inline instead of using parseId because the url is needed as well. For
            // {"id":2,"url":"a"}, playRecord receives the activity, "a" and 2.
            JSONObject object=new JSONObject(param);
            int index=object.getInt("id");
            String url=object.getString("url");
            ZXPlayAudio.getInstance().playRecord(activity,url,index);
        } catch (JSONException e) {
            // Invalid JSON, a missing "id" or "url", or an id that is not a number all raise
            // JSONException. It is rethrown unchecked, so the caller gets a RuntimeException
            // rather than a checked exception.
            throw new RuntimeException(e);
        }


    }

    /**
     * 暂停播放音频
     * @param param {"id":0}
     */
    public void pauseAudioFromUrl(String param){
        int index=parseId(param);
        // Only "id" is read here, so extra keys such as url in the same JSON are ignored. Pause,
        // resume and stop all work this way.
        ZXPlayAudio.getInstance().pausePlay(index);

    }

    /**
     * 恢复播放音频
     * @param param {"id":0}
     */

    public void restartPlay(String param){
        int index=parseId(param);
        // Resumes the playback for the parsed id; the method name differs from the "resume"
        // wording in its doc, but the behaviour is only this forwarding.
        ZXPlayAudio.getInstance().restartPlay(index);

    }

    /**
     * 停止播放音频
     * @param param {"id":0}
     */

    public void stopAudioFromUrl(String param){
        int index=parseId(param);
        // Stops the playback for the parsed id through the same ZXPlayAudio singleton used to
        // start it in playAudioFromUrl.
        ZXPlayAudio.getInstance().stopPlay(index);

    }

    /**
     * Shared by every audio method except playAudioFromUrl. It builds a JSONObject from param and
     * returns its "id" as an int, so "{\"id\":3}" yields 3.
     */
    public int parseId(String param){
        try {
            JSONObject object=new JSONObject(param);
            return object.getInt("id");
        } catch (JSONException e) {
            // Invalid JSON, a missing "id" or a non-numeric id becomes an unchecked
            // RuntimeException, so every audio caller fails loudly instead of falling back to a
            // default index.
            throw new RuntimeException(e);
        }
    }

}
