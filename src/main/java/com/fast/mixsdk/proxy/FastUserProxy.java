/*
 * Accepts only IUser targets at construction; calls pass through unchanged.
 */
package com.fast.mixsdk.proxy;

import com.fast.mixsdk.interfaces.IUser;

/**
 * 用户插件的动态代理
 */
public class FastUserProxy extends FastSDKProxy {

    public FastUserProxy(IUser user) {
        super(user);
    }
}
