package com.solrelin.wywl.dxy.utils;

import java.util.regex.Pattern;

/**
 * Checks the projector address typed on the PJLink screens.
 */
public class IpMatcherUtils {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** True for a dotted IPv4 address with four parts 0-255 ("192.168.1.20"); false for null. */
    public static boolean isboolIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }
}
