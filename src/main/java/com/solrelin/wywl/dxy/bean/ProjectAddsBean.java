/*
 * Holds a list of address records under data, beside the reply's code and msg. Each record is
 * split into province, city, area, homeaddr and a location string.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ProjectAddsBean {
    private int code;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Each part is a separate String; joining them into one line is left to callers.
     */
    public static class DataDTO {
        private String province;
        private String city;
        private String area;
        /**
         * Same key name as MyHomeBean.DataBean.homeaddr, while the province, city and area parts
         * are held apart.
         */
        private String homeaddr;
        /**
         * Kept as a single String with no parsing, so any parts within it must be split by whoever
         * reads it.
         */
        private String location;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHomeaddr() {
            return homeaddr;
        }

        public void setHomeaddr(String homeaddr) {
            this.homeaddr = homeaddr;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
