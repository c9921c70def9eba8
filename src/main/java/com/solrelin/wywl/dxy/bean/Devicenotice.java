/*
 * Lists device notices, each with a title, content and a time.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class Devicenotice {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * time is in seconds.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * Being in seconds, it must be multiplied by 1000 before use as Java milliseconds.
         */
        private int time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getTime() {
            return time;
        }
    }
}
