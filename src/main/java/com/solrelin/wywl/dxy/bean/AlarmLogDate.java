/*
 * Holds an alarm log response: int code, String msg, long unixtsms, and a DataBean whose rows list
 * carries one RowsBean per alarm alongside the today and total values. Each RowsBean records an
 * alarm id, a picture string, a long alarmTime, an int alarmType, content text and a device
 * serial. Accessors only store or return fields.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class AlarmLogDate {

    private int code;
    /**
     * Null until setData is called, so callers reading rows must check both data and
     * data.getRows() for null.
     */
    private DataBean data;
    private String msg;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * today and total are Strings here, unlike the int total in the other response classes, so
         * using them as numbers needs parsing, which fails on non-numeric text.
         */
        private String today;
        private String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getToday() {
            return today;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One alarm row; its String fields read null when never set.
         */
        public static class RowsBean {
            private String alarmId;
            private String alarmPicture;
            /**
             * Held as a long and not converted here; an unset value reads 0.
             */
            private long alarmTime;
            /**
             * An int code that reads 0 when never set; this class gives no meaning to its values.
             */
            private int alarmType;
            private String content;
            private String deviceSerial;

            public String getAlarmId() {
                return alarmId;
            }

            public String getAlarmPicture() {
                return alarmPicture;
            }

            public long getAlarmTime() {
                return alarmTime;
            }

            public int getAlarmType() {
                return alarmType;
            }

            public String getContent() {
                return content;
            }

            public String getDeviceSerial() {
                return deviceSerial;
            }

            public void setAlarmId(String alarmId) {
                this.alarmId = alarmId;
            }

            public void setAlarmPicture(String alarmPicture) {
                this.alarmPicture = alarmPicture;
            }

            public void setAlarmTime(long alarmTime) {
                this.alarmTime = alarmTime;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDeviceSerial(String deviceSerial) {
                this.deviceSerial = deviceSerial;
            }
        }
    }
}
