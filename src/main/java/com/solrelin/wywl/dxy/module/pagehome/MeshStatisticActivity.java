package com.solrelin.wywl.dxy.module.pagehome;

/**
 * Energy settings: the fault and warning values of the "过电量" item in the device's "电量" group.
 */
public class MeshStatisticActivity extends MeshFaultWarningActivity {

    public MeshStatisticActivity() {
        super("电量参数设置", "电量", "过电量", "yongdianliang");
    }
}
