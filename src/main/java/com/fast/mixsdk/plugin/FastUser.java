/*
 * A lazily created singleton that fronts the channel user plugin. init loads the plugin of type
 * IUser.PLUGIN_TYPE through PluginUtils, substitutes DefaultUser when none is returned, and wraps
 * the result in a dynamic proxy handled by FastUserProxy. Every other public method forwards
 * straight to that proxy, so init must run first. Before init, impInstance is null and every
 * method except hasMethod throws NullPointerException.
 */
package com.fast.mixsdk.plugin;

import android.util.Log;

import com.fast.mixsdk.impl.DefaultUser;
import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.proxy.FastUserProxy;
import com.fast.mixsdk.utils.PluginUtils;

import java.lang.reflect.Proxy;

import org.json.JSONObject;

/**
 * 渠道代理类
 */

public class FastUser {

    private static final String TAG = "FastUser";

    private static FastUser mUser;

    /**
     * The proxy set by init, or null until init has run.
     */
    private IUser impInstance;

    // 单例模式
    private FastUser() {
    }

    // 唯一对象获取入口
    public static FastUser getInstance() {
        if (null == mUser) {
            mUser = new FastUser();
        }
        return mUser;
    }

    /**
     * 通道初始化
     */
    public void init() {
        //初始化用户类
        IUser user = (IUser) PluginUtils.getInstance().initPlugin(IUser.PLUGIN_TYPE);

        // A missing plugin is replaced so that later calls still have an IUser to reach.
        if (null == user) {
            Log.e(TAG, "初始化用户类失败，创建默认类代替");
            user = new DefaultUser();
        }

        //对插件类做动态代理
        impInstance = (IUser) Proxy.newProxyInstance(
                user.getClass().getClassLoader(),
                new Class[]{IUser.class},
                new FastUserProxy(user));
    }

    /**
     * 切换登陆
     */
    public void switchLogin() {
        impInstance.switchAccount();
    }

    /**
     * 注销
     */
    public void logout() {
        impInstance.logout();
    }

    /**
     * 扩展方法
     *
     * @param code 标识
     * @param data 参数
     */
    public void extendFunc(String code, JSONObject data) {
        impInstance.extendFunc(code, data);
    }

    /**
     * 登录
     */
    public void login() {
        impInstance.login();
    }

    /**
     * 提交角色数据
     *
     * @param data gameData
     */
    public void submitExtraData(FastGameData data) {
        impInstance.submitGameData(data);
    }

    public void dealProductList(String result) {
        impInstance.dealProductList(result);
    }

    public void eventName(String event, double duration, String stringMap, boolean isFinish){
        impInstance.eventName(event, duration, stringMap, isFinish);
    }
    public void notifyNative(int resultCode, String msg) {
        impInstance.notifyNative(resultCode, msg);
    }

    public String getSDKExtension() {
        return impInstance.getSDKExtension();
    }

    /**
     * 检测方法是否存在
     * @param methodName 方法名
     * @return true存在
     */
    public boolean hasMethod(String methodName){
        // The only forwarding method that checks whether init has run; it returns false instead of
        // throwing.
        if (impInstance == null) {
            Log.e(TAG, "用户插件为null!");
            return false;
        }
        return impInstance.hasMethod(methodName);
    }

    /**
     * 设置登陆参数
     */
    public void setLoginExtension(String mixLoginInfo) {
        impInstance.setLoginExtension(mixLoginInfo);
    }

    /**
     * 退出游戏
     */
    public void exit() {
        impInstance.exit();
    }

    public void loadSetting(FastGameData data) {
        impInstance.loadSetting(data);
    }
}
