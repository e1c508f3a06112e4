/*
 * Singleton facade that forwards restart and vibration calls to RestartApp and VibratorUtils,
 * passing the SDK's context and playing every vibration pattern once.
 */
package com.fast.mixsdk.utils;

import com.fast.mixsdk.FastMixSDK;

public class ZxUtils {

    /**
     * Holder class: the JVM creates the instance once, on first access through getInstance.
     */
    private static class Zx {
        private static final ZxUtils instance = new ZxUtils();
    }

    public static ZxUtils getInstance() {
        return Zx.instance;
    }

    public void restartApp() {
        RestartApp.restartApp(FastMixSDK.getInstance().getContext());
    }

    public void restartApp(int delay) {
        RestartApp.restartApp(FastMixSDK.getInstance().getContext(), delay);
    }

    public void vibrator() {
        VibratorUtils.vibrator();
    }

    public void vibrator(int period, int duration) {
        VibratorUtils.vibrator(period, duration, -1);
    }

    public void vibrator(long[] vibratorTime) {
        VibratorUtils.vibrator(vibratorTime, -1);
    }
}
