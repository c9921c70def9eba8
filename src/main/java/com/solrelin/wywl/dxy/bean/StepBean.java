/*
 * Describes one step entry: text fields for name, icon, category, factory and pair, a list of
 * RequiresBean, and two StepsBean parts that each hold an icon and a text. Values pass in and out
 * unchanged through getters and setters.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class StepBean {
    private String name;
    private String icon;
    private String category;
    private String factory;
    private String pair;
    /**
     * Null until set; getRequires returns this same list, not a copy.
     */
    private List<RequiresBean> requires;
    /**
     * step1 and step2 share the StepsBean type but are independent fields; either may be null when
     * never set.
     */
    private StepsBean step1;
    private StepsBean step2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public List<RequiresBean> getRequires() {
        return requires;
    }

    public void setRequires(List<RequiresBean> requires) {
        this.requires = requires;
    }

    public StepsBean getStep1() {
        return step1;
    }

    public void setStep1(StepsBean step1) {
        this.step1 = step1;
    }

    public StepsBean getStep2() {
        return step2;
    }

    public void setStep2(StepsBean step2) {
        this.step2 = step2;
    }

    /**
     * Used by both step1 and step2; if one instance were set into both, a change made through one
     * would show in the other.
     */
    public static class StepsBean {
        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
