package com.solrelin.wywl.dxy.module.pagehome;

/**
 * Leakage current settings: the fault and warning values of the "漏电" item in the device's "漏电流" group.
 */
public class MeshLoudianActivity extends MeshFaultWarningActivity {

    public MeshLoudianActivity() {
        super("漏电流参数设置", "漏电流", "漏电", "loudian");
    }
}
