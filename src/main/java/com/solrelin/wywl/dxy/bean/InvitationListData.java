/*
 * Lists invitations, each with an id, title, content, a status and separate time and date strings.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class InvitationListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int invitationId;
        private String title;
        private String content;
        private String time;
        /**
         * A String rather than a number, so it is compared by text.
         */
        private String status;
        private String date;

        public int getInvitationId() {
            return invitationId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        /**
         * time and date alone have setters, so they are the only parts of an invitation that can
         * be rewritten after it is filled.
         */
        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
