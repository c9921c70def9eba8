/*
 * Public string fields describing one mesh node's ids, address, key indexes and data, each null
 * until assigned.
 */
package com.solrelin.wywl.dxy.bean.mesh;

public class NodeAttributes {
    public String meshid;       //网络ID
    public String address;        //单品地址
    public String appKeyIndex;    //AppKey索引记录值
    public String deviceKey;
    public String deviceUUID;
    public String linkData;
    public String mac;
    public String netKeyIndex;    //NetKey索引记录值
    public String devCps;
}
