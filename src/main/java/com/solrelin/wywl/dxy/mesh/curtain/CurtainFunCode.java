package com.solrelin.wywl.dxy.mesh.curtain;

/**
 * Codes repeat across the read, command and active-report groups, so a number alone does not
 * identify a constant. For example, 1 is both UP_LIMIT and ACTIVE_UP_LIMIT, and 0x09 is both
 * CURTAIN_LOCATION and UP_RUN.
 */
public enum CurtainFunCode {

    UP_LIMIT(1),//上限位
    DOWN_LIMIT(2),//下限位
    OTHER_LIMIT(3),//第三限位
    REAL_LOCATION(4), //当前运行状态
    MOTOR_STATE(5),//电机运行状态
    DIRECT(6),//运行方向
    HIGH_MODE(7),//高级模式
    WEEK_MODE(8),//无极模式
    CURTAIN_LOCATION(9),// 窗帘的运行状态：1- 下行，0 停止，2 - 上行
    CURTAIN_TYPE(10),// 窗帘 类型
    CURTAIN_VERSION(23),//窗帘版本
    CURTAIN_BATTERY(24),//窗帘电量

    UP_RUN(0x09), //向上运行
    DOWN_RUN(0x0A), // 向下运行
    STOP_RUN(0x0B), //启停运行
    PERCENT_RUN(0x0C),//百分比运行
    POINT_RUN(24),//定点运行

    SET_UP_LIMIT(0x0D), //设置上限位
    SET_DOWN_LIMIT(0x0E),//设置下限位
    SET_OTHER_LIMIT(0x0F), //设置第三限位
    SET_RUN_DIRECT(0x10),//设置电机运行方向
    SET_HIGH_MODE(0x11), //设置高级模式
    SET_WEEK_MODE(0x12), //设置无极模式
    SET_HAND(0x13),//点动方式
    SET_INDICATOR_LIGHT(0x14),//设置指示灯
    SET_MOTOR_STUDY(0x15),//登陆电机
    SET_DELETE_RUN(0x16),//删除运行
    SET_CURTAIN_TYPE(0x17),//设置窗帘类型

    ACTIVE_UP_LIMIT(1),  //上行到上限位的状态
    ACTIVE_DOWN_LIMIT(2), // 下行到限位的状态
    ACTIVE_OTHER_LIMIT(3), // 限位到第三限位的状态
    ACTIVE_REAL_LOCATION(4), // 主动上报模式电机的状态
    ACTIVE_MOTOR_STATE(5),// 主动报告电机位置
    ACTIVE_DIRECT(6), // 方向变换主动模式
    ACTIVE_HIGH_MODE(7), // 高级模式主动模式
    ACTIVE_WEEK_MODE(8), // 无极模式主动模式
    ACTIVE_SET_HAND(19), //主动上报手扳情况
    ACTIVE_KEY_DOWN(21), // 下按键情况
    ACTIVE_KEY_UP(22), //上按键情况
    ACTIVE_HAND_SWITCH(23), //手扳开关情况
    ACTIVE_RESTORE(24); //窗帘恢复出厂设置情况

    /**
     * Every constant here uses the one-argument constructor, so info is always "" and reliable is
     * always -1.
     */
    private final int value;

    private final String info;

    private final int reliable;

    public String getInfo() {
        return info;
    }

    public int getReliable() {
        return reliable;
    }

    CurtainFunCode(int val, String info, int reliable) {
        this.value = val;
        this.info = info;
        this.reliable = reliable;
    }

    CurtainFunCode(int val, String info) {
    this.value = val;
    this.info = info;
    this.reliable = -1;
}

    CurtainFunCode(int val) {
        this.value = val;
        this.info = "";
        this.reliable = -1;
    }

    public int getValue() {
        return value;
    }

    /**
     * This scans in declaration order and returns the first match, or null when nothing matches.
     * For example, valueOf(24) always gives CURTAIN_BATTERY and never POINT_RUN or ACTIVE_RESTORE.
     */
    public static CurtainFunCode valueOf(int val) {
        for (CurtainFunCode element : values()) {
            if (element.getValue() == val) {
                return element;
            }
        }
        return null;
    }
}
