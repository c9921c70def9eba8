/*
 * Catalogue of supported mesh products. Each constant pairs a pid code and a category code, mostly
 * taken from DeviceType, with a display name, a model string and an image resource. getById and
 * getByCateGory scan the constants in declaration order and return the first whose devPid or
 * devCategory equals the argument, or null when none does, so callers need a null check.
 */
package com.solrelin.wywl.dxy.mesh.devconfig;

import com.solrelin.wywl.dxy.R;

import java.io.Serializable;

public enum MeshConfig implements Serializable {
    MESH_SILICON_C("0130", DeviceType.MESH_KKGTGQ, "可控硅调光（蓝牙）", "XL-DSC", R.mipmap.ic_mesh_scr),
    MESH_MODULATOR_C("0110", DeviceType.MESH_010TGQ, "0-10V调光（蓝牙）", "XL-D10", R.mipmap.ic_mesh_scr),
    MESH_PWM_C("0120", DeviceType.MESH_PWM_CD, "PWM调光灯C(蓝牙)", "XL-DP1", R.mipmap.ic_mesh_scr),
    MESH_PWM_CW("0121", DeviceType.MESH_PWM_CWD, "PWM色温灯CW(蓝牙)", "XL-DP2", R.mipmap.ic_mesh_pwm_2),
    MESH_PWM_RGB("0122", DeviceType.MESH_PWM_RGBD, "PWM彩光灯RGB(蓝牙)", "XL-DP3", R.mipmap.ic_mesh_rgbc),
    MESH_PWM_RGBC("0123", DeviceType.MESH_PWM_RGBWD, "PWM彩光灯RGBC(蓝牙)", "XL-DP4", R.mipmap.ic_mesh_rgbc),
    MESH_PWM_RGBCW("0124", DeviceType.MESH_PWM_RGBCWD, "PWM全彩灯RGBCW(蓝牙)", "XL-DP5", R.mipmap.ic_mesh_rgbc),
    /**
     * The group entry reuses MESH_GROUP_STYLE as both devCategory and devType.
     */
    MESH_GROUP(DeviceType.MESH_GROUP_ID, DeviceType.MESH_GROUP_STYLE, "灯组", DeviceType.MESH_GROUP_STYLE, R.mipmap.ic_mesh_rgbc),

    MESH_LN1B("0301", DeviceType.MESH_LHXKGMB1, "零火开关一键（蓝牙）", "XM-L1", R.mipmap.ic_mesh_ln1b),
    MESH_LN2B("0302", DeviceType.MESH_LHXKGMB2, "零火开关二键（蓝牙）", "XM-L2", R.mipmap.ic_mesh_ln2b),
    MESH_LN3B("0303", DeviceType.MESH_LHXKGMB3, "零火开关三键（蓝牙）", "XM-L3", R.mipmap.ic_mesh_ln3b),

    MESH_WR2B("0210", DeviceType.MESH_SYT2, "无线开关二键(蓝牙)", "XM-W2", R.mipmap.ic_mesh_ln1b),
    MESH_WR4B("0211", DeviceType.MESH_SYT4, "无线开关四键(蓝牙)", "XM-W4", R.mipmap.ic_mesh_ln2b),
    MESH_WR6B("0212", DeviceType.MESH_SYT6, "无线开关六键(蓝牙)", "XM-W6", R.mipmap.ic_mesh_ln3b),


    MESH_CJ2B("0310", DeviceType.MESH_CJMB2, "场景开关二键(蓝牙)", "XM-S2", R.mipmap.ic_mesh_ln1b),
    MESH_CJ4B("0311", DeviceType.MESH_CJMB4, "场景开关四键(蓝牙)", "XM-S4", R.mipmap.ic_mesh_ln2b),
    MESH_CJ6B("0312", DeviceType.MESH_CJMB6, "场景开关六键(蓝牙)", "XM-S6", R.mipmap.ic_mesh_ln3b),
    MESH_UR("0601", DeviceType.MESH_CL, "窗帘电机(蓝牙)", "XCM-UR-B", R.mipmap.ic_mesh_ur),


    MESH_GATEWAY_SOCKET("0501", DeviceType.MESH_ZNCZXWG, "电气火灾预警网关插座16A", "WY-GSK-ML/B-16", R.mipmap.ic_mesh_gateway),
    /**
     * Both breaker entries share the CIRCUIT_BREAKER category, so getByCateGory returns
     * MESH_OLD_BREAKER for it and only getById with 0401 or 0402 separates them; their name and
     * model read as format templates, e.g. String.format(devName, 16) fills the %s slot to give
     * "...1P+N-16A(蓝牙版)".
     */
    MESH_OLD_BREAKER("0401", DeviceType.CIRCUIT_BREAKER, "W3智能漏电保护断路器1P+N-%sA(蓝牙版)", "W3-NLC%s-1P+N-N-BM", R.mipmap.ic_mesh_circuit_breaker),
    MESH_OLD_BREAKER_NO("0402", DeviceType.CIRCUIT_BREAKER, "W3智能断路器1P+N-%sA(蓝牙版)", "W3-NLC%s-1P+N-N-BM", R.mipmap.ic_mesh_circuit_breaker),

