/*
 * Holds one item record with ids, names, an icon, images, flags and an order value, and makes
 * lists of such items sortable by order through compareTo. Apart from compareTo, each method only
 * reads or writes one field. select is a flag kept alongside the record fields, with its own
 * accessors.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

/**
 * Comparable on order alone, so Collections.sort arranges items by ascending order; two items with
 * the same order compare as 0 even when every other field differs.
 */
public class SmartItemDataBean implements Comparable<SmartItemDataBean> {
    private String carryingMethod;
    private String carryingTitle;
    private boolean enable;
    /**
     * execManural and notifyType are ints with no range checked here; an unset one reads as 0.
     */
    private int execManural;
    private int homeId;
    private int id;
    private List<String> images;
    private int notifyType;
    private boolean onRunning;
    private boolean onServer;
    private int order;
    private String sceneIcon;
    private String sceneName;
    /**
     * Declared with a wildcard, so elements come back as Object and only null can be added through
     * this reference.
     */
    private List<?> topicTemplates;
    /**
     * Upper-case field reached through getUid and setUid; the setter parameter shares the name, so
     * this.Uid is required.
     */
    private String Uid;
    private String version;
    /**
     * No constructor sets it, so it starts false.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCarryingMethod() {
        return carryingMethod;
    }

    public void setCarryingMethod(String carryingMethod) {
        this.carryingMethod = carryingMethod;
    }

    public String getCarryingTitle() {
        return carryingTitle;
    }

    public void setCarryingTitle(String carryingTitle) {
        this.carryingTitle = carryingTitle;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getExecManural() {
        return execManural;
    }

    public void setExecManural(int execManural) {
        this.execManural = execManural;
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public boolean isOnRunning() {
        return onRunning;
    }

    public void setOnRunning(boolean onRunning) {
        this.onRunning = onRunning;
    }

    public boolean isOnServer() {
        return onServer;
    }

    public void setOnServer(boolean onServer) {
        this.onServer = onServer;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSceneIcon() {
        return sceneIcon;
    }

    public void setSceneIcon(String sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public List<?> getTopicTemplates() {
        return topicTemplates;
    }

    public void setTopicTemplates(List<?> topicTemplates) {
        this.topicTemplates = topicTemplates;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int compareTo(SmartItemDataBean smartItemDataBean) {
        // The sign of the difference decides the order: order 3 against order 5 returns -2, so the
        // first sorts earlier, and equal orders return 0.
        return this.order - smartItemDataBean.order;
    }
}
