package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the callback of the XXPermissions runtime-permission library (not served to this
 * build): the result of {@link XXPermissions#request}.
 */
public interface OnPermissionCallback {
    /**
     * The granted permissions; all is true when none of the requested ones was denied.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The denied permissions; never is true when the user denied them for good.
     */
    void onDenied(List<String> permissions, boolean never);
}
