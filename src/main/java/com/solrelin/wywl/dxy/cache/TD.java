/*
 * Millisecond durations built up from MINUTE; MONTH counts 30 days, YEAR 365.
 */
package com.solrelin.wywl.dxy.cache;

public interface TD {


    long MINUTE = 1000 * 60;
    long HOUR = MINUTE * 60;
    long DAY = HOUR * 24;
    long WEEK = DAY * 7;
    long MONTH = DAY * 30;
    long YEAR = DAY * 365;

}
