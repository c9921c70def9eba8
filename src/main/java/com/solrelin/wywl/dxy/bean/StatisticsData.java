/*
 * Holds a code, a message and one DataBean whose four lists carry usage figures: a bare list of
 * numbers and three lists of labelled values. Every type is a plain holder whose getters hand back
 * the stored reference and whose setters replace it, so no list is copied, sorted or summed here.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class StatisticsData {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reaching any list.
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

    public static class DataBean {
        /**
         * Boxed Doubles, so an element may be null, and unboxing such an element to double throws
         * NullPointerException.
         */
        private List<Double> detail;
        /**
         * The three labelled lists are independent; nothing ties their lengths or their orders
         * together.
         */
        private List<CategoryUsageBean> categoryUsage;
        private List<RoomUsageBean> roomUsage;
        private List<TopUsageBean> topUsage;

        /**
         * Returns the list itself, so changes made through it show up in this bean.
         */
        public List<Double> getDetail() {
            return detail;
        }

        public void setDetail(List<Double> detail) {
            this.detail = detail;
        }

        public List<CategoryUsageBean> getCategoryUsage() {
            return categoryUsage;
        }

        public void setCategoryUsage(List<CategoryUsageBean> categoryUsage) {
            this.categoryUsage = categoryUsage;
        }

        public List<RoomUsageBean> getRoomUsage() {
            return roomUsage;
        }

        public void setRoomUsage(List<RoomUsageBean> roomUsage) {
            this.roomUsage = roomUsage;
        }

        public List<TopUsageBean> getTopUsage() {
            return topUsage;
        }

        public void setTopUsage(List<TopUsageBean> topUsage) {
            this.topUsage = topUsage;
        }

        /**
         * CategoryUsageBean, RoomUsageBean and TopUsageBean share one shape, a label and a double,
         * but the label is called category here and name in the other two.
         */
        public static class CategoryUsageBean {
            private String category;
            /**
             * Primitive double, so an unset value reads 0.0 rather than null.
             */
            private double value;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }

        public static class RoomUsageBean {
            private String name;
            private double value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }

        public static class TopUsageBean {
            private String name;
            private double value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }
    }
}
