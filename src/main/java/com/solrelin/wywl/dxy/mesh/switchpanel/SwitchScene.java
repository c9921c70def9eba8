package com.solrelin.wywl.dxy.mesh.switchpanel;

import java.io.Serializable;

/**
 * What one key of a switch does, as the vendor data-set message carries it: the attribute type,
 * the key (switchID) and how it is pressed (switchStyle), the key count, the function (funStyle),
 * the address it sends to and the scene it calls.
 */
public class SwitchScene implements Serializable {
    public byte[] attrType = new byte[2];
    public int switchID;
    public byte switchStyle;
    public int switchNum;
    public byte funStyle;
    public int dstAddress;
    public int sceneID;
}
