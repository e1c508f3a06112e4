package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

/** Stand-in for the bytedance AppLog SDK's game event helper (SDK not served): each event is logged through AppLog. */
public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.log("event register: method " + method + ", success " + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String paymentChannel,
                                       String currency, boolean isSuccess, int amount) {
        AppLog.log("event purchase: type " + type + ", name " + name + ", id " + id + ", num " + num
                + ", channel " + paymentChannel + ", currency " + currency + ", success " + isSuccess + ", amount " + amount);
    }
}
