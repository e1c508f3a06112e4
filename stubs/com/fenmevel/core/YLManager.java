package com.fenmevel.core;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the channel SDK's account and customer-service view: a plain dialog naming the
 * signed-in account.
 */
public class YLManager {

    private YLManager() {
    }

    private static class SingletonInstance {
        private static final YLManager INSTANCE = new YLManager();
    }

    public static YLManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void showCustomDialog(Activity activity) {
        YLToken token = YLAPI.getInstance().token;
        new AlertDialog.Builder(activity)
                .setTitle("客服中心")
                .setMessage("账号：" + (token == null ? "" : token.getUsername()))
                .setPositiveButton("确定", null)
                .show();
    }
}
