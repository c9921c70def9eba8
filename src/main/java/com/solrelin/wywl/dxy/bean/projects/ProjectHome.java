/*
 * Carries a code, a message and one project's DataBean. That DataBean extends the list entry of
 * ProjectHomes, so it has every field of an entry there and adds an area id, an area path and a
 * StatisticBean of four counts.
 */
package com.solrelin.wywl.dxy.bean.projects;

public class ProjectHome {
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

    /**
     * As a subclass, an instance can be passed wherever a ProjectHomes.DataBean is expected.
     */
    public static class DataBean extends ProjectHomes.DataBean {
        /**
         * A separate field from the inherited areaId: getAreaid and getAreaId read different
         * values, and setting one leaves the other unchanged.
         */
        private int areaid;
        private String areaPath;
        /**
         * Null until setStatistic runs, so its counts must be read only after a null check.
         */
        private StatisticBean statistic;

        public int getAreaid() {
            return areaid;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public String getAreaPath() {
            return areaPath;
        }

        public void setAreaPath(String areaPath) {
            this.areaPath = areaPath;
        }

        public StatisticBean getStatistic() {
            return statistic;
        }

        public void setStatistic(StatisticBean statistic) {
            this.statistic = statistic;
        }

        public static class StatisticBean {
            /**
             * All four counts are primitive ints that read 0 when never set; nothing here keeps
             * devOfflineCount within devCount.
             */
            private int devCount;
            private int devOfflineCount;
            private int alarmCount;
            private int warningCount;

            public int getDevCount() {
                return devCount;
            }

            public void setDevCount(int devCount) {
                this.devCount = devCount;
            }

            public int getDevOfflineCount() {
                return devOfflineCount;
            }

            public void setDevOfflineCount(int devOfflineCount) {
                this.devOfflineCount = devOfflineCount;
            }

            public int getAlarmCount() {
                return alarmCount;
            }

            public void setAlarmCount(int alarmCount) {
                this.alarmCount = alarmCount;
            }

            public int getWarningCount() {
                return warningCount;
            }

            public void setWarningCount(int warningCount) {
                this.warningCount = warningCount;
            }
        }
    }
}
