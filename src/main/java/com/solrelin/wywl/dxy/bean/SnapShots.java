/*
 * Response envelope carrying one DataBean of time-series readings: a list of Long times and six
 * lists of Float values. The bean only stores the lists and does not check that they have equal
 * lengths, so index i across them refers to the same sample only if the sender kept them aligned.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SnapShots {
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
         * Boxed Long elements can be null, so unboxing one into a primitive long throws
         * NullPointerException when an element is missing.
         */
        private List<Long> time;
        /**
         * Each Float list, like time, is null rather than empty when absent, and its elements can
         * be null just like the times.
         */
        private List<Float> electric;
        private List<Float> voltage;
        private List<Float> powerrate;
        private List<Float> temperature;
        private List<Float> leakagecurrent;
        private List<Float> power;

        public List<Long> getTime() {
            return time;
        }

        public void setTime(List<Long> time) {
            this.time = time;
        }

        public List<Float> getElectric() {
            return electric;
        }

        public void setElectric(List<Float> electric) {
            this.electric = electric;
        }

        public List<Float> getVoltage() {
            return voltage;
        }

        public void setVoltage(List<Float> voltage) {
            this.voltage = voltage;
        }

        public List<Float> getPowerrate() {
            return powerrate;
        }

        public void setPowerrate(List<Float> powerrate) {
            this.powerrate = powerrate;
        }

        public List<Float> getTemperature() {
            return temperature;
        }

        public void setTemperature(List<Float> temperature) {
            this.temperature = temperature;
        }

        public List<Float> getLeakagecurrent() {
            return leakagecurrent;
        }

        public void setLeakagecurrent(List<Float> leakagecurrent) {
            this.leakagecurrent = leakagecurrent;
        }

        public List<Float> getPower() {
            return power;
        }

        public void setPower(List<Float> power) {
            this.power = power;
        }
    }
}
