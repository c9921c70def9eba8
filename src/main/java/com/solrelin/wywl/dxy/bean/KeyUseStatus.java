/*
 * Holds an envelope of code, msg, errorcode, current, total and unixtsms around one DataBean. That
 * DataBean gives a usableCount and a list of UsedKeysBean entries, each with a key string, a
 * keyInt number, a name and a study flag. The envelope fields match those of InvationData, but
 * data is a single object instead of a list.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class KeyUseStatus {

    private int code;
    /**
     * A single object, null until set, unlike InvationData whose data is a list.
     */
    private DataBean data;
    private int current;
    /**
     * Typed Object, so any value type may be stored; check its runtime type before casting.
     */
    private Object errorcode;
    private String msg;
    private int total;
    private long unixtsms;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getCurrent() {
        return current;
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCurrent(int current) {
        this.current = current;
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

    public static class DataBean {

        /**
         * Primitive int, so an unset count reads 0, the same as an explicit zero.
         */
        private int usableCount;
        private List<UsedKeysBean> usedKeys;

        public int getUsableCount() {
            return usableCount;
        }

        public List<UsedKeysBean> getUsedKeys() {
            return usedKeys;
        }

        public void setUsableCount(int usableCount) {
            this.usableCount = usableCount;
        }

        public void setUsedKeys(List<UsedKeysBean> usedKeys) {
            this.usedKeys = usedKeys;
        }

        public static class UsedKeysBean {

            /**
             * Each used key is kept both as the String key and as the int keyInt; nothing here
             * keeps the two in step, so setting one leaves the other unchanged.
             */
            private String key;
            private int keyInt;
            private String name;
            private boolean study;

            public String getKey() {
                return key;
            }

            public int getKeyInt() {
                return keyInt;
            }

            public String getName() {
                return name;
            }

            public boolean isStudy() {
                return study;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setKeyInt(int keyInt) {
                this.keyInt = keyInt;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStudy(boolean study) {
                this.study = study;
            }
        }
    }
}
