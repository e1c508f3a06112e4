package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

/** Stand-in for the bytedance ad-conversion SDK (not served): init is logged through AppLog. */
public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        AppLog.log("BDConvert init: package " + context.getPackageName());
    }
}
