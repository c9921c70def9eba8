/*
 * Holds access, category, version, connected, isDev, time and BusID values plus a ValueBean. The
 * ValueBean holds a class string and a list of ChildBean entries, each with a Key, a number and a
 * study flag. Every member is a plain field accessor, and the int and boolean fields read 0 or
 * false when never set.
 */
package com.solrelin.wywl.dxy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IrMqttData {

    private String access;
    private String category;
    private int connected;
    private int isDev;
    private int time;
    private String version;
    /**
     * Capitalized field read by getValue and written by setValue; the accessor names do not carry
     * its capital V.
     */
    private ValueBean Value;
    /**
     * Primitive int read by getBusID, so an unset value reads 0.
     */
    private int BusID;


    public String getAccess() {
        return access;
    }

    public int getBusID() {
        return BusID;
    }

    public String getCategory() {
        return category;
    }

    public int getConnected() {
        return connected;
    }

    public int getIsDev() {
        return isDev;
    }

    public int getTime() {
        return time;
    }

    public ValueBean getValue() {
        return Value;
    }

    public String getVersion() {
        return version;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setBusID(int BusID) {
        this.BusID = BusID;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setIsDev(int isDev) {
        this.isDev = isDev;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class ValueBean {

        /**
         * Named classX because class is a reserved word in Java; the annotation makes Gson use the
         * JSON key class for it.
         */
        @SerializedName("class")
        private String classX;
        private List<ChildBean> child;

        public String getClassX() {
            return classX;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean {

            /**
             * Capitalized field Key behind getKey and setKey; as a primitive int, it reads 0 when
             * unset.
             */
            private int Key;
            private int number;
            private boolean study;

            public int getKey() {
                return Key;
            }

            public int getNumber() {
                return number;
            }

            public boolean isStudy() {
                return study;
            }

            public void setKey(int Key) {
                this.Key = Key;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setStudy(boolean study) {
                this.study = study;
            }
        }
    }
}
