/*
 * Serializable holder pairing a group address with a nullable button index.
 */
package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;

public class PanelLinkInfo implements Serializable {
    public int groupAddress;
    public Integer keyIndex;// 按钮索引
}
