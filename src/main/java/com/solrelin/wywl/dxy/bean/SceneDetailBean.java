/*
 * Response envelope for one scene's details: a code, a message and a single DataBean rather than a
 * list. DataBean covers much of what SceneDataBean holds but groups it differently, with a list of
 * time conditions, a general conditions list, one actions list of SLActionsBean and a list of
 * image strings. RecommondSceneDetailBean reuses this DataBean inside a list. Nothing is
 * validated, so an absent data object leaves getData returning null.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SceneDetailBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike SceneDataBean it has no homeId or execManural field, and it keeps one actions list of
     * SLActionsBean in place of the four separately typed action lists there.
     */
    public static class DataBean {
        private int id;
        /**
         * Capital-U field name, matching SceneDataBean; mappers working by field name see Uid.
         */
        private String Uid;
        private String version;
        private boolean onRunning;
        private String sceneName;
        private String sceneIcon;
        private String sceneCategory;
        private int actionType;
        private int notifyType;
        private String carryingMethod;
        private String carryingTitle;
        /**
         * List of plain strings; nothing checks their format.
         */
        private List<String> images;
        /**
         * Reuses TimeLinkagesBean, the same element type as SceneDataBean.timeLinkages, but under
         * a different field name.
         */
        private List<TimeLinkagesBean> timeConditions;
        /**
         * ConditionsBean list, null when absent rather than empty.
         */
        private List<ConditionsBean> conditions;
        /**
         * Each SLActionsBean carries its own order value; this list is stored as given and never
         * sorted here.
         */
        private List<SLActionsBean> actions;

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
         * The parameter Uid shadows the field, which is why the assignment goes through this.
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<TimeLinkagesBean> getTimeConditions() {
            return timeConditions;
        }

        public void setTimeConditions(List<TimeLinkagesBean> timeConditions) {
            this.timeConditions = timeConditions;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        public List<SLActionsBean> getActions() {
            return actions;
        }

        public void setActions(List<SLActionsBean> actions) {
            this.actions = actions;
        }
    }
}
