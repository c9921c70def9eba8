/*
 * Plain mutable holder for one push message: an int type, a title, a content string and a nested
 * Extra carrying event and device identifiers. Only getters and setters are present, with no
 * validation, so any field stays null or zero until it is set. Extra is a static nested class, so
 * it can be built on its own and attached through setExtra.
 */
package com.solrelin.wywl.dxy.service;

public class PushData {
    private int type;
    private String title;
    private String content;
    /**
     * Null until setExtra is called, so readers of getExtra must allow for a missing Extra.
     */
    private PushData.Extra extra;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public PushData.Extra getExtra() {
        return extra;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(PushData.Extra extra) {
        this.extra = extra;
    }

    /**
     * Every field is a String, including the device number and event id.
     */
    public static class Extra {
        private String eventId;
        private String devCategory;
        private String devNo;
        private String category;

        public String getEventId() {
            return eventId;
        }

        public String getDevCategory() {
            return devCategory;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getCategory() {
            return category;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setDevCategory(String devCategory) {
            this.devCategory = devCategory;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
