/*
 * Holds a full scene definition: identity and version, display name, icon and category, several
 * integer mode fields, and the lists that make up the scene. The linkage side is one
 * OutsideLinkage plus lists of time, device and event linkages; the action side is lists of
 * device, delay, scene and notification actions. Every member is a plain getter or setter, so the
 * bean enforces nothing about which lists must be filled, and any list left unset is null rather
 * than empty.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SceneDataBean {
    private int id;
    /**
     * The field name starts with a capital U while the accessors are getUid and setUid, so any
     * code that maps fields by their Java name sees Uid, not uid.
     */
    private String Uid;
    private String version;
    private boolean onRunning;
    private int homeId;
    private String sceneName;
    private String sceneIcon;
    private String sceneCategory;
    /**
     * These three ints carry no named constants or range checks, so any value, including 0 when
     * unset, is stored as is.
     */
    private int actionType;
    private int execManural;
    private int notifyType;
    private String carryingMethod;
    private String carryingTitle;
    /**
     * A single object, not a list like the other linkage fields; null when unset.
     */
    private OutsideLinkage outsideLinkage;
    /**
     * Its element type TimeLinkagesBean is shared with SceneDetailBean.DataBean.timeConditions.
     */
    private List<TimeLinkagesBean> timeLinkages;
    private List<DeviceLinkages> deviceLinkages;
    private List<Eventlinkages> eventLinkages;
    /**
     * Each action list is independent; the bean keeps no order across lists, so any run order
     * between device, delay, scene and notification actions is left to the code that reads them.
     */
    private List<DeviceActionsBean> deviceActions;
    private List<DelayActionsBean> delayActions;
    private List<SceneActionsBean> sceneActions;
    /**
     * SLNotificationAction entries carry their own order field, separate from the order values in
     * SceneActionsBean.
     */
    private List<SLNotificationAction> notificationActions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return Uid;
    }

    /**
     * The parameter Uid shadows the field, so the this qualifier is required for the assignment to
     * reach the field.
     */
    public void setUid(String Uid) {
        this.Uid = Uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isOnRunning() {
        return onRunning;
    }

    public void setOnRunning(boolean onRunning) {
        this.onRunning = onRunning;
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneIcon() {
        return sceneIcon;
    }

    public void setSceneIcon(String sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    public String getSceneCategory() {
        return sceneCategory;
    }

    public void setSceneCategory(String sceneCategory) {
        this.sceneCategory = sceneCategory;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getExecManural() {
        return execManural;
    }

    public void setExecManural(int execManural) {
        this.execManural = execManural;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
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

    public OutsideLinkage getOutsideLinkage() {
        return outsideLinkage;
    }

    public void setOutsideLinkage(OutsideLinkage outsideLinkage) {
        this.outsideLinkage = outsideLinkage;
    }

    public List<TimeLinkagesBean> getTimeLinkages() {
        return timeLinkages;
    }

    public void setTimeLinkages(List<TimeLinkagesBean> timeLinkages) {
        this.timeLinkages = timeLinkages;
    }

    public List<DeviceLinkages> getDeviceLinkages() {
        return deviceLinkages;
    }

    public void setDeviceLinkages(List<DeviceLinkages> deviceLinkages) {
        this.deviceLinkages = deviceLinkages;
    }

    public List<Eventlinkages> getEventLinkages() {
        return eventLinkages;
    }

    public void setEventLinkages(List<Eventlinkages> eventLinkages) {
        this.eventLinkages = eventLinkages;
    }

    public List<DeviceActionsBean> getDeviceActions() {
        return deviceActions;
    }

    public void setDeviceActions(List<DeviceActionsBean> deviceActions) {
        this.deviceActions = deviceActions;
    }

    public List<DelayActionsBean> getDelayActions() {
        return delayActions;
    }

    public void setDelayActions(List<DelayActionsBean> delayActions) {
        this.delayActions = delayActions;
    }

    public List<SceneActionsBean> getSceneActions() {
        return sceneActions;
    }

    public void setSceneActions(List<SceneActionsBean> sceneActions) {
        this.sceneActions = sceneActions;
    }

    public List<SLNotificationAction> getNotificationActions() {
        return notificationActions;
    }

    public void setNotificationActions(List<SLNotificationAction> notificationActions) {
        this.notificationActions = notificationActions;
    }
}
