package com.fast.mixsdk.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RestartApp {

    /**
     * Restarts the application at once.
     *
     * @param activity activity
     */
    public static void restartApp(Activity activity) {
        Log.e("TAG_A", "执行了立即启动");
        // Needs a launcher activity for this package; a null intent fails at addFlags.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The launch is started before the kill, so the app returns in a fresh process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Restarts the application after a delay.
     *
     * @param activity activity
     * @param delay    delay in milliseconds
     */
    public static void restartApp(Activity activity, int delay) {
        Log.e("TAG_A", "执行了定时间后");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getApplication().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The delay runs on the wall clock. The alarm must be set before the
        // process is killed.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, restartIntent); // 重启应用，得执行下面语句
        Log.e("TAG_A", "执行了定时间后：");
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
