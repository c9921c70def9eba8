/*
 * Keeps the latest known settings of a human-presence sensor and updates them from raw byte
 * messages. parseData checks the header, parseBackData cuts the payload after three header bytes
 * into five-byte records, and parseDpValue reads each record's value and stores it in the field
 * picked by its first byte. Fields stay null until a record for them arrives, and unknown IDs
 * change nothing.
 */
package com.solrelin.wywl.dxy.mesh.humansenor;

import com.telink.ble.mesh.core.MeshUtils;

import java.nio.ByteOrder;
import java.util.Arrays;

public class HumanSenSorParam {

    public static final byte allDpID = 0x00;

    public static final byte workStatusDpID = 0x01;

    public static final byte detectAreaDpID = 0x02;

    public static final byte lightDegreeDpID = 0x65;

    public static final byte lightDifferDpID = 0x66;

    public static final byte holdTimeDpID = 0x6A;

    public static final byte ledSwitchDpID = 0x6B;

    /**
     * 工作状态，仅接受 0-3
     */
    public Integer workStatus;

    public Integer detectArea;

    public Integer lightDegree;

    public Integer lightDiffer;

    public Integer holdTime;

    public Integer ledSwitch;

    /**
     * 根据数据流的数据改变本地数据
     * @param json 数据流
     */
    public static void parseData(HumanSenSorParam param, byte[] json) {
        // json needs at least three bytes for these index checks; any other header leaves param
        // unchanged.
        if ((json[1] == 0x02 || json[1] == 0x03) && json[2] == 0x07) {
            parseBackData(param, json);
        }
    }

    /**
     * 主动返回的数据格式，解析后改变本地数据
     * 跳过前3字节头部，之后每5字节为一个dp
     * @param json array
     */
    private static void parseBackData(HumanSenSorParam param, byte[] json) {
        // Under 8 bytes there is no room for the 3-byte header plus one full 5-byte record.
        if (json.length < 8) {
            return;
        }
        byte[] dpInfo = Arrays.copyOfRange(json, 3, json.length);
        // Integer division drops a trailing partial record: a 17-byte message gives 14 payload
        // bytes, two records, and the last four bytes are ignored.
        for (int i = 0; i < dpInfo.length / 5; i++) {
            parseDpValue(param, Arrays.copyOfRange(dpInfo, i * 5, (i + 1) * 5));
        }
    }

    /**
     * 每个dp的格式：dpID(1字节) + 数值(其余字节，小端)
     */
    private static void parseDpValue(HumanSenSorParam param, byte[] dpData) {
        // The four bytes after the ID are read little-endian, so record 6A 1E 00 00 00 sets
        // holdTime to 30.
        int value = MeshUtils.bytes2Integer(Arrays.copyOfRange(dpData, 1, dpData.length), ByteOrder.LITTLE_ENDIAN);
        switch (dpData[0]) {
            case workStatusDpID:
                // An out-of-range value keeps the previous workStatus; the other fields accept any
                // value.
                if (value >= 0 && value < 4) {
                    param.workStatus = value;
                }
                break;
            case detectAreaDpID:
                param.detectArea = value;
                break;
            case lightDegreeDpID:
                param.lightDegree = value;
                break;
            case lightDifferDpID:
                param.lightDiffer = value;
                break;
            case holdTimeDpID:
                param.holdTime = value;
                break;
            case ledSwitchDpID:
                param.ledSwitch = value;
                break;
        }
    }
}
