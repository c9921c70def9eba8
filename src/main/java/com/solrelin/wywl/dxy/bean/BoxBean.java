/*
 * Holds the id of a box in data.id, which reads 0 when the box record carried no id.
 */
package com.solrelin.wywl.dxy.bean;

public class BoxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
