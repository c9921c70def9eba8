/*
 * Response envelope listing recommended scenes in summary form: id, an integer actionType, name,
 * icon and a list of image strings. It carries a subset of SceneDetailBean.DataBean's fields,
 * without conditions or actions.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SceneRecommenData {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * Plain int with no named values; an unset field reads as 0, the same as an explicit 0.
         */
        private int actionType;
        private String sceneName;
        private String sceneIcon;
        /**
         * Null when absent rather than empty; the setter keeps the caller's list reference, so
         * later edits to that list show through the getter.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
