/*
 * Holds a response with status fields (code, current, errorcode, msg, total, unixtsms) and a
 * single nested DataBean that describes one home's name, address, area, location and owner. Both
 * classes are mutable holders: getters return the stored reference and setters overwrite it, with
 * no validation. Neither class implements Serializable, so Java serialization of either one throws
 * NotSerializableException.
 */
package com.solrelin.wywl.dxy.bean;

public class NewHomeBean {

    private int code;
    private int current;
    /**
     * data is a single object, not a list, so total and current are not tied to its contents. It
     * is null until setData is called.
     */
    private DataBean data;
    /**
     * errorcode is typed Object and accepts any value, so callers must check its type before
     * casting. Nothing links it to the int code field.
     */
    private Object errorcode;
    private String msg;
    private int total;
    /**
     * unixtsms is a long, so it holds values above the int limit of 2147483647 without overflow.
     * It reads 0 until set.
     */
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public DataBean getData() {
        return data;
    }

    public Object getErrorcode() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorcode(Object errorcode) {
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
     * One home record. createrName, createrPhone, extraInfo, members and statistic are typed
     * Object, so they take any value and need a type check before a cast.
     */
    public static class DataBean {

        private String area;
        private String city;
        private Object createrName;
        private Object createrPhone;
        private String createtime;
        private Object extraInfo;
        /**
         * homeId and id are separate ints, both 0 until set; nothing here relates one to the
         * other.
         */
        private int homeId;
        private String homeaddr;
        private String homeimg;
        private String homename;
        private int id;
        /**
         * location is kept as a single String; nothing here splits or parses it.
         */
        private String location;
        private Object members;
        private int ownerId;
        private String province;
        private Object statistic;
        /**
         * type is a plain int that defaults to 0; this class gives its values no meaning.
         */
        private int type;

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public Object getCreaterName() {
            return createrName;
        }

        public Object getCreaterPhone() {
            return createrPhone;
        }

        public String getCreatetime() {
            return createtime;
        }

        public Object getExtraInfo() {
            return extraInfo;
        }

        public int getHomeId() {
            return homeId;
        }

        public String getHomeaddr() {
            return homeaddr;
        }

        public String getHomeimg() {
            return homeimg;
        }

        public String getHomename() {
            return homename;
        }

        public int getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }

        public Object getMembers() {
            return members;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public String getProvince() {
            return province;
        }

        public Object getStatistic() {
            return statistic;
        }

        public int getType() {
            return type;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreaterName(Object createrName) {
            this.createrName = createrName;
        }

        public void setCreaterPhone(Object createrPhone) {
            this.createrPhone = createrPhone;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setExtraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setHomeId(int homeId) {
            this.homeId = homeId;
        }

        public void setHomeaddr(String homeaddr) {
            this.homeaddr = homeaddr;
        }

        public void setHomeimg(String homeimg) {
            this.homeimg = homeimg;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMembers(Object members) {
            this.members = members;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStatistic(Object statistic) {
            this.statistic = statistic;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
