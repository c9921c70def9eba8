/*
 * Same three Integer fields as AirMateMLCreateDingShiBean but with no @SerializedName, so a Gson
 * mapping expects the key allTimerCnt rather than AllTimerCnt. Absent values stay null.
 */
package com.solrelin.wywl.dxy.bean;

public class AirMateMLDeleteDingShiBean {
        private Integer allTimerCnt;
        private Integer result;
        private Integer timeID;

        public Integer getAllTimerCnt() {
            return allTimerCnt;
        }

        public Integer getResult() {
            return result;
        }

        public Integer getTimeID() {
            return timeID;
        }

        public void setAllTimerCnt(Integer allTimerCnt) {
            this.allTimerCnt = allTimerCnt;
        }

        public void setResult(Integer result) {
            this.result = result;
        }

        public void setTimeID(Integer timeID) {
            this.timeID = timeID;
        }


}
