package com.solrelin.wywl.dxy.bean;

/**
 * The warning flags of a mesh breaker/socket, from the two flag bytes of its vendor flag reply.
 * dataLow carries one flag per bit: 0 over-voltage, 1 under-voltage, 2 over-temperature,
 * 3 overload, 4 leakage, 5 over-power, 6 over-consumption; dataTall is reserved.
 */
public class MeshWarningFlagBean {
    public boolean guoya;//过压
    public boolean qianya;//欠压
    public boolean wendu;//过温
    public boolean guozai;//过载
    public boolean loudian;//漏电
    public boolean guogonglv;//过功率
    public boolean guodianliang;//过电量

    protected MeshWarningFlagBean(byte dataLow, byte dataTall) {
        guoya = (dataLow & 0x01) == 0x01;
        qianya = ((dataLow >> 1) & 0x01) == 0x01;
        wendu = ((dataLow >> 2) & 0x01) == 0x01;
        guozai = ((dataLow >> 3) & 0x01) == 0x01;
        loudian = ((dataLow >> 4) & 0x01) == 0x01;
        guogonglv = ((dataLow >> 5) & 0x01) == 0x01;
        guodianliang = ((dataLow >> 6) & 0x01) == 0x01;
    }

    public static MeshWarningFlagBean parsing(byte dataLow, byte dataTall) {
        return new MeshWarningFlagBean(dataLow, dataTall);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "guoya=" + guoya +
                ", qianya=" + qianya +
                ", wendu=" + wendu +
                ", guozai=" + guozai +
                ", loudian=" + loudian +
                ", guogonglv=" + guogonglv +
                ", guodianliang=" + guodianliang +
                '}';
    }
}
