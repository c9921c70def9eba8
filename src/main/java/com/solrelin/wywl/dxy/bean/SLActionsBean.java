/*
 * Describes one action of a scene as shown in a list: display text and image, a sort order and an
 * availability flag, with a nested DetailBean carrying the settings behind that action.
 * SceneDetailBean.DataBean keeps a list of these as its actions, and DetailBean in turn holds a
 * list of ActionParamsBean. All members are plain accessors, so nothing checks ranges or ordering;
 * ints default to 0, booleans to false and references to null when a field is never set.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SLActionsBean {
    private String type;
    private String title;
    private String subtitle;
    private String content;
    private String image;
    /**
     * Sort key among sibling actions; this class never sorts, so callers that need a sequence have
     * to order entries by this value themselves.
     */
    private int order;
    /**
     * Both this flag and DetailBean.avail exist as separate fields, and nothing here keeps the two
     * in step.
     */
    private boolean avail;
    private DetailBean detail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isAvail() {
        return avail;
    }

    public void setAvail(boolean avail) {
        this.avail = avail;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Full settings behind one action; every field is optional and keeps its default when absent,
     * so a zero id cannot be told apart from one that was never set.
     */
    public static class DetailBean {
        private int id;
        private String name;
        private String devNo;
        private String category;
        private String sceneUid;
        /**
         * Plain int count with no bounds; negative values are stored as given.
         */
        private int seconds;
        private boolean enable;
        private boolean invoke;
        private boolean avail;
        private String notifyTitle;
        private String notifyContent;
        /**
         * Null when absent; the setter keeps the caller's list reference and the getter hands it
         * back, so edits through either show up in this bean.
         */
        private List<ActionParamsBean> actionParams;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDevNo() {
            return devNo;
        }

        public void setDevNo(String devNo) {
            this.devNo = devNo;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSceneUid() {
            return sceneUid;
        }

        public void setSceneUid(String sceneUid) {
            this.sceneUid = sceneUid;
        }

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isInvoke() {
            return invoke;
        }

        public void setInvoke(boolean invoke) {
            this.invoke = invoke;
        }

        public boolean isAvail() {
            return avail;
        }

        public void setAvail(boolean avail) {
            this.avail = avail;
        }

        public String getNotifyTitle() {
            return notifyTitle;
        }

        public void setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
        }

        public String getNotifyContent() {
            return notifyContent;
        }

        public void setNotifyContent(String notifyContent) {
            this.notifyContent = notifyContent;
        }

        public List<ActionParamsBean> getActionParams() {
            return actionParams;
        }

        public void setActionParams(List<ActionParamsBean> actionParams) {
            this.actionParams = actionParams;
        }
    }
}
