/*
 * Holds a response listing countdown entries: an envelope with code, current and total counters, a
 * message, a timestamp and an untyped errorcode, around a list of DataBean entries. Each entry
 * wraps an ItemBean, a title, a content value and a list of key/value ActionsBean pairs. The only
 * logic is DataBean.getContent, which parses the stored text into an int on every call.
 */
package com.solrelin.wywl.dxy.bean;

import android.text.TextUtils;

import java.util.List;

public class ZelpCountdownTime {
    private int code;
    private int current;
    private List<DataBean> data;
    private String msg;
    private long unixtsms;
    /**
     * Typed Object, so whatever was stored comes back unchanged, and a caller must check its type
     * before casting.
     */
    private Object errorcode;
    private int total;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public int getTotal() {
        return total;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public void setTotal(int total) {
        this.total = total;
    }

   /**
    * content goes in as a String through setContent but comes out as an int through getContent, so
    * the stored form and the returned form differ in type.
    */
   public static class DataBean {
        private ItemBean item;
        private String title;
        private String content;
        private List<ActionsBean> actions;

        public ItemBean getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns 0 when content is null or empty; otherwise Integer.parseInt parses it, so "30"
         * gives 30 and "-5" gives -5. Text with spaces, decimals such as "1.5", or values past
         * Integer.MAX_VALUE such as "2147483648" throw NumberFormatException. An unchecked
         * setContent value can therefore make this getter fail.
         */
        public int getContent() {
            if(TextUtils.isEmpty(content)){
                return 0;
            }
            return Integer.parseInt(content);
        }

        public List<ActionsBean> getActions() {
            return actions;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setActions(List<ActionsBean> actions) {
            this.actions = actions;
        }

         /**
          * The field names keep their capitalised spelling (Id, Devno, Starttime and so on) while
          * the accessors use standard bean casing, so code that reads fields by name sees the
          * capital letters. Starttime and Seconds are ints while Createtime is a String, and no
          * arithmetic joins them here.
          */
         public static class ItemBean {
            private int Id;
            private String Devno;
            private String EventId;
            private int Starttime;
            private String Operation;
            private int Seconds;
            private String Createtime;
            private String Category;
            private String Status;
            private String DeviceAction;

            public int getId() {
                return Id;
            }

            public String getDevno() {
                return Devno;
            }

            public String getEventId() {
                return EventId;
            }

            public int getStarttime() {
                return Starttime;
            }

            public String getOperation() {
                return Operation;
            }

            public int getSeconds() {
                return Seconds;
            }

            public String getCreatetime() {
                return Createtime;
            }

            public String getCategory() {
                return Category;
            }

            public String getStatus() {
                return Status;
            }

            public String getDeviceAction() {
                return DeviceAction;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setDevno(String Devno) {
                this.Devno = Devno;
            }

            public void setEventId(String EventId) {
                this.EventId = EventId;
            }

            public void setStarttime(int Starttime) {
                this.Starttime = Starttime;
            }

            public void setOperation(String Operation) {
                this.Operation = Operation;
            }

            public void setSeconds(int Seconds) {
                this.Seconds = Seconds;
            }

            public void setCreatetime(String Createtime) {
                this.Createtime = Createtime;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setDeviceAction(String DeviceAction) {
                this.DeviceAction = DeviceAction;
            }
        }

        /**
         * One action as a pair of strings. Duplicate keys in the actions list are not detected,
         * and order is whatever the list holds.
         */
        public static class ActionsBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
