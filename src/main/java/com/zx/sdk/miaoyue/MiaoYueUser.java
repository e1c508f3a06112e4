/*
 * Makes the channel SDK stand behind FastUser: creating this plugin starts MiaoYueSDK, and each
 * user call is delegated to it one-to-one.
 */
package com.zx.sdk.miaoyue;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.impl.DefaultUser;
import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.model.user.FastGameData;

/**
 * 妙月渠道的用户插件（类型 1），由 PluginUtils 按 SDK 参数创建，把 FastUser 的调用交给 MiaoYueSDK
 */
public class MiaoYueUser extends DefaultUser implements IUser {

    /**
     * MiaoYueSDK is initialised with FastMixSDK's context, which therefore must be set before this
     * plugin is created.
     */
    public MiaoYueUser() {
        MiaoYueSDK.getInstance().initSDK(FastMixSDK.getInstance().getContext());
    }

    @Override
    public void login() {
        MiaoYueSDK.getInstance().login();
    }

    @Override
    public void logout() {
        MiaoYueSDK.getInstance().logout();
    }

    @Override
    public void switchAccount() {
        MiaoYueSDK.getInstance().switchAccount();
    }

    @Override
    public void submitGameData(FastGameData data) {
        MiaoYueSDK.getInstance().report(data);
    }

    /**
     * The product-list text goes to MiaoYueSDK unparsed.
     */
    @Override
    public void dealProductList(String result) {
        MiaoYueSDK.getInstance().getProductList(result);
    }

    @Override
    public void exit() {
        MiaoYueSDK.getInstance().exit();
    }

    /**
     * The game data is ignored; loading settings opens the channel's online service.
     */
    @Override
    public void loadSetting(FastGameData data) {
        MiaoYueSDK.getInstance().onlineService();
    }
}
