package com.solrelin.wywl.dxy.utils;

public class VersionUpdateUtil {

    /**
     * Told by AndroidOPermissionActivity whether the user let the app install packages.
     */
    public interface AndroidOInstallPermissionListener {
        void permissionSuccess();

        void permissionFail();
    }
}
