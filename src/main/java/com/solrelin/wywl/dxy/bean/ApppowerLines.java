/*
 * Carries a power curve: data.nowPower is a list of points, each a time with a power reading.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ApppowerLines {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Power> nowPower;

        public List<Power> getNowPower() {
            return nowPower;
        }
    }

    public static class Power {

        /**
         * time is a whole int while power is a double, so readings keep fractions.
         */
        private int time;
        private double power;

        public int getTime() {
            return time;
        }

        public double getPower() {
            return power;
        }
    }
}
