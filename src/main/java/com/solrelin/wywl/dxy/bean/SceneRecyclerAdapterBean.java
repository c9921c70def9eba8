/*
 * Response envelope whose data is a list of text records, each carrying a title, cname, category,
 * area path, home name, content, and separate date and time strings. Every field, date and time
 * included, is a String, so the bean does no parsing or formatting and stores whatever text it is
 * given.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SceneRecyclerAdapterBean {
    private int code;
    private String msg;
    /**
     * Null until set, not an empty list.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String title;
        private String cname;
        private String category;
        /**
         * Stored verbatim; no separator or format is imposed on the path.
         */
        private String areapath;
        private String homename;
        private String content;
        /**
         * Date and time are kept apart as two strings; combining them into one instant, and
         * choosing a time zone, is up to whoever reads them.
         */
        private String date;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getAreapath() {
            return areapath;
        }

        public void setAreapath(String areapath) {
            this.areapath = areapath;
        }

        public String getHomename() {
            return homename;
        }

        public void setHomename(String homename) {
            this.homename = homename;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
