// Stand-in for the PermissionInterceptor the project hands to XXPermissions (com.hjq.permissions): the outcome of a
// request passes through it on its way to the callback; this one passes it on unchanged.
package com.hjq.permissions;

import java.util.List;

public class PermissionInterceptor {

    public void grantedPermissions(List<String> granted, boolean all, OnPermissionCallback callback) {
        callback.onGranted(granted, all);
    }

    public void deniedPermissions(List<String> denied, boolean never, OnPermissionCallback callback) {
        callback.onDenied(denied, never);
    }
}
