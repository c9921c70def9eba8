/*
 * Holds a code, current and total counts, a string error code, a message, a unixtsms value and a
 * list of CategoryEvent records, each with a getter and setter. Unlike the primitive fields in
 * ControllerBean, the numeric fields here are boxed Integer and Long. An unset value therefore
 * reads as null rather than 0, and unboxing it throws NullPointerException.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class CotegaryEventBean {

    private Integer code;
    private Integer current;
    private String errorcode;
    private String msg;
    private Integer total;
    private Long unixtsms;
    /**
     * Null until setData runs, and the getter hands back the same list object, not a copy.
     */
    private List<CategoryEvent> data;

    public Integer getCode() {
        return code;
    }

    public Integer getCurrent() {
        return current;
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

    public List<CategoryEvent> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrent(Integer current) {
        this.current = current;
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

    public void setData(List<CategoryEvent> data) {
        this.data = data;
    }


    /**
     * One event record with a category, a creation time, a devNo, an event code, level, name,
     * type, type name and an id.
     */
    public static class CategoryEvent {

        /**
         * Field names start with a capital letter except devNo, while the getters and setters use
         * the usual camel-case form. Code that reads fields by name must use these exact
         * spellings.
         */
        private String Category;
        /**
         * The creation time is stored as an unparsed string, and any date handling is left to the
         * caller.
         */
        private String Createtime;
        private String devNo;
        private String EventCode;
        /**
         * EventLevel and Id are primitive ints, so they read 0 when never set, and that cannot be
         * told apart from a real 0.
         */
        private int EventLevel;
        private String EventName;
        private String EventType;
        private String EventTypeName;
        private int Id;

        public String getCategory() {
            return Category;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getEventCode() {
            return EventCode;
        }

        public int getEventLevel() {
            return EventLevel;
        }

        public String getEventName() {
            return EventName;
        }

        public String getEventType() {
            return EventType;
        }

        public String getEventTypeName() {
            return EventTypeName;
        }

        public int getId() {
            return Id;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setEventCode(String EventCode) {
            this.EventCode = EventCode;
        }

        public void setEventLevel(int EventLevel) {
            this.EventLevel = EventLevel;
        }

        public void setEventName(String EventName) {
            this.EventName = EventName;
        }

        public void setEventType(String EventType) {
            this.EventType = EventType;
        }

        public void setEventTypeName(String EventTypeName) {
            this.EventTypeName = EventTypeName;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }


}
