/*
 * Turns doubles and numeric strings into fixed-decimal values for display, either rounding with
 * DecimalFormat or String.format, or truncating after rounding. Null or empty strings give
 * zero-valued defaults instead of being parsed.
 */
package com.solrelin.wywl.dxy.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public class DoubleUtils {
    //保留小数点 2后位
    public static String get2Double(double mondey) {
        String re = "";
        // The pattern forces at least one integer digit, e.g. 0.5 gives "0.50". DecimalFormat
        // rounds half-even by default, so 0.125 gives "0.12".
        DecimalFormat decimalFormat=new DecimalFormat("#0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.

        re = decimalFormat.format(mondey);

        return re;
    }


    public static String getDouble(double mondey) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Zero returns early with the same text that formatting would produce.
        if (mondey == 0) {
            return "0.00";
        }
        String re = decimalFormat.format(mondey);
        return re;
    }
    public static String get1Double(Double mondey) {
       Double re = 0.00d;
     // "%.1f" rounds half-up, and Locale.US keeps '.' as the separator so parseDouble can read it
     // back. For example, 2.25 becomes 2.3, while 4.0 comes back as "4.0".
     re=  Double.parseDouble(String.format(Locale.US, "%.1f", mondey));
        if (re == null || re == 0) {
            return "0";
        }
        return re.toString();
    }

    public static double get3Double(Double mondey) {
        // Rounds to four decimals despite the name, e.g. 1.23456 gives 1.2346.
        String num = String.format(Locale.US, "%.4f", mondey);
        if (mondey == null || mondey == 0) {
            return 0;
        }
        return Double.valueOf(num);
    }

    public static String getString9(String money) {
        if (!TextUtils.isEmpty(money)) {
            // Uses the default locale, so the separator can differ from '.'.
            return String.format("%.9f", Double.parseDouble(money));
        } else {
            return "0.000000000";
        }
    }

    public static double get3Double(String mondey) {
        double re = 0;
        if (!TextUtils.isEmpty(mondey)) {
            String num = String.format(Locale.US, "%.4f", Double.parseDouble(mondey));
            re = Double.valueOf(num);
        }
        return re;
    }

    public static String getStrDouble(String mondey) {
        String re = "0.00";
        if (!TextUtils.isEmpty(mondey)) {
            // Truncates to two decimals, whereas getStrDouble2 rounds.
            re = calculateProfit(Double.parseDouble(mondey));
        }
        return re;
    }

    public static String getStrDouble2(String mondey) {
        String re = "0.00";
        if (!TextUtils.isEmpty(mondey)) {
            re = getDouble(Double.parseDouble(mondey));
        }
        return re;
    }

    public static int getInt(double mondey) {
        // Pattern "0" rounds half-even, so 2.5 gives 2 and 3.5 gives 4.
        DecimalFormat decimalFormat = new DecimalFormat("0");

          return Integer.parseInt(decimalFormat.format(mondey));
    }

    /**
     * Rounds to four decimals, then cuts two places after the point. For example, 1.23456 becomes
     * "1.2346" and then "1.23". Likewise 0.5 formats as ".5000", is padded to "0.5000", and ends
     * as "0.50"; -0.5 gives "-0.50".
     */
    public static String calculateProfit(double profit) {
        DecimalFormat df = new DecimalFormat("#.0000");
        String e = df.format(profit);
        if (".".equals(e.substring(0, 1))) {
            e = "0" + e;
        } else if (e.startsWith("-.")) {
            e = "-0" + e.substring(1);
        }
        e = e.substring(0, firstIndexOf(e, ".") + 3);
        return e;
    }

    /**
     * Plain substring search returning the first match position or -1. An empty search string
     * matches at 0.
     */
    public static int firstIndexOf(String string, String str) {
        int index = -1;
        char[] stringChars = string.toCharArray();
        char[] strChars = str.toCharArray();
        for (int i = 0; i <= stringChars.length - strChars.length; i++) {
            int matched = 0;
            for (int j = 0; j < strChars.length; j++) {
                if (stringChars[i + j] == strChars[j]) {
                    matched++;
                } else {
                    break;
                }
            }
            if (matched == strChars.length) {
                index = i;
                break;
            }
        }
        return index;
    }

}
