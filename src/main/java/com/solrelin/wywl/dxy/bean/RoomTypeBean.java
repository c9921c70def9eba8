/*
 * Response envelope whose data is a list of room categories, each with a numeric category id, a
 * display name, an icon string and a selected-icon string. Only the nested DataBean implements
 * Serializable, so a single category entry can go through Java serialization while the outer
 * envelope cannot.
 */
package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.util.List;

public class RoomTypeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * removing fields changes it.
     */
    public static class DataBean implements Serializable {
        private int category;
        private String categoryName;
        private String icon;
        private String selectedIcon;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSelectedIcon() {
            return selectedIcon;
        }

        public void setSelectedIcon(String selectedIcon) {
            this.selectedIcon = selectedIcon;
        }
    }
}
