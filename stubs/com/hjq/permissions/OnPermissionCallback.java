// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): told which of the requested permissions
// were granted (all = every one of them) and which were denied (never = the user asked not to be asked again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
