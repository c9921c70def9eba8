/*
 * Builds human-sensor scene requests by filling the inherited attrType, sceneParas and mAddress
 * and returning the same object. The result is a VendorScene, so it can go straight to
 * SceneHumanModeGet or SceneHumanModeSet.
 */
package com.solrelin.wywl.dxy.mesh.sensor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HumanSensorVendorScene extends VendorScene {
    public static final short CMD_SET_INFO_SCENE = 0x701;
    public static final short CMD_GET_INFO_SCENE = 0x702;
    public static final short CMD_GET_TEMP_SCENE = 0x703;

    /**
     * Uses CMD_GET_INFO_SCENE with a one-byte parameter, so dly 5 gives sceneParas {05}.
     */
    public HumanSensorVendorScene getSensorStatus(int address,int dly){
        this.mAddress=address;
        this.attrType=CMD_GET_INFO_SCENE;
        this.sceneParas=getStatus(dly);
        return this;
    }


    public byte[] getStatus(int dly) {
        // dly keeps only its low byte, so 256 is sent as 00.
        ByteBuffer bb = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);

        bb.put((byte) dly);


        return bb.array();
    }


    /**
     * Each call overwrites the fields set by the previous one, so an instance holds only the last
     * request built.
     */
    public HumanSensorVendorScene setAramDetail(int address,int key,int dly){
        this.mAddress=address;
        this.attrType=CMD_SET_INFO_SCENE;
        this.sceneParas=setAreaValue(key,dly);
        return this;
    }


    public byte[] setAreaValue(int key,int dly) {
        // key goes in as one byte, then dly as a little-endian 4-byte int, 5 bytes in all; key 1
        // with dly 300 gives 01 2C 01 00 00.
        ByteBuffer bb = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        bb.put((byte) key);
        bb.putInt(dly);

        return bb.array();
    }
}
