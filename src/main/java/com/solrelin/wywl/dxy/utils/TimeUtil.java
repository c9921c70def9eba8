package com.solrelin.wywl.dxy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens use them: a day is "yyyy-MM-dd" (getcurrentTime2, getTimeYMD, getTime2,
 * getOldDate, getAfterDaysTime), a month "yyyy-MM", a moment "yyyy-MM-dd HH:mm:ss". Timestamps
 * handed to getTimeYMDHMS and getTimeYMD2 are in milliseconds, those to getHMS in seconds.
 */
public class TimeUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parseDay(String day) {
        try {
            return new SimpleDateFormat(DAY, Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /** Today, "yyyy-MM-dd". */
    public static String getcurrentTime2() {
        return format(DAY, new Date());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getTimeYMD() {
        return format(DAY, new Date());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getTime2() {
        return format(DAY, new Date());
    }

    /** Today with dots, "yyyy.MM.dd", as the date filters show it. */
    public static String getcurrentTime() {
        return format("yyyy.MM.dd", new Date());
    }

    /** The time of day now, "HH:mm:ss". */
    public static String getTime() {
        return format("HH:mm:ss", new Date());
    }

    /** The time of day now, "HH:mm:ss". */
    public static String getTimeHms() {
        return format("HH:mm:ss", new Date());
    }

    /** Now with milliseconds, "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String getTimeDetails() {
        return format("yyyy-MM-dd HH:mm:ss.SSS", new Date());
    }

    /** The time of day now as hour * 100 + minute: 14:05 gives 1405. */
    public static int getTimeHour() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
    }

    /** Today's weekday as two digits, Sunday "00", Monday "01" ... Saturday "06". */
    public static String getWeekInt() {
        Calendar c = Calendar.getInstance();
        return "0" + (c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** A day's weekday as Calendar counts it: Sunday 1, Monday 2 ... Saturday 7. */
    public static int getWeekDayOfMonth(String day) {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDay(day));
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** The label of the i-th day of a Monday-first week: 0 gives "周一", 6 "周日". */
    public static String getWeek2(int i) {
        return WEEK[i];
    }

    /** The day a number of days (negative: before) from the given "yyyy-MM-dd" day. */
    public static String getOldDate(String day, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDay(day));
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY, c.getTime());
    }

    /** The day a number of days (negative: before) from the given "yyyy-MM-dd" day. */
    public static String getAfterDaysTime(String day, int days) {
        return getOldDate(day, days);
    }

    /** The month a number of months (negative: before) from the given "yyyy-MM" month. */
    public static String getOldMonth(String month, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDay(month + "-01"));
        c.add(Calendar.MONTH, months);
        return format("yyyy-MM", c.getTime());
    }

    /** The start of a "yyyy-MM-dd" day in milliseconds; parts need no zero padding ("2024-3-5"). */
    public static long getloneTime(String day) {
        return parseDay(day).getTime();
    }

    public static String getTimeYear() {
        return format("yyyy", new Date());
    }

    public static String getTimeYear(String day) {
        return format("yyyy", parseDay(day));
    }

    public static String getTimeMonth() {
        return format("MM", new Date());
    }

    public static String getTimeMonth(String day) {
        return format("MM", parseDay(day));
    }

    public static String getTimeDay() {
        return format("dd", new Date());
    }

    public static String getTimeDay(String day) {
        return format("dd", parseDay(day));
    }

    /** A millisecond timestamp as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimeYMDHMS(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    /** A millisecond timestamp as its day, "yyyy-MM-dd". */
    public static String getTimeYMD2(long millis) {
        return format(DAY, new Date(millis));
    }

    /** A timestamp in seconds as its time of day, "HH:mm:ss". */
    public static String getHMS(long seconds) {
        return format("HH:mm:ss", new Date(seconds * 1000L));
    }

    /**
     * A server time "yyyy-MM-ddTHH:mm:ss" (anything after the seconds is ignored) as
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String dealDateFormat(String time) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(time);
        return format("yyyy-MM-dd HH:mm:ss", date);
    }
}
