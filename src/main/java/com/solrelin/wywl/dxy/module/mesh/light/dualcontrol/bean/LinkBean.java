package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean;

import com.solrelin.wywl.dxy.bean.DeviceDateBean;

/**
 * One entry of a link command: the node's mesh address, the element address that subscribes to
 * the group (the key's channel, or the light itself), and the device it belongs to.
 */
public class LinkBean {
    private int address;
    private int elementAdr;
    private DeviceDateBean device;

    public LinkBean(int address, int elementAdr, DeviceDateBean device) {
        this.address = address;
        this.elementAdr = elementAdr;
        this.device = device;
    }

    public int getAddress() {
        return address;
    }

    public int getElementAdr() {
        return elementAdr;
    }

    public DeviceDateBean getDevice() {
        return device;
    }
}
