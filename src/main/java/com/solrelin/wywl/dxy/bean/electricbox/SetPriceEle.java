/*
 * Holds a home's electricity price settings: a calculation type, a fixed price kept as a String,
 * and a list of timed rules, each with start and end time strings and a double price. Values are
 * stored as given, with no parsing or checks.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.List;

public class SetPriceEle {

    private int calcType;
    /**
     * Kept as a String while each rule's price is a double, so the two need different handling
     * when compared or summed.
     */
    private String fixedPrice;
    private int homeId;
    private List<PowerPriceRulesBean> powerPriceRules;

    public int getCalcType() {
        return calcType;
    }

    public String getFixedPrice() {
        return fixedPrice;
    }

    public int getHomeId() {
        return homeId;
    }

    public List<PowerPriceRulesBean> getPowerPriceRules() {
        return powerPriceRules;
    }

    public void setCalcType(int calcType) {
        this.calcType = calcType;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setPowerPriceRules(List<PowerPriceRulesBean> powerPriceRules) {
        this.powerPriceRules = powerPriceRules;
    }

    public static class PowerPriceRulesBean {
        /**
         * Times are plain strings; nothing here parses them, orders them or checks that rules
         * don't overlap.
         */
        private String startTime;
        private String endTime;
        private double price;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getPrice() {
            return price;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
