/*
 * One entry of SceneDataBean's sceneActions list, naming a scene by numeric id and string sceneUid
 * along with a display name, picture, type string, integer order and an enable flag. Every
 * accessor only reads or writes its own field.
 */
package com.solrelin.wywl.dxy.bean;

public class SceneActionsBean {
    private int id;
    private String sceneUid;
    private String name;
    private String pic;
    private String type;
    /**
     * Unbounded int; nothing in this class sorts entries by it.
     */
    private int order;
    private boolean enable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSceneUid() {
        return sceneUid;
    }

    public void setSceneUid(String sceneUid) {
        this.sceneUid = sceneUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
