/*
 * Builds the cell list for a month grid with seven columns, Monday first. Row 0 holds the weekday
 * headers. When showMonth is set, trailing days of the previous month fill the blank cells before
 * the 1st. After that, every day of the month gets a column, a row and a year-month-day text.
 * Highlighting reads the static select and mode fields, so these must be set before
 * createDayByCalendar runs, and they stay in effect for every later call. The passed Calendar is
 * moved across days and months and ends on the month's last day.
 */
package com.solrelin.wywl.dxy.view.datepickpop.calendar.view;

import android.util.Log;

import com.solrelin.wywl.dxy.view.datepickpop.calendar.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class DayManager {
    /**
     * 0 highlights one day. Any other value highlights the whole grid row that holds the selected
     * day, including matching previous-month cells.
     */
    public static int mode = 0;
    static String[] weekNames = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    static String[] dayOfMonthTexts = {
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22",
            "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    private static HashSet<Day> hasEvent = new HashSet<Day>();
    /**
     * 1-based day of month to highlight; -1, or any value below 1, highlights nothing in either
     * mode.
     */
    private static int select = -1;

    /**
     * Each cell is width / 7 wide, and height is divided by a row count taken from the maximum
     * WEEK_OF_MONTH. For example, a height of 700 with a maximum of 5 in the ordinary case gives
     * 700 / 6 = 116.
     */
    public static List<Day> createDayByCalendar(Calendar calendar, int width,
                                                int height, boolean showMonth) {
        List<Day> days = new ArrayList<Day>();

        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cellWidth = width / 7;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayDateOfMonthIsWeek = calendar.get(Calendar.DAY_OF_WEEK);

        calendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
        int lastDayDateOfMonthIsWeek = calendar.get(Calendar.DAY_OF_WEEK);

        int cellHeight = 0;
        // The divisor depends on whether the month begins or ends on a Sunday, because Sunday is
        // placed at the end of a Monday-first row.
        if (firstDayDateOfMonthIsWeek == 1) {
            cellHeight = height
                    / (calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) + 2);
        } else if (lastDayDateOfMonthIsWeek == 1) {
            cellHeight = height
                    / (calendar.getActualMaximum(Calendar.WEEK_OF_MONTH));
        } else {
            cellHeight = height
                    / (calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) + 1);
        }

        for (int i = 0; i < weekNames.length; i++) {
            Day weekDay = new Day(cellWidth, cellHeight);
            weekDay.location_x = i;
            weekDay.location_y = 0;
            weekDay.text = weekNames[i];
            weekDay.textClor = 0xff999999;

            days.add(weekDay);
        }

        // Returns to the 1st so the month change below stays on a valid day, and so the
        // DAY_OF_WEEK test before the day loops reads the first of the month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Number of blank cells before the 1st in row 1: a Monday start gives 0, Tuesday gives 1,
        // and a Sunday start gives 6.
        int dayColumnBeginAt = 0;
        if (firstDayDateOfMonthIsWeek == 1) {
            dayColumnBeginAt = 6;
        } else {
            dayColumnBeginAt = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        }
        if (showMonth) {
            // Steps back one month to read its length and year; in January the value -1 is
            // normalised by Calendar to December of the year before, and the later +1 moves
            // forward again.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            int preMonthMaxDay = calendar
                    .getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < dayColumnBeginAt; i++) {
                Day preMonthDays = new Day(cellWidth, cellHeight);
                // Takes the last dayColumnBeginAt day texts of the previous month: with 2 blank
                // cells and a 30-day month, indices 28 and 29 give "29" and "30".
                preMonthDays.text = dayOfMonthTexts[(preMonthMaxDay - dayColumnBeginAt)
                        + i];
                preMonthDays.location_x = i;
                preMonthDays.location_y = 1;
                preMonthDays.textClor = 0xffff0000;
                preMonthDays.isCurrent = false;
                preMonthDays.dateText = calendar.get(Calendar.YEAR) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-"
                        + preMonthDays.text;
                if (mode == 1) {

                    // In week mode these cells share row 1 with days 1 to 7 - dayColumnBeginAt, so
                    // they light up only when the selection is in that first row; 2 blank cells
                    // cover days 1 to 5.
                    if (select >= 1 && select <= 7 - dayColumnBeginAt) {
                        preMonthDays.backgroundStyle = 1;
                    } else {
                        preMonthDays.backgroundStyle = 0;
                    }
                }

                days.add(preMonthDays);
            }

            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        }

        // Calendar is on the 1st here, and a Sunday start puts that Sunday at column 6 of row 1,
        // so the following days sit one row lower than in the other branch.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            for (int i = 0; i < daysInMonth; i++) {
                Day storedDay = new Day(cellWidth, cellHeight);
                storedDay.text = dayOfMonthTexts[i];
                calendar.set(Calendar.DAY_OF_MONTH, i + 1);
                // Sunday keeps WEEK_OF_MONTH as its row while Monday to Saturday get one more;
                // with weeks counted from Sunday, a Sunday then shares the row of the six days
                // before it.
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    storedDay.location_y = calendar.get(Calendar.WEEK_OF_MONTH);
                    storedDay.location_x = 6;
                } else {
                    storedDay.location_y = calendar
                            .get(Calendar.WEEK_OF_MONTH) + 1;
                    storedDay.location_x = (calendar.get(Calendar.DAY_OF_WEEK) - 2);
                }

                // The month is not zero-padded but the day is, so month 3 day 5 ends in "-3-05".
                storedDay.dateText = calendar.get(Calendar.YEAR) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-"
                        + storedDay.text;
                storedDay.textClor = 0xff666666;

                if (mode == 0) {

                    // Compares the 0-based index with the 1-based select.
                    if (i == select - 1) {
                        storedDay.backgroundStyle = 1;
                    } else {
                        storedDay.backgroundStyle = 0;
                    }
                } else {

                    // calendar already points at day i + 1, which isOneWeek copies before
                    // comparing.
                    if (isOneWeek(calendar, i, select)) {
                        storedDay.backgroundStyle = 1;
                    } else {
                        storedDay.backgroundStyle = 0;
                    }
                }

                days.add(storedDay);
            }
        } else {
            for (int i = 0; i < daysInMonth; i++) {
                Day storedDay = new Day(cellWidth, cellHeight);
                storedDay.text = dayOfMonthTexts[i];
                calendar.set(Calendar.DAY_OF_MONTH, i + 1);
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
                    // A Sunday that is counted into the next week moves back one row to close its
                    // Monday-first row; other days use WEEK_OF_MONTH directly because row 0 is the
                    // header.
                    storedDay.location_y = calendar.get(Calendar.WEEK_OF_MONTH) - 1;
                    storedDay.location_x = 6;
                } else {
                    storedDay.location_y = calendar
                            .get(Calendar.WEEK_OF_MONTH);
                    storedDay.location_x = (calendar.get(Calendar.DAY_OF_WEEK) - 2);
                }

                storedDay.dateText = calendar.get(Calendar.YEAR) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-"
                        + storedDay.text;
                storedDay.textClor = 0xff666666;


                if (mode == 0) {

                    if (i == select - 1) {
                        storedDay.backgroundStyle = 1;
                    } else {
                        storedDay.backgroundStyle = 0;
                    }
                } else {

                    if (isOneWeek(calendar, i, select)) {
                        storedDay.backgroundStyle = 1;
                    } else {
                        storedDay.backgroundStyle = 0;
                    }
                }

                days.add(storedDay);
            }
        }

        return days;
    }

    /**
     * Tells whether day i + 1 is in the same Monday-to-Sunday row as day select2, working on
     * copies so the caller's calendar is untouched. Take weeks counted from Sunday and select
     * Wednesday the 10th in week 2. Monday the 8th shares week 2 and matches. Sunday the 14th is
     * in week 3 and matches as the end of the row. Sunday the 7th is in week 2 but fails, because
     * it closes the row above.
     */
    private static boolean isOneWeek(Calendar calendar, int i, int select2) {
        if (select2 < 1) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(calendar.getTimeInMillis());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(calendar.getTimeInMillis());
        calendar1.set(Calendar.DAY_OF_MONTH, i + 1);
        calendar2.set(Calendar.DAY_OF_MONTH, select2);
        if (i + 1 == select2) {
            return true;
        }
        int week1 = calendar1.get(Calendar.WEEK_OF_MONTH);
        int week2 = calendar2.get(Calendar.WEEK_OF_MONTH);
        // A selected Sunday closes its row, so the other days of that row are the Monday to
        // Saturday one week number lower.
        if (calendar2.get(Calendar.DAY_OF_WEEK) == 1) {
            if (week1 + 1 == week2) {
                if (calendar1.get(Calendar.DAY_OF_WEEK) != 1) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            if (week1 == week2) {
                if (calendar1.get(Calendar.DAY_OF_WEEK) != 1) {
                    return true;
                } else {
                    return false;
                }
            }

            // A Sunday one week number above a Monday-to-Saturday selection closes that
            // selection's row.
            if (week1 - 1 == week2) {
                if (calendar1.get(Calendar.DAY_OF_WEEK) == 1) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Same effect as setSelect, plus a debug log; the value applies to all later grids.
     */
    public static void setCurrent(int currentPostion) {
        Log.d("fbw", "setCurrent:" + currentPostion);
        select = currentPostion;
    }

    public static void setSelect(int currentPostion) {
        select = currentPostion;
    }

}
