/*
 * Holds the reply of RetrofitManager.securitystatistics for one home: a status code and message,
 * plus one data object with counters, a score and a list of per-group sensor states. Gson builds
 * the whole tree through the Retrofit client, matching JSON keys to field names and writing fields
 * directly; the setters play no part on that path. Nothing is computed here: every count, percent,
 * score and state is stored as it came. A key absent from the reply leaves 0, 0.0, false or null,
 * so data, securityEvaluation and sensorState each need a null check before use.
 */
package com.solrelin.wywl.dxy.bean.securitysensor;

import java.util.List;

public class SecuritystatistisBean {
    private int code;
    private String msg;
    /**
     * A single object, not a list as in the warning-log reply; null when the reply carries no data
     * key.
     */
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

    /**
     * Each count has a matching percent field. The two are independent values from the reply, so
     * setting a count by hand does not recompute its percent.
     */
    public static class DataBean {
        private int safeguardDays;
        private int alarmCount;
        /**
         * A double, so fractional percents survive; a JSON integer such as 12 also parses into it,
         * as 12.0.
         */
        private double alarmPercent;
        private int faultCount;
        private double faultPercent;
        private int alarmDeviceCount;
        private double alarmDevicePercent;
        private int faultDeviceCount;
        private double faultDevicePercent;
        /**
         * Nested object that stays null when absent, so check it before reading the score or
         * conclusion.
         */
        private SecurityEvaluationBean securityEvaluation;
        /**
         * One entry per group, in the reply's order; null when the key is missing.
         */
        private List<SensorStateBean> sensorState;

        public int getSafeguardDays() {
            return safeguardDays;
        }

        public void setSafeguardDays(int safeguardDays) {
            this.safeguardDays = safeguardDays;
        }

        public int getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(int alarmCount) {
            this.alarmCount = alarmCount;
        }

        public double getAlarmPercent() {
            return alarmPercent;
        }

        public void setAlarmPercent(double alarmPercent) {
            this.alarmPercent = alarmPercent;
        }

        public int getFaultCount() {
            return faultCount;
        }

        public void setFaultCount(int faultCount) {
            this.faultCount = faultCount;
        }

        public double getFaultPercent() {
            return faultPercent;
        }

        public void setFaultPercent(double faultPercent) {
            this.faultPercent = faultPercent;
        }

        public int getAlarmDeviceCount() {
            return alarmDeviceCount;
        }

        public void setAlarmDeviceCount(int alarmDeviceCount) {
            this.alarmDeviceCount = alarmDeviceCount;
        }

        public double getAlarmDevicePercent() {
            return alarmDevicePercent;
        }

        public void setAlarmDevicePercent(double alarmDevicePercent) {
            this.alarmDevicePercent = alarmDevicePercent;
        }

        public int getFaultDeviceCount() {
            return faultDeviceCount;
        }

        public void setFaultDeviceCount(int faultDeviceCount) {
            this.faultDeviceCount = faultDeviceCount;
        }

        public double getFaultDevicePercent() {
            return faultDevicePercent;
        }

        public void setFaultDevicePercent(double faultDevicePercent) {
            this.faultDevicePercent = faultDevicePercent;
        }

        public SecurityEvaluationBean getSecurityEvaluation() {
            return securityEvaluation;
        }

        public void setSecurityEvaluation(SecurityEvaluationBean securityEvaluation) {
            this.securityEvaluation = securityEvaluation;
        }

        public List<SensorStateBean> getSensorState() {
            return sensorState;
        }

        public void setSensorState(List<SensorStateBean> sensorState) {
            this.sensorState = sensorState;
        }

        /**
         * score is an int, so a fractional JSON value in that key makes Gson fail the whole parse,
         * and the Retrofit call then reports a failure instead of a bean.
         */
        public static class SecurityEvaluationBean {
            private int score;
            private String scoreConclusion;
            private String time;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getScoreConclusion() {
                return scoreConclusion;
            }

            public void setScoreConclusion(String scoreConclusion) {
                this.scoreConclusion = scoreConclusion;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Carries the same groupName, state and safe keys as a SensorBean device entry, but for a
         * whole group; safe reads false when the key is missing.
         */
        public static class SensorStateBean {
            private String groupName;
            private String state;
            private boolean safe;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public boolean isSafe() {
                return safe;
            }

            public void setSafe(boolean safe) {
                this.safe = safe;
            }
        }
    }
}
