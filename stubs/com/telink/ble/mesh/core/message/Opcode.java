// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message;

/**
 * Opcodes of the messages the app sends and receives. The vendor ones are three-byte opcodes:
 * the opcode byte, then the company id 0x0211 (little endian).
 */
public enum Opcode {
    G_ONOFF_GET(0x8201),
    G_ONOFF_SET(0x8202),
    G_ONOFF_SET_NOACK(0x8203),
    G_ONOFF_STATUS(0x8204),
    G_ON_POWER_UP_SET(0x8213),
    G_ON_POWER_UP_STATUS(0x8212),
    LIGHTNESS_GET(0x824B),
    LIGHTNESS_SET(0x824C),
    LIGHTNESS_SET_NOACK(0x824D),
    LIGHTNESS_STATUS(0x824E),
    LIGHT_CTL_GET(0x825D),
    LIGHT_CTL_SET(0x825E),
    LIGHT_CTL_SET_NOACK(0x825F),
    LIGHT_CTL_STATUS(0x8260),
    LIGHT_CTL_TEMP_SET(0x8264),
    LIGHT_CTL_TEMP_SET_NOACK(0x8265),
    LIGHT_CTL_TEMP_STATUS(0x8266),
    LIGHT_HSL_GET(0x826D),
    LIGHT_HSL_SET(0x8276),
    LIGHT_HSL_SET_NOACK(0x8277),
    LIGHT_HSL_STATUS(0x8278),
    TIME_SET(0x5C),
    TIME_STATUS(0x5D),
    CFG_MODEL_PUB_SET(0x03),
    CFG_MODEL_PUB_STATUS(0x8019),
    CFG_MODEL_SUB_ADD(0x801B),
    CFG_MODEL_SUB_DEL(0x801C),
    CFG_MODEL_SUB_STATUS(0x801F),
    NODE_RESET(0x8049),
    NODE_RESET_STATUS(0x804A),
    VD_MESH_DATA_GET_ACK(0x1102C1),
    VD_MESH_DATA_SET_ACK(0x1102C2),
    VD_MESH_DATA_SET_NON_ACK(0x1102C3),
    VD_MESH_STATUS(0x1102C4),
    VD_MESH_DATA_NEW_GET_ACK(0x1102C5),
    VD_MESH_DATA_NEW_SET_ACK(0x1102C6);

    public final int value;

    Opcode(int value) {
        this.value = value;
    }
}
