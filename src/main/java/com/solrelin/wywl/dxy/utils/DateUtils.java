package com.solrelin.wywl.dxy.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps as the server sends them, in seconds, turned into text.
 */
public class DateUtils {

    /** A timestamp in seconds ("1700000000") in the given pattern. */
    public static String timeStampToDate(String seconds, String pattern) {
        long millis = Long.parseLong(seconds) * 1000L;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Now in seconds, as text. */
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /** The day a number of days (negative: before) from today, "yyyy-MM-dd". */
    public static String getOldDate(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /**
     * The day of a timestamp in seconds as a word: "今天" for today, "昨天" for yesterday, else
     * its date "yyyy-MM-dd".
     */
    public static String convertTimeToFormat(String seconds) {
        long millis = Long.parseLong(seconds) * 1000L;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = day.format(new Date(millis));
        if (date.equals(day.format(new Date()))) {
            return "今天";
        }
        if (date.equals(getOldDate(-1))) {
            return "昨天";
        }
        return date;
    }
}
