/*
 * Shared String constants, implicitly public static final, naming mesh product codes. Each
 * constant whose name ends in _ID holds a four-character code that reappears as a devPid in
 * MeshConfig, while several of the others are the devCategory strings MeshConfig keys its lookup
 * on. Nothing checks that values stay unique, and some constants here share the form of pid codes
 * without the _ID suffix, so a new value should be checked against both lists.
 */
package com.solrelin.wywl.dxy.mesh.devconfig;

public interface DeviceType {

  String MESH_010TGQ="D10B";
    String MESH_LHXKGMB1="LN1B";
    String MESH_LHXKGMB2="LN2B";
    String MESH_LHXKGMB3="LN3B";
    //窗帘
    String MESH_CL="URB";
    //过门传感器
    String MESH_PS_SENSOR="PS1B";

    /**
     * These five hold single-digit strings, not the four-character pid form or the category codes
     * used by MeshConfig.
     */
    String MESH_C="1";
    String MESH_CW="2";
    String MESH_RGB="3";
    String MESH_RGBW="4";
    String MESH_RGBCW="5";


    String MESH_ZNCZ="BS5";
    String MESH_GATEWAY_SOCKET_10="GMLT";

    String MESH_GATEWAY_SOCKET_16="GML16T";



    String MESH_SYT2="WR2B";
    String MESH_SYT4="WR4B";
    String MESH_SYT6="WR6B";

    String MESH_CJMB2="SE2B";
    String MESH_CJMB4="SE4B";
    String MESH_CJMB6="SE6B";
    String MESH_SOCKET_GBT="GBT";

    String MESH_ZNCZXWG="GBGS3";

    //小微插座
    String MESH_SOCKET_16T="SK16T";
    String MESH_SOCKET_10T="SK10T";
    String MESH_SOCKET_16S="SK16S";
    String MESH_SOCKET_10S="SK10S";
    String MESH_SOCKET_10US="SK10US";
    String MESH__GATEWAY_SOCKET_INFRARED="GMLIRT";
    String MESH_SOCKET_SK10LFS="SK10LFS";



    String MESH_ZNDLQ_N_ID="0402";
    String MESH_CJMB2_ID="0310";

    String MESH_KKGTGQ="DSCB";
    String MESH_PMW_CD_ID="0120";
    String MESH_PMW_CWD_ID="0121";
    String MESH_PMW_RGBCW_ID="0124";
    String MESH_PMW_RGBW_ID="0123";
    String MESH_PMW_RGBD_ID="0122";
    String MESH_KKGTGQ_ID="0130";
    //D10B
    String MESH_010TGQ_ID="0110";
    String MESH_CL_ID="0601";
    String MESH_PS_SENSOR_ID="0701";

    //零火开关三键
    String MESH_LHXKGMB3_ID="0303";
    //零火开关二键
    String MESH_LHXKGMB2_ID="0302";
    //零火开关一键
    String MESH_LHXKGMB1_ID="0301";
    String MESH_ZNCZ_ID="0410";

    String MESH_ZNDLQ_Y_ID="0401";
    //znczxwg
    String MESH_ZNCZXWG_ID="0501";
    //sylxkgsn2
    String MESH_SYT2_ID="0210";

    String MESH_SYT4_ID="0211";
    String MESH_SYT6_ID="0212";
    //场景
    String MESH_CJMB4_ID="0311";

    String MESH_CJMB6_ID="0312";
    /**
     * MeshConfig.MESH_GROUP uses this pid, and uses MESH_GROUP_STYLE as both its category and its
     * type.
     */
    String MESH_GROUP_ID="2222";
    String MESH_GROUP_STYLE="LGDP5B";
    String MESH_GATEWAY_SOCKET_4_ID="0502";

    String MESH_16S_ID="0413";
    String MESH_10S_ID="0414";
    String MESH_10US_ID="0415";
    String MESH_16A_ID="0411";



    String MESH_10A_ID="0412";

    String MESH__GATEWAY_SOCKET_INFRARED_ID="0504";
    /**
     * Two MeshConfig entries share this category, so a category lookup alone cannot tell them
     * apart.
     */
    String CIRCUIT_BREAKER ="BRCB1" ;

    String MESH_PWM_CD="DP1B";
    String MESH_PWM_CWD="DP2B";
    String MESH_PWM_RGBCWD="DP5B";
    String MESH_PWM_RGBWD="DP4B";
    String MESH_PWM_RGBD="DP3B";
    /**
     * These two hold pid codes despite lacking the _ID suffix: they match the devPid of
     * MESH_SOLRELIN_NEW_SOCKET and MESH_SOLRELIN_NEW_ZHONGJIQI.
     */
    String MESH_SOLRELIN_NEW_SOCKET ="0802" ;
    String MESH_SOLRELIN_NEW_SOCKET_zhongji ="0803" ;

    String MESH__GATEWAY_SOCKET_16_ID="0503";


}
