/*
 * Holds a Gson-bound reply of warning statistics: an envelope of code, message, error code, paging
 * counters and timestamp around one DataBean of counts. Every number here is a primitive, so a key
 * missing from the JSON reads as 0 and cannot be told apart from a real 0.
 */
package com.solrelin.wywl.dxy.bean;

public class GetareawarnstatisBean {

    private int code;
    private String msg;
    private String errorcode;
    private int current;
    private int total;
    private long unixtsms;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts read from the keys AllCount, Status, Pending, Processed and Cancelled, which under
     * Gson's default naming match the capitalised field names exactly; values are stored as given,
     * with nothing derived.
     */
    public static class DataBean {

        /**
         * int caps each count at Integer.MAX_VALUE; a larger JSON number fails to bind.
         */
        private int AllCount;
        private int Status;
        private int Pending;
        private int Processed;
        private int Cancelled;

        public int getAllCount() {
            return AllCount;
        }

        public int getStatus() {
            return Status;
        }

        public int getPending() {
            return Pending;
        }

        public int getProcessed() {
            return Processed;
        }

        public int getCancelled() {
            return Cancelled;
        }

        public void setAllCount(int AllCount) {
            this.AllCount = AllCount;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setPending(int Pending) {
            this.Pending = Pending;
        }

        public void setProcessed(int Processed) {
            this.Processed = Processed;
        }

        public void setCancelled(int Cancelled) {
            this.Cancelled = Cancelled;
        }
    }
}
