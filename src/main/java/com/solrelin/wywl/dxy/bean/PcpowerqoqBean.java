/*
 * Holds six energy totals under data, each paired with the period before it: today with yesterday,
 * this week with last week, and this month with last month. Each total is a whole int, so no
 * fraction survives, and the unit is not stated here.
 */
package com.solrelin.wywl.dxy.bean;

public class PcpowerqoqBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A percentage change divides by the earlier value. With todayPower 120 and yesterdayPower
         * 100, (120 - 100) * 100 / 100 = 20, but a yesterdayPower of 0 makes that int division
         * throw.
         */
        private int todayPower;
        private int yesterdayPower;
        private int thisWeekPower;
        private int lastWeekPower;
        private int thisMonthPower;
        private int lastMonthPower;

        public int getTodayPower() {
            return todayPower;
        }

        public void setTodayPower(int todayPower) {
            this.todayPower = todayPower;
        }

        public int getYesterdayPower() {
            return yesterdayPower;
        }

        public void setYesterdayPower(int yesterdayPower) {
            this.yesterdayPower = yesterdayPower;
        }

        public int getThisWeekPower() {
            return thisWeekPower;
        }

        public void setThisWeekPower(int thisWeekPower) {
            this.thisWeekPower = thisWeekPower;
        }

        public int getLastWeekPower() {
            return lastWeekPower;
        }

        public void setLastWeekPower(int lastWeekPower) {
            this.lastWeekPower = lastWeekPower;
        }

        public int getThisMonthPower() {
            return thisMonthPower;
        }

        public void setThisMonthPower(int thisMonthPower) {
            this.thisMonthPower = thisMonthPower;
        }

        public int getLastMonthPower() {
            return lastMonthPower;
        }

        public void setLastMonthPower(int lastMonthPower) {
            this.lastMonthPower = lastMonthPower;
        }
    }
}
