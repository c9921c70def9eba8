package com.solrelin.wywl.dxy.utils;

/**
 * Conversions between ints and hexadecimal text, as the floor-heating schedules pack them
 * (hour, minute and temperature side by side in one int's hex digits).
 */
public class NumConvertUtil {

    /**
     * Hex digits of the value, upper case, without leading zeros: 200 gives "C8", 0 gives "0".
     */
    public static String IntToHexString(int value) {
        return Integer.toHexString(value).toUpperCase();
    }

    /**
     * The value of hex digits, either case: "0E" gives 14, "060000C8" gives 100663496.
     */
    public static int HexStringToInt(String hex) {
        return (int) Long.parseLong(hex, 16);
    }

    /**
     * The decimal text of hex digits: "0E" gives "14".
     */
    public static String HexStringToIntString(String hex) {
        return String.valueOf(HexStringToInt(hex));
    }
}
