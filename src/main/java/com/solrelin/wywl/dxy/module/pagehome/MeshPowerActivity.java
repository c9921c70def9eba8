package com.solrelin.wywl.dxy.module.pagehome;

/**
 * Power settings: the fault and warning values of the "过功率" item in the device's "功率" group.
 */
public class MeshPowerActivity extends MeshFaultWarningActivity {

    public MeshPowerActivity() {
        super("功率参数设置", "功率", "过功率", "gonglv");
    }
}
