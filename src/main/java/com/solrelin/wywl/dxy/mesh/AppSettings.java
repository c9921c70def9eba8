package com.solrelin.wywl.dxy.mesh;

/**
 * Static flag holder; ONLINE_STATUS_ENABLE is false until assigned.
 */
public abstract class AppSettings {

    /**
     * Enable online status feature
     */
    public static boolean ONLINE_STATUS_ENABLE;

}
