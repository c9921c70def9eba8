/*
 * Carries a settings payload: a source string and a nested SettingsBean with colour and brightness
 * values, a device number and a work string. Setters store what they are given, and getters return
 * it unchanged.
 */
package com.solrelin.wywl.dxy.bean;

public class UserSet {

    private String from;
    /**
     * Stays null until setSettings is called. Callers of getSettings must handle null before
     * reading any setting.
     */
    private SettingsBean settings;

    public String getFrom() {
        return from;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public static class SettingsBean {

        /**
         * brightness, hue and saturation are floats, but brightnesswhite is an int. A fractional
         * white brightness must be cast or rounded before setBrightnesswhite accepts it.
         */
        private float brightness;
        private int brightnesswhite;
        /**
         * Kept as a String, so leading zeros or letters in a device number survive unchanged.
         */
        private String devno;
        private float hue;
        private float saturation;
        private String work;

        public float getBrightness() {
            return brightness;
        }

        public int getBrightnesswhite() {
            return brightnesswhite;
        }

        public String getDevno() {
            return devno;
        }

        public float getHue() {
            return hue;
        }

        public float getSaturation() {
            return saturation;
        }

        public String getWork() {
            return work;
        }

        public void setBrightness(float brightness) {
            this.brightness = brightness;
        }

        public void setBrightnesswhite(int brightnesswhite) {
            this.brightnesswhite = brightnesswhite;
        }

        public void setDevno(String devno) {
            this.devno = devno;
        }

        public void setHue(float hue) {
            this.hue = hue;
        }

        public void setSaturation(float saturation) {
            this.saturation = saturation;
        }

        public void setWork(String work) {
            this.work = work;
        }
    }
}
