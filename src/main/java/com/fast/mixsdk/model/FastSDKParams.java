package com.fast.mixsdk.model;

import java.util.Map;

/**
 * SDK 参数，按 key 读取 assets 中的配置
 */
public class FastSDKParams extends FastChannelCache {

    public FastSDKParams(Map<String, String> bundles) {
        super(bundles);
    }
}
