/*
 * Keeps the activity it is given and offers no methods.
 */
package com.fast.mixsdk.permission;

import android.app.Activity;

public class PermissionMediator {

    private final Activity activity;

    public PermissionMediator(Activity activity) {
        this.activity = activity;
    }
}
