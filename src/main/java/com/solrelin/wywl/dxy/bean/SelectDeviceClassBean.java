/*
 * Response envelope holding a two-level tree of labels: each top-level DataBean has a label and a
 * list of ChildrenBean entries, and each child has its own label and an icon string. The nesting
 * stops at two levels, since children have no children list of their own.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SelectDeviceClassBean {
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

    public static class DataBean {
        private String label;
        /**
         * Null when a group has no children field, so callers iterating it must handle null as
         * well as empty.
         */
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Static nested, so instances need no enclosing DataBean.
         */
        public static class ChildrenBean {
            private String label;
            private String icon;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
