package com.fast.mixsdk.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

public class RestartApp {

    /**
     * This function is restart Application isTime;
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
     * This function is restart Application delayed;
     *
     * @param activity activity
     * @param time     time
     */
    public static void restartApp(Activity activity, int time) {
        Log.e("TAG_A", "执行了定时间后");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getApplication().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) activity.getSystemService(activity.ALARM_SERVICE);
        // time is a delay in milliseconds on the wall clock. The alarm must be set before the
        // process is killed.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + time, restartIntent); // 重启应用，得执行下面语句
        Log.e("TAG_A", "执行了定时间后：");
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
