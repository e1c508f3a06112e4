package com.fast.mixsdk.interfaces;

import com.fast.mixsdk.FastCode;
import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.utils.FastUtils;

import org.json.JSONObject;

/**
 * 渠道用户插件接口
 */
public interface IUser extends IPlugin {

    /**
     * Type id passed to PluginUtils.initPlugin when FastUser loads the user plugin.
     */
    int PLUGIN_TYPE = 1;

    /**
     * 登陆
     */
    void login();

    /**
     * 切换登陆
     */
    default void switchAccount() {
    }

    /**
     * 注销
     */
    default void logout(){
        // The default does no channel logout. It only reports LOGOUT_SUCCESS through FastMixSDK.
        FastMixSDK.getInstance()
                .onResult(FastCode.LOGOUT_SUCCESS, "默认登出方法");
    }

    /**
     * 拓展功能
     */
    default void extendFunc(String code, JSONObject extend) {
        // The default ignores code and extend and reports EXTENDFUNC_FAIL instead.
        FastMixSDK.getInstance()
                .onResult(FastCode.EXTENDFUNC_FAIL, "没有扩展方法实现");
    }

    /**
     * 处理商品列表
     */
    void dealProductList(String result);


    /**
     * 事件上报
     * @param event  事件
     * @param duration  时长
     * @param stringMap  参数
     * @param isFinish 是否结束
     */
    default void eventName(String event, double duration, String stringMap, boolean isFinish){
    }

    void notifyNative(int resultCode, String msg);

    /**
     * 获取渠道拓展业务
     */
    String getSDKExtension();

    /**
     * 设置登陆参数
     */
    void setLoginExtension(String loginExtension);

    /**
     * 退出
     */
    default void exit() {
        // The default exits through FastUtils using the context held by FastMixSDK.
        FastUtils.exitSDK(FastMixSDK.getInstance().getContext());
    }

    /**
     * 提交角色数据
     */
    default void submitGameData(FastGameData data) {
    }

    /**
     * 加载游戏设置
     */
    default void loadSetting(FastGameData data) {
    }
}
