/*
 * Carries a code, a message and a flat list of DataBean entries, each holding an id, a parentId
 * and a name; nothing here builds a tree from them.
 */
package com.solrelin.wywl.dxy.bean.region;

import java.util.List;

public class RegionList {
    private int code;
    private String msg;
    /**
     * Null until setData runs.
     */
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
        private int id;
        /**
         * Primitive int, so an entry with no parentId set reads 0, which cannot be told from an
         * explicit 0.
         */
        private int parentId;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
