package com.solrelin.wywl.dxy.mesh.utils;

/**
 * The factory default protection values of the mesh breakers and sockets. A parameter screen asks
 * the user to confirm a change that goes past one of them (above for the "over" limits, below for
 * under-voltage). Keys: "guoya" over-voltage (V), "qianya" under-voltage (V), "dianliang"
 * overload current (A), "wendu" temperature (°C), "gonglv" power (W), "yongdianliang" energy
 * (kWh) and "loudian" leakage current (mA). An unknown category or key gives 0.
 */
public class MeshSetValueUtils {

    /**
     * The value at which the device trips.
     */
    public static int getDefaultFault(String category, String key) {
        boolean breaker = "BRCB1".equals(category);
        switch (key) {
            case "guoya":
                return 250;
            case "qianya":
                return breaker ? 120 : 200;
            case "dianliang":
                return breaker ? 63 : 16;
            case "wendu":
                return 80;
            case "gonglv":
                return breaker ? 13860 : 3520;
            case "yongdianliang":
                return 1000;
            case "loudian":
                return 30;
            default:
                return 0;
        }
    }

    /**
     * The value at which the device only warns.
     */
    public static int getDefaultWarning(String category, String key) {
        boolean breaker = "BRCB1".equals(category);
        switch (key) {
            case "guoya":
                return breaker ? 250 : 240;
            case "qianya":
                return breaker ? 120 : 190;
            case "dianliang":
                return breaker ? 60 : 15;
            case "wendu":
                return 75;
            case "gonglv":
                return breaker ? 13200 : 3300;
            case "yongdianliang":
                return 800;
            case "loudian":
                return 24;
            default:
                return 0;
        }
    }

    /**
     * A breaker's other defaults: recovery voltages (V), delays (s) and the instantaneous trip
     * current (A).
     */
    public static int getBreakerOther(String key) {
        switch (key) {
            case "guoya_recover":
                return 245;
            case "qianya_recover":
                return 190;
            case "guoya_delay":
            case "qianya_delay":
                return 5;
            case "guoya_recover_delay":
            case "qianya_recover_delay":
                return 60;
            case "dianliu_delay":
                return 10;
            case "shunshi":
                return 630;
            default:
                return 0;
        }
    }
}
