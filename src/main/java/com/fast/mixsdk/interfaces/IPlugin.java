package com.fast.mixsdk.interfaces;

/**
 * 插件基础接口
 */
public interface IPlugin {

    /**
     * 插件自身的类是否声明了该方法
     */
    boolean hasMethod(String methodName);
}
