/*
 * Response envelope holding a code, a message and a list of device entries, each tied to a gateway
 * number. Every member is a plain getter or setter with no checks, so unset fields keep Java
 * defaults: null for strings and lists, zero for ints.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class ReplaceGatewayBean {
    private int code;
    private String msg;
    /**
     * Null until set, not an empty list, so callers must check it before iterating.
     */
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
     * One device row with a numeric id and string category, device number, name, gateway number
     * and icon; its category is a String here, unlike the int category in RoomTypeBean.DataBean.
     */
    public static class DataDTO {
        private int id;
        private String category;
        private String devNo;
        private String devName;
        private String gatewayNo;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getGatewayNo() {
            return gatewayNo;
        }

        public void setGatewayNo(String gatewayNo) {
            this.gatewayNo = gatewayNo;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
