/*
 * Vibrates the device through the system vibrator service, fetched from the SDK context. The
 * convenience overloads build a two-entry pattern, and all of them end in the pattern-based
 * method.
 */
package com.fast.mixsdk.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.fast.mixsdk.FastMixSDK;

public class VibratorUtils {

    public static void vibrator() {
        // The pattern is a 100 ms pause followed by 1000 ms of vibration, played once.
        vibrator(new long[]{100, 1000}, -1);
    }

    public static void vibrator(int period, int duration, int repeat) {
        vibrator(new long[]{period, duration}, repeat);
    }

    /**
     * repeat is the pattern index to repeat from, or -1 to play once.
     */
    public static void vibrator(long[] vibratorTime, int repeat) {
        Vibrator vibrator = (Vibrator) FastMixSDK.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A missing vibrator is only logged; the vibrate call still goes ahead.
        if (!vibrator.hasVibrator()) {
            Log.e("TAG", "当前设备没有震动器");
        }
        // On API 24 and up, the vibration carries alarm-usage audio attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vibrator.vibrate(vibratorTime, repeat, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setUsage(AudioAttributes.USAGE_ALARM).build());
        } else {
            vibrator.vibrate(vibratorTime, repeat);
        }
    }
}
