/*
 * Serializable record pairing a group address with a device number.
 */
package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;

/**
 * 绑定一个面板和一个灯对应的信息
 */
public class LinkPanelAndLightInfo implements Serializable{
    public int groupAddress;//组地址list_key即groupAddress
    public String devNo;//设备号
    public Integer keyIndex;//按钮索引

    /**
     * keyIndex stays null here and must be set separately.
     */
    public LinkPanelAndLightInfo(int groupAddress, String devNo) {
        this.groupAddress = groupAddress;
        this.devNo = devNo;
    }
}
