/*
 * Holds a tree of areas: each node has an id, a label text and childs, nodes of the same type, so
 * nesting has no fixed depth.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class AreaTreeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String text;
        /**
         * Null or empty at a leaf, which is where a walk of the tree must stop.
         */
        private List<DataBean> childs;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public List<DataBean> getChilds() {
            return childs;
        }
    }
}
