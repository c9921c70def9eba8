package com.solrelin.wywl.dxy.bean.mesh;

import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

/**
 * 各个预警的值
 */
public class WarningFlagBean {
    public boolean guoya;//过压
    public boolean guoyaAction;//过压 动作
    public boolean qianya;//欠压
    public boolean qianyaAction;//欠压 动作

    public boolean guowen;//过温
    public boolean guowenAction;//过温 动作
    public boolean guozai;//过载
    public boolean guozaiAction;//过载 动作
    public boolean loudianAction;//漏电动作

    public WarningFlagBean() {
    }

    /**
     * dataLow carries eight flags in bits 0 to 7; only bit 0 of dataTall is read.
     */
    public static WarningFlagBean parsing(byte dataLow,byte dataTall) {
        return new WarningFlagBean(dataLow,dataTall);
    }

    /**
     * Writes into warn, not this. Bits 0 to 8 of alarmByte map to the same flags as the
     * constructor, so 0x101 sets guoya and loudianAction.
     */
    public void parseWarn(WarningFlagBean warn, int alarmByte) {
        LogUtils.d("alarmByte====" + JsonUtils.parseBeantojson(alarmByte));
        warn.guoya = (alarmByte  & 0x01) == 0x01;//过压
        warn.guoyaAction = ((alarmByte >> 1) & 0x01) == 0x01;//过压动作
        warn.qianya = ((alarmByte >> 2) & 0x01) == 0x01;//欠压
        warn.qianyaAction = ((alarmByte >> 3) & 0x01) == 0x01;//欠压 动作
        warn.guowen = ((alarmByte >> 4) & 0x01) == 0x01;//过温
        warn.guowenAction = ((alarmByte >> 5) & 0x01) == 0x01;//过温 动作
        warn.guozai = ((alarmByte >> 6) & 0x01) == 0x01;//过载
        warn.guozaiAction = ((alarmByte >> 7) & 0x01) == 0x01;//过载 动作
        warn.loudianAction = ((alarmByte >> 8) & 0x01) == 0x01;//漏电动作
    }

    public WarningFlagBean(byte dataLow,byte dataTall) {
        // Each flag is shifted and then masked with 0x01, so byte sign extension cannot reach the
        // result. A dataLow of 0x80 sets only guozaiAction.
        guoya = (dataLow & 0x01) == 0x01;//过压
        guoyaAction = ((dataLow >> 1) & 0x01) == 0x01;//过压动作
        qianya = ((dataLow >> 2) & 0x01) == 0x01;//欠压
        qianyaAction = ((dataLow >> 3) & 0x01) == 0x01;//欠压 动作
        guowen = ((dataLow >> 4) & 0x01) == 0x01;//过温
        guowenAction = ((dataLow >> 5) & 0x01) == 0x01;//过温 动作
        guozai = ((dataLow >> 6) & 0x01) == 0x01;//过载
        guozaiAction = ((dataLow >> 7) & 0x01) == 0x01;//过载 动作
        loudianAction = ((dataTall >>0) & 0x01) == 0x01;//漏电动作
    }
}