    MESH_FIRE_SOCKET("0410", DeviceType.MESH_ZNCZ, "电气火灾预警插座10A", "WY-SK-B-10", R.mipmap.ic_mesh_plug),


    MESH_SOCKET_16T("0411", DeviceType.MESH_SOCKET_16T, "智能蓝牙转换器(16A)", "SK-B16/T", R.mipmap.icon_skt_16),
    MESH_SOCKET_10T("0412", DeviceType.MESH_SOCKET_10T, "智能蓝牙转换器(10A)", "SK-B10/T", R.mipmap.icon_10a_socket),
    MESH_SOCKET_16S("0413", DeviceType.MESH_SOCKET_16S, "智能蓝牙墙插(16A)", "SK-B16/S", R.mipmap.icon_s_16),
    MESH_SOCKET_10S("0414", DeviceType.MESH_SOCKET_10S, "智能蓝牙墙插(10A)", "SK-B10/S", R.mipmap.icon_s_10),
    MESH_SOCKET_10US("0415", DeviceType.MESH_SOCKET_10US, "智能蓝牙墙插带USB(10A)", "SK-B10U/S", R.mipmap.icon_us_10),

    MESH_GATEWAY_GMLT("0502", DeviceType.MESH_GATEWAY_SOCKET_10, "智能蓝牙网关(4G版)", "GSK-ML-B/T", R.mipmap.icon_gmlt_gateway),
    MESH_GMLT_16T("0503", DeviceType.MESH_GATEWAY_SOCKET_16, "智能蓝牙转换器网关(16A4G版)", "GSK-ML-B16/T", R.mipmap.icon_gml_16t),
    MESH_SOCKET_GMLIRT("0504", DeviceType.MESH__GATEWAY_SOCKET_INFRARED, "智能蓝牙转换器网关(16A红外4G版)", "GSK-ML-B16IR/T", R.mipmap.icon_gml_16t),

    //Sensor
    MESH_HUMAN_SENSOR("0701", "EXISTB", "人体存在光照传感器", "GSK-ML-B16IR/T", R.mipmap.icon_human_exitg),

    /**
     * The trailing numbers in these two names are the reverse of their devPid values, so
     * getById("0801") returns MESH_SOLRELIN_NEW_GATEWAY_0804 and getById("0804") returns
     * MESH_SOLRELIN_NEW_GATEWAY_0801.
     */
    MESH_SOLRELIN_NEW_GATEWAY_0801("0804", "GW3MLBECCO", "W3综合网关(蓝牙4G版)", "W3-MLB-21EC", R.mipmap.gw3mlbec),
    MESH_SOLRELIN_NEW_GATEWAY_0804("0801", "GW3MLBEC", "W3智能网关（蓝牙4G版）", "W3-MLB-21EC", R.mipmap.gw3mlbec),
    MESH_SOLRELIN_NEW_SOCKET("0802", DeviceType.MESH_SOCKET_SK10LFS, "智能蓝牙墙插(10A)", "SK-B10LF/S", R.mipmap.sk10lfs),
    MESH_SOLRELIN_NEW_ZHONGJIQI("0803", DeviceType.MESH_SOCKET_GBT, "蓝牙中继器", "GSK-B/T", R.mipmap.gmlt),;

    /**
     * These fields are public and not final, so assigning one changes that constant for every user
     * for the rest of the process.
     */
    public String devPid;
    public String devCategory;
    public String devName;
    public String devType;
    public int devImageRes;


    /**
     * Arguments run pid, category, display name, model string, image resource, matching the column
     * order of the constants above.
     */
    MeshConfig(String devPid, String devCategory, String devName, String devType, int devImageRes) {
        this.devPid = devPid;
        this.devCategory = devCategory;
        this.devName = devName;
        this.devType = devType;
        this.devImageRes = devImageRes;
    }

    /**
     * The call is devCategory.equals(category), so a null argument matches nothing and returns
     * null instead of throwing.
     */
    public static MeshConfig getByCateGory(String category) {
        MeshConfig[] configs = MeshConfig.values();
        for (MeshConfig config : configs) {
            // First match wins, so for a category shared by several entries the one declared
            // earliest is returned.
            if (config.devCategory.equals(category)) {
                return config;
            }
        }
        return null;
    }
    /**
     * Same linear scan as getByCateGory but on devPid; pids are not checked for uniqueness, so a
     * duplicate would be shadowed by the earlier entry.
     */
    public static MeshConfig getById(String devPid) {
        MeshConfig[] configs = MeshConfig.values();
        for (MeshConfig config : configs) {
            if (config.devPid.equals(devPid)) {
                return config;
            }
        }
        return null;
    }
}
