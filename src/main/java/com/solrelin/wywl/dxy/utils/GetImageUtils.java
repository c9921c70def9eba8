package com.solrelin.wywl.dxy.utils;

import com.solrelin.wywl.dxy.R;

/**
 * The big switch picture of a switching device in its three looks: on, off, and switching
 * (waiting for the device to report). Sockets get the socket picture.
 */
public class GetImageUtils {

    private static boolean isSocket(String category) {
        return category != null && category.toUpperCase().contains("CZ");
    }

    public static int getImage(String category, String protoInfo) {
        return isSocket(category) ? R.mipmap.switch_chazuo_open : R.mipmap.switch_open;
    }

    public static int getImageOff(String category, String protoInfo) {
        return isSocket(category) ? R.mipmap.switch_chazuo_close : R.mipmap.switch_close;
    }

    public static int getImageDoing(String category, String protoInfo) {
        return R.mipmap.switch_origin;
    }
}
