/*
 * Holds one notification step for a scene: an order value, a user id and the title and content of
 * the message; SceneDataBean keeps a list of these. Fields are plain, so unset ints read as 0 and
 * unset strings as null.
 */
package com.solrelin.wywl.dxy.bean;

public class SLNotificationAction {
    private int order;
    private int userId;
    private String notifyTitle;
    private String notifyContent;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
}
