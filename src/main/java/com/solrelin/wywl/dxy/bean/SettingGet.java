/*
 * Holds a settings reply: the common envelope of code, msg, total, current, unixtsms and
 * errorcode, plus one DataBean rather than a list. The nested DataBean stores brightness, hue and
 * saturation as floats, brightnesswhite as an int and work as a string, and no method converts or
 * clamps them.
 */
package com.solrelin.wywl.dxy.bean;

public class SettingGet {

    private int code;
    private String msg;
    private int total;
    private int current;
    /**
     * A single object, null until setData runs.
     */
    private DataBean data;
    private long unixtsms;
    /**
     * Typed as Object, so it holds whatever value the reply carries; callers must test its type
     * before casting, since a wrong cast throws ClassCastException.
     */
    private Object errorcode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public DataBean getData() {
        return data;
    }

    public long getUnixtsms() {
        return unixtsms;
    }

    public Object getErrorcode() {
        return errorcode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setUnixtsms(long unixtsms) {
        this.unixtsms = unixtsms;
    }

    public void setErrorcode(Object errorcode) {
        this.errorcode = errorcode;
    }

    public static class DataBean {

        private float brightness;
        private float hue;
        /**
         * The only integer among the level fields; a fractional value from elsewhere must be cast
         * by the caller before it can be stored here.
         */
        private int brightnesswhite;
        private String work;
        private float saturation;

        public float getBrightness() {
            return brightness;
        }

        public float getHue() {
            return hue;
        }

        public int getBrightnesswhite() {
            return brightnesswhite;
        }

        public String getWork() {
            return work;
        }

        public float getSaturation() {
            return saturation;
        }

        public void setBrightness(float brightness) {
            this.brightness = brightness;
        }

        public void setHue(float hue) {
            this.hue = hue;
        }

        public void setBrightnesswhite(int brightnesswhite) {
            this.brightnesswhite = brightnesswhite;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public void setSaturation(float saturation) {
            this.saturation = saturation;
        }
    }
}
