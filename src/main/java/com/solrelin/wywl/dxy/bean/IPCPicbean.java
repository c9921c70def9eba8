/*
 * Models a paged response envelope whose data list holds DataBean records, each with camera,
 * device, home, owner and warning text fields plus a numeric Id. Apart from Id, every record field
 * is a String, so times, ids and types arrive as text and must be parsed by whoever uses them.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class IPCPicbean {

    /**
     * Primitive ints: a missing code, current or total reads as 0, which cannot be told apart from
     * a real zero. HomesWarnBean uses Integer for the same envelope fields, so it can tell the two
     * apart.
     */
    private int code;
    private int current;
    private List<DataBean> data;
    private String errorcode;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    /**
     * Record fields begin with capitals. Under a field-reflection mapper such as Gson these exact
     * spellings are the keys matched, so renaming one stops it from being filled.
     */
    public static class DataBean {

        private String CameraLocation;
        private String CameraNo;
        private String Category;
        private String Content;
        /**
         * Createtime is kept as raw text, with no parsing or format check here.
         */
        private String Createtime;
        private String DevNo;
        private String ExtraInfo;
        /**
         * HomeId is a String here but an Integer in InformationBean.DataDTO and
         * HomesWarnBean.DataDTO. Matching records across them needs an explicit conversion such as
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private String HomeId;
        /**
         * Id is the only primitive in the record, so a missing id reads as 0.
         */
        private int Id;
        private String OwnerId;
        private String Type;
        private String WarningType;
        private String Wid;

        public String getCameraLocation() {
            return CameraLocation;
        }

        public String getCameraNo() {
            return CameraNo;
        }

        public String getCategory() {
            return Category;
        }

        public String getContent() {
            return Content;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public String getDevNo() {
            return DevNo;
        }

        public String getExtraInfo() {
            return ExtraInfo;
        }

        public String getHomeId() {
            return HomeId;
        }

        public int getId() {
            return Id;
        }

        public String getOwnerId() {
            return OwnerId;
        }

        public String getType() {
            return Type;
        }

        public String getWarningType() {
            return WarningType;
        }

        public String getWid() {
            return Wid;
        }

        public void setCameraLocation(String CameraLocation) {
            this.CameraLocation = CameraLocation;
        }

        public void setCameraNo(String CameraNo) {
            this.CameraNo = CameraNo;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public void setDevNo(String DevNo) {
            this.DevNo = DevNo;
        }

        public void setExtraInfo(String ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
        }

        public void setHomeId(String HomeId) {
            this.HomeId = HomeId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setOwnerId(String OwnerId) {
            this.OwnerId = OwnerId;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setWarningType(String WarningType) {
            this.WarningType = WarningType;
        }

        public void setWid(String Wid) {
            this.Wid = Wid;
        }
    }
}
