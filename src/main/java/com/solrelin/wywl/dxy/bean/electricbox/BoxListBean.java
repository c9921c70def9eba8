/*
 * Holds the same envelope shape as AreaBoxBean, but its rows are DataBean entries that each carry
 * a list of CircuitListBean objects plus a selection flag. Neither class extends a shared type, so
 * code reading code or msg must handle each separately. All members are plain field reads and
 * writes; unset ints are 0 and references are null.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

import java.util.List;

public class BoxListBean {

    private int code;
    private int current;
    private String errorcode;
    private String msg;
    private int total;
    private long unixtsms;
    /**
     * Stored and returned as the same reference, with no copy and no null check on either side.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCurrent() {
        return current;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrent(int current) {
        this.current = current;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept independently of circuitList: nothing here computes it from the list, so a count of
         * 3 and a list of 2 elements can coexist if they were set that way.
         */
        private int circuitCount;
        private int id;
        private String name;
        private int parentBox;
        private String parentBoxName;
        private int parentCircuit;
        private String parentCircuitName;
        private int type;
        /**
         * Elements are CircuitListBean, the flat circuit type in this package; getCircuitList
         * returns the held list itself, so edits through it change this row.
         */
        private List<CircuitListBean> circuitList;

        /**
         * The only field in this class not read and written through a getX/setX pair named after
         * it: it starts false, is read through isChecked and written through setChecked, whose
         * parameter checked is assigned to it.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getCircuitCount() {
            return circuitCount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParentBox() {
            return parentBox;
        }

        public String getParentBoxName() {
            return parentBoxName;
        }

        public int getParentCircuit() {
            return parentCircuit;
        }

        public String getParentCircuitName() {
            return parentCircuitName;
        }

        public int getType() {
            return type;
        }

        public List<CircuitListBean> getCircuitList() {
            return circuitList;
        }

        public void setCircuitCount(int circuitCount) {
            this.circuitCount = circuitCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentBox(int parentBox) {
            this.parentBox = parentBox;
        }

        public void setParentBoxName(String parentBoxName) {
            this.parentBoxName = parentBoxName;
        }

        public void setParentCircuit(int parentCircuit) {
            this.parentCircuit = parentCircuit;
        }

        public void setParentCircuitName(String parentCircuitName) {
            this.parentCircuitName = parentCircuitName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCircuitList(List<CircuitListBean> circuitList) {
            this.circuitList = circuitList;
        }
    }
}
