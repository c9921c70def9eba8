package com.solrelin.wywl.dxy.mesh;

import java.util.Locale;

/**
 * The company's own mesh products whose composition data is fixed and known to the app: they are
 * bound without asking the node for it (default bound), and a node rebuilt from the server's list
 * without stored composition data gets it from here. Each element is listed by its SIG models.
 */
public enum WyPrivateDevice {
    DIMMER_SCR("0130", new int[][]{Models.DIMMER}),
    DIMMER_0_10V("0110", new int[][]{Models.DIMMER}),
    PWM_C("0120", new int[][]{Models.DIMMER}),
    PWM_CW("0121", new int[][]{Models.CT, Models.CT_TEMP}),
    PWM_RGB("0122", new int[][]{Models.HSL, Models.HSL_HUE, Models.HSL_SAT}),
    PWM_RGBC("0123", new int[][]{Models.CT_HSL, Models.CT_TEMP, Models.HSL_HUE, Models.HSL_SAT}),
    PWM_RGBCW("0124", new int[][]{Models.CT_HSL, Models.CT_TEMP, Models.HSL_HUE, Models.HSL_SAT}),
    LN1B("0301", new int[][]{Models.SWITCH_MAIN}),
    LN2B("0302", new int[][]{Models.SWITCH_MAIN, Models.SWITCH_KEY}),
    LN3B("0303", new int[][]{Models.SWITCH_MAIN, Models.SWITCH_KEY, Models.SWITCH_KEY});

    /** company id as the devices carry it */
    private static final String CID = "5759";

    private final String pid;
    private final String cpsData;

    WyPrivateDevice(String pid, int[][] elements) {
        this.pid = pid;
        StringBuilder cps = new StringBuilder();
        // header: cid, pid, vid (version 1.0.0 = 100), crpl, features (relay, proxy)
        cps.append(CID).append(pid).append(u16(100)).append(u16(0x0020)).append(u16(0x0003));
        for (int[] models : elements) {
            cps.append("0000").append(String.format(Locale.US, "%02X00", models.length));
            for (int model : models) {
                cps.append(u16(model));
            }
        }
        this.cpsData = cps.toString();
    }

    public String getPid() {
        return pid;
    }

    /** The composition data (page 0) as hex text. */
    public String getCpsData() {
        return cpsData;
    }

    /** The product with this pid, or null when the pid is not one of them. */
    public static WyPrivateDevice filterWithPid(String pid) {
        for (WyPrivateDevice device : values()) {
            if (device.pid.equals(pid)) {
                return device;
            }
        }
        return null;
    }

    /** little-endian hex of a 16-bit value */
    private static String u16(int value) {
        return String.format(Locale.US, "%02X%02X", value & 0xFF, (value >> 8) & 0xFF);
    }

    /** SIG model ids of each kind of element. */
    private interface Models {
        int[] DIMMER = {0x0000, 0x0002, 0x1000, 0x1002, 0x1200, 0x1300, 0x1301};
        int[] CT = {0x0000, 0x0002, 0x1000, 0x1002, 0x1200, 0x1300, 0x1301, 0x1303, 0x1304};
        int[] HSL = {0x0000, 0x0002, 0x1000, 0x1002, 0x1200, 0x1300, 0x1301, 0x1307, 0x1308};
        int[] CT_HSL = {0x0000, 0x0002, 0x1000, 0x1002, 0x1200, 0x1300, 0x1301, 0x1303, 0x1304, 0x1307, 0x1308};
        int[] CT_TEMP = {0x1002, 0x1306};
        int[] HSL_HUE = {0x1002, 0x130A};
        int[] HSL_SAT = {0x1002, 0x130B};
        int[] SWITCH_MAIN = {0x0000, 0x0002, 0x1000, 0x1200};
        int[] SWITCH_KEY = {0x1000};
    }
}
