/*
 * Holds one warning-log response as a three-level object tree. The outer envelope has a status
 * code, message text and a long timestamp. A DataBean holds two counters and a list of rows, and
 * each row is a RowsBean. Nothing is computed: every getter returns the field as stored and every
 * setter overwrites it, so callers reach entries through getData().getRows(). Numeric fields are
 * primitives and read 0 until set. The object and list fields read null until set, so getData()
 * and getRows() need null checks before use.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class WarnLogData {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Held as a long, so values beyond the int range fit without overflow; nothing here turns it
     * into a date.
     */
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

    /**
     * today and total are set independently of rows, and nothing here keeps total equal to
     * rows.size().
     */
    public static class DataBean {

        private int today;
        private int total;
        private List<RowsBean> rows;

        /**
         * Returns the stored list itself, not a copy, so a caller's changes to it are seen by
         * every other holder of this DataBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public int getToday() {
            return today;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One flat warning entry whose fields are all set separately. home is text while homeId is
         * an int, so the two are not kept in step, and homeId reads 0 when unset.
         */
        public static class RowsBean {

            private String category;
            private String circuitName;
            private String content;
            private String devno;
            private String gatewayCategory;
            private String gatewayNo;
            private String home;
            private int homeId;
            private String icon;
            private String name;
            private String room;
            private String subTitle;
            private long time;
            private String title;

            public String getCategory() {
                return category;
            }

            public String getCircuitName() {
                return circuitName;
            }

            public String getContent() {
                return content;
            }

            public String getDevno() {
                return devno;
            }

            public String getGatewayCategory() {
                return gatewayCategory;
            }

            public String getGatewayNo() {
                return gatewayNo;
            }

            public String getHome() {
                return home;
            }

            public int getHomeId() {
                return homeId;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getRoom() {
                return room;
            }

            public String getSubTitle() {
                return subTitle;
            }

            /**
             * Returns the raw long; any formatting into a readable time is left to the caller.
             */
            public long getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCircuitName(String circuitName) {
                this.circuitName = circuitName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDevno(String devno) {
                this.devno = devno;
            }

            public void setGatewayCategory(String gatewayCategory) {
                this.gatewayCategory = gatewayCategory;
            }

            public void setGatewayNo(String gatewayNo) {
                this.gatewayNo = gatewayNo;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public void setHomeId(int homeId) {
                this.homeId = homeId;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
