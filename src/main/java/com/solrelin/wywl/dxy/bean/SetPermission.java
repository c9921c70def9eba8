/*
 * Carries a permission request body: a userId and homeId, a type string, a setAll string and a
 * list of Integer ids, each read and written through its own accessor with no validation.
 */
package com.solrelin.wywl.dxy.bean;

import java.util.List;

public class SetPermission {

    private int userId;
    private int homeId;
    private String type;
    /**
     * setAll is a String, not a boolean, so any text the caller stores passes through unchanged.
     */
    private String setAll;
    private List<Integer> idList;

    public int getUserId() {
        return userId;
    }

    public int getHomeId() {
        return homeId;
    }

    public String getType() {
        return type;
    }

    public String getSetAll() {
        return setAll;
    }

    public List<Integer> getIdList() {
        return idList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSetAll(String setAll) {
        this.setAll = setAll;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
