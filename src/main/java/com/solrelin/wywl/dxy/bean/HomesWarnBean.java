/*
 * Models a paged response envelope (code, current, total, msg, errorcode, unixtsms) whose data
 * list holds one DataDTO per home, with its name, id, area path, alarms and faults. Every field is
 * a boxed type, so a value missing from the source stays null rather than becoming zero.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class HomesWarnBean {


    /**
     * Boxed Integer: unboxing a null code into an int, for example when comparing it against an
     * int constant, throws NullPointerException, so check for null first.
     */
    private Integer code;
    private Integer current;
    private List<DataDTO> data;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
    }

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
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

   /**
    * Per-home entry. Its homeid is an Integer, but HomeChange keeps the id as a primitive int, so
    * passing a null homeid into that constructor throws on unboxing.
    */
   public static class DataDTO {
        private Integer alarms;
        private String areapath;
        private Integer faults;
        private Integer homeid;
        private String homename;

       public Integer getAlarms() {
           return alarms;
       }

       public String getAreapath() {
           return areapath;
       }

       public Integer getFaults() {
           return faults;
       }

       public Integer getHomeid() {
           return homeid;
       }

       public String getHomename() {
           return homename;
       }

       public void setAlarms(Integer alarms) {
           this.alarms = alarms;
       }

       public void setAreapath(String areapath) {
           this.areapath = areapath;
       }

       public void setFaults(Integer faults) {
           this.faults = faults;
       }

       public void setHomeid(Integer homeid) {
           this.homeid = homeid;
       }

       public void setHomename(String homename) {
           this.homename = homename;
       }
   }
}
