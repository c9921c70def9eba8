/*
 * Serializable data holder for a group: name, address, gateway and device ids, on/off state and a
 * selected flag that starts false.
 */
package com.solrelin.wywl.dxy.mesh;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    public String name;
    public Integer address;
    public boolean selected = false;
    public String gatewayId;
    public String devNo;
    public int onOffState;
}
