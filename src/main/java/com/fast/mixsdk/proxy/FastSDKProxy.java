/*
 * InvocationHandler that runs each proxied call on the wrapped target by reflection.
 */
package com.fast.mixsdk.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 动态代理：调用目标对象的方法，目标抛出的异常原样抛给调用者
 */
public class FastSDKProxy implements InvocationHandler {

    private final Object target;

    public FastSDKProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper, so callers of
            // the proxy see the same exception type as a direct call.
            throw e.getCause();
        }
    }
}
