package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks of the screens that ask for location before they start.
 */
public class PermissinsUtils {

    /**
     * True when every one of the permissions is granted to this app.
     */
    public static boolean checkCallingOrSelfPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
