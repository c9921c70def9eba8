/*
 * Serializable record linking one panel key to one controlled device through a group address; the
 * constructor sets all four public fields.
 */
package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;

/**
 * 绑定一个面板和一个灯对应的信息
 */
public class LinkInfo implements Serializable{
    public int groupAddress;//组地址list_key即groupAddress
    public String panelNo;//设备号
    public Integer keyIndex;//按钮索引
    public String lightNo;//被控设备号

    public LinkInfo(int groupAddress, String panelNo, Integer keyIndex,String lightNo) {
        this.groupAddress = groupAddress;
        this.panelNo = panelNo;
        this.keyIndex = keyIndex;
        this.lightNo = lightNo;
    }


}
