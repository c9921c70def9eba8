/*
 * Holds one circuit record with flat fields only: unlike the tree nodes in BoxTreeBean it has no
 * children list, no roomId and no ParentCircuitData, and its state sits in a DevState object.
 * BoxListBean rows keep these in their circuitList. All members are direct field reads and writes
 * with no checks, so unset ints are 0, enableStatistics is false and references are null.
 */
package com.solrelin.wywl.dxy.bean.electricbox;

public class CircuitListBean {

    private int boxId;
    /**
     * Kept as the text given; no date parsing happens here.
     */
    private String createTime;
    private String devName;
    private String devNo;
    /**
     * Stored and returned as the same reference, so changing the object obtained from getDevState
     * changes this record.
     */
    private DevState devState;
    private boolean enableStatistics;
    private int homeId;
    private String icon;
    private int id;
    private String name;
    private int number;
    private int ownerId;
    /**
     * The parent is known only by this int id and by parentCircuitName; no object reference is
     * kept and nothing checks that the two agree.
     */
    private int parentCircuit;
    private String parentCircuitName;
    private int type;

    public int getBoxId() {
        return boxId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevNo() {
        return devNo;
    }

    public DevState getDevState() {
        return devState;
    }

    public boolean isEnableStatistics() {
        return enableStatistics;
    }

    public int getHomeId() {
        return homeId;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getParentCircuit() {
        return parentCircuit;
    }

    public String getParentCircuitName() {
        return parentCircuitName;
    }

    public int getType() {
        return type;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setDevState(DevState devState) {
        this.devState = devState;
    }

    public void setEnableStatistics(boolean enableStatistics) {
        this.enableStatistics = enableStatistics;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setParentCircuit(int parentCircuit) {
        this.parentCircuit = parentCircuit;
    }

    public void setParentCircuitName(String parentCircuitName) {
        this.parentCircuitName = parentCircuitName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
