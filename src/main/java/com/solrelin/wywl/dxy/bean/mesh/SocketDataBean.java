/*
 * Decodes one message per call into a reading object the caller passes in: parser reads the type
 * byte, turns the remaining bytes into an integer and writes it into one field. The other fields
 * keep their previous values, so one bean builds up a set of readings over several messages.
 */
package com.solrelin.wywl.dxy.bean.mesh;

import com.telink.ble.mesh.util.MeshLogger;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

public class SocketDataBean implements Serializable {
    public double dianliu;//电流
    public float loudiandianliu;//漏电电流
    public double dianya;//电压
    public WarningFlagBean mWarn;//预警
    public int wendu;//温度
    public double yougonggonglv;//有功功率
    public double yougongnengliang;//用电量
    public float pinlv;//频率
    public float gonglvyinsu;//功率因素


    public static void parser(byte[] data, SocketDataBean mMeterBean) {
        // If the message is null or shorter than two bytes, the method returns and leaves the bean
        // unchanged.
        if (data == null) return;
        if (data.length < 2) return;
        byte msgType = data[0];
        // payload after the type byte is little-endian
        int data_int = new BigInteger(ByteUtils.toHexString(com.telink.ble.mesh.util.Arrays.reverse(Arrays.copyOfRange(data, 1, data.length))), 16).intValue();
        switch (msgType) {
            case (byte) 0xFF:
                // This case needs at least three bytes, because it reads data[1] as the low flag
                // byte and data[2] as the high one.
                mMeterBean.mWarn = WarningFlagBean.parsing(data[1],data[2]);
                break;
            case (byte) 0xF1:
                // Divided by 1000 and rounded half-up to two places: 10000 becomes 10.0 and 1234
                // becomes 1.23. The same applies to the F2, F4 and F5 cases.
                mMeterBean.dianliu = new BigDecimal(data_int / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                break;
            case (byte) 0xF2:
                mMeterBean.dianya = new BigDecimal(data_int / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                break;
            case (byte) 0xF3:
                // Stored without the division by 1000 that the other readings use.
                mMeterBean.loudiandianliu = data_int;//漏电电流
                break;
            case (byte) 0xF4:
                mMeterBean.yougonggonglv = new BigDecimal(data_int / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                break;
            case (byte) 0xF5:
                mMeterBean.yougongnengliang = new BigDecimal(data_int / 1000f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                MeshLogger.e(mMeterBean.yougongnengliang+"用电量");
                break;
            case (byte) 0xF6:
                mMeterBean.wendu = Math.round(data_int);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // The label text differs from the class name, and mWarn is not printed.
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
