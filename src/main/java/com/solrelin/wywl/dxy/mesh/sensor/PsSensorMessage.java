/*
 * Plain holder for a sensor's UUID, device and target addresses, an id and a two-byte attribute
 * type. The six-argument constructor fills the UUID and both addresses, and attrType starts as two
 * zero bytes.
 */
package com.solrelin.wywl.dxy.mesh.sensor;

public class PsSensorMessage {
    public PsSensorMessage() {
    }

    public String UUID;
    /**
     * 设备地址
     */
    public int address;


    public int psId;

    /**
     * 目标地址
     */
    public int dstAddress;


    /**
     *  属性类型   2
     */
    public byte[] attrType = new byte[2];


    public PsSensorMessage(String uuid, int address, int id, int type, int dst, int delay) {
        this.UUID = uuid;
        this.address = address;
        this.dstAddress = dst;

    }
}
