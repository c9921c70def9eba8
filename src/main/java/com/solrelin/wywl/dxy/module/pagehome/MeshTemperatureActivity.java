package com.solrelin.wywl.dxy.module.pagehome;

/**
 * Temperature settings: the fault and warning values of the "过温" item in the device's "温度" group.
 */
public class MeshTemperatureActivity extends MeshFaultWarningActivity {

    public MeshTemperatureActivity() {
        super("温度参数设置", "温度", "过温", "wendu");
    }
}
