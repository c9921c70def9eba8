// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.core.message;

/** Bluetooth SIG mesh server models the app addresses, with their model ids. */
public enum MeshSigModel {
    SIG_MD_G_ONOFF_S(0x1000),
    SIG_MD_TIME_S(0x1200),
    SIG_MD_LIGHTNESS_S(0x1300),
    SIG_MD_LIGHT_CTL_S(0x1303),
    SIG_MD_LIGHT_CTL_TEMP_S(0x1306),
    SIG_MD_LIGHT_HSL_S(0x1307);

    public final int modelId;

    MeshSigModel(int modelId) {
        this.modelId = modelId;
    }

    /** Models a scene/group subscription goes to by default. */
    public static MeshSigModel[] getDefaultSubList() {
        return new MeshSigModel[]{SIG_MD_G_ONOFF_S, SIG_MD_LIGHTNESS_S, SIG_MD_LIGHT_CTL_S,
                SIG_MD_LIGHT_CTL_TEMP_S, SIG_MD_LIGHT_HSL_S};
    }

    /** Models a light linked into a group subscribes: on/off, lightness, temperature, colour. */
    public static MeshSigModel[] getLinkLightSubList() {
        return new MeshSigModel[]{SIG_MD_G_ONOFF_S, SIG_MD_LIGHTNESS_S, SIG_MD_LIGHT_CTL_TEMP_S,
                SIG_MD_LIGHT_HSL_S};
    }
}
