/*
 * Plain mutable holder for curtain motor values: every field is a public, nullable Integer except
 * the version bytes, and nothing here fills, checks or converts them.
 */
package com.solrelin.wywl.dxy.mesh.curtain;

public class CurtainDevice {

    public Integer curtainBattery; //窗帘电量

    public Integer handSwitch; //手扳开关

    public byte[] curtainVersion; //窗帘版本

    public Integer upLimit; //上限位置

    public Integer downLimit; //下限位置

    public Integer otherLimit; //第三限位

    public Integer curtainLocation; //窗帘的运行状态

    public Integer curtainType; //窗帘类型

    public Integer direct;

    public Integer highModel;

    public Integer weekModel;

    public Integer motorState;

    public Integer realLocation;

}
