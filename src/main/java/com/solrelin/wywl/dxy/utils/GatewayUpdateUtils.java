package com.solrelin.wywl.dxy.utils;

public class GatewayUpdateUtils {

    /**
     * Whether newVersion is later than the installed version. Versions are dot-separated numbers
     * ("1.2.10" is later than "1.2.9"), an optional leading "V" aside; a missing newVersion is
     * never later.
     */
    public static boolean hasNewVersion(String version, String newVersion) {
        if (newVersion == null || newVersion.isEmpty()) {
            return false;
        }
        if (version == null || version.isEmpty()) {
            return true;
        }
        String[] current = version.replaceFirst("^[vV]", "").split("\\.");
        String[] latest = newVersion.replaceFirst("^[vV]", "").split("\\.");
        int n = Math.max(current.length, latest.length);
        for (int i = 0; i < n; i++) {
            int a = i < current.length ? number(current[i]) : 0;
            int b = i < latest.length ? number(latest[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
