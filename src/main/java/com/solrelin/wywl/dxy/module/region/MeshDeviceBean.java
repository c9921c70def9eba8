/*
 * Holds one device record: the strings category, devNo, devParams and devParams2, and an int
 * connect, each with a getter and a setter. The fields are also public, so callers can read and
 * write them without the accessors.
 */
package com.solrelin.wywl.dxy.module.region;

public class MeshDeviceBean {
    public String category,devNo,devParams,devParams2;
    public int connect;

    public String getCategory() {
        return category;
    }

    public int getConnect() {
        return connect;
    }

    public String getDevNo() {
        return devNo;
    }

    public String getDevParams() {
        return devParams;
    }

    public String getDevParams2() {
        return devParams2;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConnect(int connect) {
        this.connect = connect;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public void setDevParams(String devParams) {
        this.devParams = devParams;
    }

    public void setDevParams2(String devParams2) {
        this.devParams2 = devParams2;
    }
}
