/*
 * Creates plugin objects by reflection from class names held in the SDK parameters, through a
 * lazily created singleton.
 */
package com.fast.mixsdk.utils;

import android.util.Log;

import com.fast.mixsdk.FastMixSDK;

/**
 * 按 SDK 参数中配置的类名创建插件
 */
public class PluginUtils {

    private static final String TAG = "PluginUtils";

    private PluginUtils() {
    }

    private static class SingletonInstance {
        private static final PluginUtils INSTANCE = new PluginUtils();
    }

    public static PluginUtils getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * SDK 参数 PLUGIN_{type} 为插件类名，未配置或创建失败返回 null
     */
    public Object initPlugin(int type) {
        // The key is built from the type, so type 1 reads PLUGIN_1; this needs SDK params to be
        // loaded, or the lookup throws.
        String className = FastMixSDK.getInstance().getSDKParams().getString("PLUGIN_" + type);
        if (className == null) {
            Log.e(TAG, "没有配置插件类型：" + type);
            return null;
        }
        try {
            // The named class needs an accessible no-argument constructor. A missing class, an
            // inaccessible constructor or a throwing constructor is logged and gives null, so
            // callers must check the result.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e(TAG, "创建插件失败：" + className, e);
            return null;
        }
    }
}
