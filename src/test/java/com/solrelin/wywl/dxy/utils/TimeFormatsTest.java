/*
 * Pins the JVM's default zone to Asia/Shanghai around each test and puts the old one back
 * afterwards, so timestamps format to fixed texts. The tests then check that several getters agree
 * on today's text, that day and month sums land right across month and year ends, how weekdays are
 * numbered, and how fixed seconds and millisecond stamps format.
 */
package com.solrelin.wywl.dxy.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The date texts the screens build on: "yyyy-MM-dd" days that they split on "-" and compare by
 * getloneTime, day arithmetic across months and years, Monday-first weeks, and server timestamps
 * (seconds for DateUtils and getHMS, milliseconds for getTimeYMDHMS).
 */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatsTest {
    /**
     * Saved because the default zone is JVM-wide and would otherwise leak into later test classes.
     */
    private TimeZone zone;

    @Before
    public void fixZone() {
        zone = TimeZone.getDefault();
        // Shanghai is UTC+8 with no daylight saving, so 1700000000 s always maps to 06:13:20
        // local.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void daysAreYearMonthDayAndCompareByStartOfDay() {
        String today = TimeUtil.getcurrentTime2();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), today);
        assertEquals(today, TimeUtil.getTimeYMD());
        assertEquals(today, TimeUtil.getTime2());
        String[] parts = today.split("-");
        assertEquals(3, parts.length);
        // Each part must parse as a number; a NumberFormatException fails the test.
        Integer.parseInt(parts[0]);
        Integer.parseInt(parts[1]);
        Integer.parseInt(parts[2]);

        // Date pickers build unpadded days; they compare equal to the padded form.
        assertEquals(TimeUtil.getloneTime("2024-03-05"), TimeUtil.getloneTime("2024-3-5"));
        assertTrue(TimeUtil.getloneTime("2024-3-4") < TimeUtil.getloneTime("2024-03-05"));

        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", TimeUtil.getOldDate("2024-03-01", -1));
        // December 30 plus 3 days crosses into the next year: 31, 1, 2.
        assertEquals("2025-01-02", TimeUtil.getAfterDaysTime("2024-12-30", 3));
        assertEquals("2023-12", TimeUtil.getOldMonth("2024-01", -1));
        assertEquals("2024", TimeUtil.getTimeYear("2024-03-05"));
        assertEquals("03", TimeUtil.getTimeMonth("2024-03-05"));
        assertEquals("05", TimeUtil.getTimeDay("2024-03-05"));
        // Ties the two classes' day offsets: one day from today agrees in both.
        assertEquals(DateUtils.getOldDate(1), TimeUtil.getOldDate(today, 1));
    }

    @Test
    public void weeksRunMondayToSunday() {
        // Numbering follows Calendar's, Sunday 1 and Monday 2, even though getWeek2 below starts
        // its index at Monday.
        assertEquals(2, TimeUtil.getWeekDayOfMonth("2024-03-04")); // a Monday
        assertEquals(1, TimeUtil.getWeekDayOfMonth("2024-03-10")); // a Sunday
        assertEquals("周一", TimeUtil.getWeek2(0));
        assertEquals("周日", TimeUtil.getWeek2(6));
        String week = TimeUtil.getWeekInt();
        assertTrue(week, week.matches("0[0-6]"));
        int hhmm = TimeUtil.getTimeHour();
        // The hour and minute are packed as hour * 100 + minute (14:05 gives 1405), so the last
        // two digits stay below 60.
        assertTrue(hhmm >= 0 && hhmm <= 2359 && hhmm % 100 < 60);
    }

    @Test
    public void serverTimestampsShowAsLocalDateAndTime() throws ParseException {
        // 1700000000 s is 2023-11-15 06:13:20 in Shanghai.
        assertEquals("2023-11-15 06:13:20", DateUtils.timeStampToDate("1700000000", "yyyy-MM-dd HH:mm:ss"));
        // This one takes milliseconds, hence the * 1000; getHMS below takes seconds.
        assertEquals("2023-11-15 06:13:20", TimeUtil.getTimeYMDHMS(1700000000L * 1000L));
        assertEquals("2023-11-15", TimeUtil.getTimeYMD2(1700000000L * 1000L));
        assertEquals("06:13:20", TimeUtil.getHMS(1700000000L));
        // The expected text keeps the clock digits as written, with no shift for the +0000 offset
        // and the fraction dropped.
        assertEquals("2023-11-15 06:13:20", TimeUtil.dealDateFormat("2023-11-15T06:13:20.000+0000"));

        long now = System.currentTimeMillis() / 1000L;
        assertEquals("今天", DateUtils.convertTimeToFormat(String.valueOf(now)));
        assertEquals("昨天", DateUtils.convertTimeToFormat(String.valueOf(now - 24 * 3600)));
        // The stamp must fit an int, which a seconds count does and a milliseconds count would
        // not.
        Integer.parseInt(DateUtils.timeStamp());
    }
}
