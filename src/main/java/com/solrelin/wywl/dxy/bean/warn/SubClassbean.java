/*
 * Maps one node of a device data tree: metadata about the node (access string, category, tag,
 * timestamp, version, device and connection flags, bus number), plus a ValueBean that holds a
 * class name and the node's child variables as DeviceObject entries. As the sample shows, the
 * outer node's Value holds the class and its children, and each child carries its own Value
 * string. These classes only hold data; nothing here reads, checks or walks the tree.
 */
package com.solrelin.wywl.dxy.bean.warn;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.solrelin.wywl.dxy.bean.DeviceObject;

import java.util.List;

public class SubClassbean {


    /**
     * access : read,write,sub
     * category : class
     * devtag : 数据缓存
     * time : 1552982387569
     * version : 1
     * Value : {"class":"environment","child":[{"varname":"home","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"sh_1"},{"varname":"worktime","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387076,"version":0,"Value":"2019-03-19 15:44:09"},{"varname":"noise","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"0"},{"varname":"pm25","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"257.1528"},{"varname":"hcho","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"-7.36203"},{"varname":"co2","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"-206.5236"},{"varname":"envnote","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387076,"version":0,"Value":"试点干扰"}]}
     */

    private String access;
    private String category;
    private String devtag;
    /**
     * isDev and connected are ints, not booleans; nothing here limits them to 0 and 1, and both
     * are 0 until set.
     */
    private int isDev;
    /**
     * time is a long so that thirteen-digit stamps like the sample's fit; an int tops out at
     * 2147483647 and would overflow.
     */
    private long time;
    /**
     * version is a String even though the sample shows a bare number, so comparing two versions as
     * text puts "10" before "9".
     */
    private String version;
    private int connected;
    /**
     * The nested object lives in a field named Value with a capital V, matching the sample's key;
     * getValue and setValue are its only accessors.
     */
    private ValueBean Value;
    /**
     * BusID's setter takes a lower-case busID and stores it in this capitalised field; no other
     * member reads it.
     */
    private int BusID;
    /**
     * access is kept as one comma-separated string such as read,write,sub; nothing splits it, so
     * testing for a single right means searching this string.
     */
    public void setAccess(String access) {
        this.access = access;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDevtag(String devtag) {
        this.devtag = devtag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }


    public int getIsDev() {
        return isDev;
    }

    public void setIsDev(int isDev) {
        this.isDev = isDev;
    }

    public int getConnected() {
        return connected;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public String getAccess() {
        return access;
    }

    public String getCategory() {
        return category;
    }

    public String getDevtag() {
        return devtag;
    }

    public long getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public ValueBean getValue() {
        return Value;
    }

    public int getBusID() {
        return BusID;
    }

    public void setBusID(int busID) {
        this.BusID = busID;
    }

    /**
     * Holds the class name and the child list. The Java field is classX because class is a
     * reserved word; the two annotations map it to the JSON key "class" for fastjson and Gson.
     * Renaming the field keeps that mapping, but removing either annotation makes that library use
     * the key classX instead.
     */
    public static class ValueBean {
        /**
         * class : environment
         * child : [{"varname":"home","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"sh_1"},{"varname":"worktime","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387076,"version":0,"Value":"2019-03-19 15:44:09"},{"varname":"noise","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"0"},{"varname":"pm25","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"257.1528"},{"varname":"hcho","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"-7.36203"},{"varname":"co2","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387160,"version":0,"Value":"-206.5236"},{"varname":"envnote","alias":"拇快","category":"class","type":"Attr","len":16,"devtag":"数据缓存","var_type":6,"access":"read,write,sub,history","time":1552982387076,"version":0,"Value":"试点干扰"}]
         */

        @JSONField(name = "class")
        @SerializedName("class")
        private String classX;
        private List<DeviceObject> child;

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Returns the stored child list itself, null until set; each entry is a DeviceObject whose
         * shape is defined outside this class.
         */
        public List<DeviceObject> getChild() {
            return child;
        }

        public void setChild(List<DeviceObject> child) {
            this.child = child;
        }

    }
}
