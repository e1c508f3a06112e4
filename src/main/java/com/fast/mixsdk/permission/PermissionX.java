/*
 * Static helpers that answer permission and notification checks and start a permission request by
 * creating a PermissionMediator for an activity. On Android versions that lack the checked API,
 * the checks return true.
 */
package com.fast.mixsdk.permission;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionX {
    /**
     * Check if the specified permission is granted.
     */
    public static boolean isGranted(Context context, String permission) {
        // Runtime permission checks exist from API 23; on older versions permissions are granted
        // at install, so the check reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Init the PermissionMediator, shortcut for: new PermissionMediator(activity)
     */
    public static PermissionMediator init(Activity activity) {
        return new PermissionMediator(activity);
    }

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationManager.areNotificationsEnabled exists from API 24; on older devices
        // notifications are reported as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        } else {
            return true;
        }
    }

    /**
     * Permission names as plain string literals, matching the platform's permission naming.
     */
    public static final class permission {
        /**
         * Allows an app to post notifications.
         */
        public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    }
}
