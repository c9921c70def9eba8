/*
 * Holds a statistics response whose data part carries two lists of per-day counts, one under the
 * JSON key AlarmList and one under FaultList. Gson's SerializedName annotations map those
 * capitalised keys onto the lower-case fields, while the fields without annotations are matched by
 * their own names. Every number is a boxed Integer or Long, so a key missing from the payload
 * leaves its field null rather than 0.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class WarnStatisLinesBean {

    /**
     * Boxed like the other numbers here: assigning a null getCode() result to an int throws
     * NullPointerException on unboxing.
     */
    private Integer code;
    private Integer current;
    private DataDTO data;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;

    /**
     * Gson calls this no-argument constructor when it builds the object from JSON.
     */
    public WarnStatisLinesBean() {

    }

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public DataDTO getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getTotal() {
        return total;
    }

    public Long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnixtsms(Long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public static class DataDTO {
        /**
         * Binds the key AlarmList. Without the annotation, Gson's default matching is
         * case-sensitive and would look only for alarmList.
         */
        @SerializedName("AlarmList")
        private List<AlarmListDTO> alarmList;
        @SerializedName("FaultList")
        private List<FaultListDTO> faultList;

        public DataDTO() {

        }

        public List<AlarmListDTO> getAlarmList() {
            return alarmList;
        }

        public List<FaultListDTO> getFaultList() {
            return faultList;
        }

        public void setAlarmList(List<AlarmListDTO> alarmList) {
            this.alarmList = alarmList;
        }

        public void setFaultList(List<FaultListDTO> faultList) {
            this.faultList = faultList;
        }

        /**
         * Pairs a day value with a count, and either may be null. Nothing checks that day values
         * in the list are unique or ordered.
         */
        public static class AlarmListDTO {
            private Integer count;
            private Integer day;

            public AlarmListDTO() {

            }

            public Integer getCount() {
                return count;
            }

            public Integer getDay() {
                return day;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setDay(Integer day) {
                this.day = day;
            }
        }

        /**
         * Same two fields as AlarmListDTO but a separate class, so a List<AlarmListDTO> cannot be
         * passed to setFaultList without converting each element.
         */
        public static class FaultListDTO {
            private Integer count;
            private Integer day;

            public FaultListDTO() {

            }

            public Integer getCount() {
                return count;
            }

            public Integer getDay() {
                return day;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setDay(Integer day) {
                this.day = day;
            }
        }
    }
}
