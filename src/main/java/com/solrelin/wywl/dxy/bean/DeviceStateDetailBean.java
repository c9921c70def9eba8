/*
 * Holds ints code, current, total and type, Strings errorcode and msg, and a String-to-String map
 * in data, each behind a getter and setter that stores the value without checks. A static list of
 * ParamsBean entries pairs parameter names with a famat number and belongs to the class rather
 * than to any instance.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceStateDetailBean {

    private int code;
    private int current;
    /**
     * setData keeps the passed map itself rather than a copy, so later changes to that map show
     * through getData.
     */
    private HashMap<String,String> data;
    private String errorcode;
    private String msg;
    private int total;
    private int type;


    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public HashMap<String, String> getData() {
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

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(HashMap<String, String> data) {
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

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Built once when the class loads, using double-brace initialization: an anonymous ArrayList
     * subclass whose initializer adds the eight entries in the order listed. For example, index 0
     * is "voltage" with famat 2 and index 2 is "powerrate" with famat 0.
     */
    public static List<ParamsBean> Oneparams = new ArrayList<ParamsBean>() {{
        add(new ParamsBean("voltage", 2));
        add(new ParamsBean("electric", 0));
        add(new ParamsBean("powerrate", 0));
        add(new ParamsBean("power", 0));
        add(new ParamsBean("ltemp", 2));
        add(new ParamsBean("ctemp", 2));
        add(new ParamsBean("wmode", 0));
        add(new ParamsBean("wmode", 0));
    }};


    /**
     * pName and famat are public fields set only by the constructor; nothing shown here reads
     * famat.
     */
    public static class ParamsBean{
        public String pName;
        public int famat;

        public ParamsBean(String pName,int famat) {
            this.pName = pName;
            this.famat = famat;
        }
    }
}
