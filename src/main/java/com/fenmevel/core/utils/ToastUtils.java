package com.fenmevel.core.utils;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {

    /** Shows a short toast on the activity's UI thread. */
    public static void toastShow(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
