package com.solrelin.wywl.dxy.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The readings of a mesh breaker/socket from the 24 data bytes of its vendor state reply: eight
 * unsigned 3-byte little-endian values, in the order current (mA), leakage current (mA), voltage
 * (mV), temperature (°C), active power (mW), active energy (Wh), frequency (0.01 Hz) and power
 * factor (0.001). Scaled values are rounded half-up to two places.
 */
public class MeshDeviceDataBean implements Serializable {
    public double dianliu;//电流
    public float loudiandianliu;//漏电电流
    public double dianya;//电压
    public int wendu;//温度
    public double yougonggonglv;//有功功率
    public double yougongnengliang;//用电量
    public float pinlv;//频率
    public float gonglvyinsu;//功率因素

    public MeshDeviceDataBean(byte[] data) {
        dianliu = scale(value(data, 0), 1000);
        loudiandianliu = value(data, 1);
        dianya = scale(value(data, 2), 1000);
        wendu = value(data, 3);
        yougonggonglv = scale(value(data, 4), 1000);
        yougongnengliang = scale(value(data, 5), 1000);
        pinlv = (float) scale(value(data, 6), 100);
        gonglvyinsu = (float) scale(value(data, 7), 1000);
    }

    private static int value(byte[] data, int index) {
        int offset = index * 3;
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16;
    }

    private static double scale(int value, int divisor) {
        return new BigDecimal(value / (double) divisor).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public String toString() {
        return "MeshDeviceDataBean{" +
                "dianliu=" + dianliu +
                ", loudiandianliu=" + loudiandianliu +
                ", dianya=" + dianya +
                ", wendu=" + wendu +
                ", yougonggonglv=" + yougonggonglv +
                ", yougongnengliang=" + yougongnengliang +
                ", pinlv=" + pinlv +
                ", gonglvyinsu=" + gonglvyinsu +
                '}';
    }
}
