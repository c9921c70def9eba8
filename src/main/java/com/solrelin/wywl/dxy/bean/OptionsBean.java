/*
 * Carries one option entry: an index, a spec name, a selected flag, a list of disable strings and
 * untyped min and max bounds, each stored and returned as given.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every value held in doDisable, max and min must itself be
 * serializable when the object is written, or writing fails with NotSerializableException.
 */
public class OptionsBean implements Serializable {

    private List<String> doDisable;
    private int index;
    /**
     * Declared as Object, so any type may sit here; readers must check the runtime type before
     * casting.
     */
    private Object max;
    private Object min;
    private String specName;
    /**
     * Defaults to false, and its getter is named isSelect, following the bean rule for boolean
     * fields.
     */
    private boolean select;

    public List<String> getDoDisable() {
        return doDisable;
    }

    public int getIndex() {
        return index;
    }

    public Object getMax() {
        return max;
    }

    public Object getMin() {
        return min;
    }

    public String getSpecName() {
        return specName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDoDisable(List<String> doDisable) {
        this.doDisable = doDisable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMax(Object max) {
        this.max = max;
    }

    public void setMin(Object min) {
        this.min = min;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
