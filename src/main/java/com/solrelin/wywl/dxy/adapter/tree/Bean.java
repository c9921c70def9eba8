/*
 * Plain data holder for one tree item, with its id, pId and label fields marked by the runtime
 * tree-node annotations so they can be found through those annotations, and data carrying any
 * extra payload.
 */
package com.solrelin.wywl.dxy.adapter.tree;

public class Bean {
    @TreeNodeId
    private int id;

    @TreeNodePid
    private int pId;

    @TreeNodeLabel
    private String label;
    private Object data;

    public Bean() {

    }

    public Object getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getpId() {
        return pId;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    /**
     * Fills all four fields at once, so a tree item can be built without separate setter calls.
     */
    public Bean(int id, int pId, String label, Object data) {
        super();
        this.id = id;
        this.pId = pId;
        this.label = label;
        this.data = data;
    }

}
