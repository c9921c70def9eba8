/*
 * Serializable record for a socket scene, holding a target address, an attribute type, a one-byte
 * parameter and hex-string type codes for saving, fetching and alerts. FlagAdr names single-byte
 * flag values, and flags holds the same byte values in an array.
 */
package com.solrelin.wywl.dxy.mesh.json;

import java.io.Serializable;

/**
 * 插座场景
 */
public class SocketScene implements Serializable {
    public interface FlagAdr {
        byte Current_Value = (byte) 0xF1;
        byte Voltage_Value = (byte) 0xF2;
        byte Power_Value = (byte) 0xF4;
        byte Leakage_Current_Value = (byte) 0xF3;
        byte Energy_Value = (byte) 0xF5;
        byte Auto_Value = (byte) 0xFF;
        byte Temp_Value = (byte) 0xF6;
    }

    public static final byte[] flags = new byte[]{(byte) 0xF1, (byte) 0xF2, (byte) 0xF3, (byte) 0xF3, (byte) 0xF4, (byte) 0xF5, (byte) 0xF6, (byte) 0xFF};
    public int id;// 场景id
    public int dst;
    public int attrType;
    public String setType = "0404";// 保存类型
    public byte params;
    public static String getType = "0405";// 获取类型
    public String alertType = "0406";//警报

    public SocketScene() {
    }

    public SocketScene(int attrType, int dst, int params) {
        this.attrType = attrType;
        this.dst = dst;
        // The int is narrowed to its low eight bits, so 300 (0x12C) is stored as 0x2C, which is
        // 44.
        this.params = (byte) params;
    }
}
