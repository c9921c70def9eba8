/*
 * Builds vendor request frames for a socket and parses its replies into NewSocketBean objects. A
 * caller makes a request with createInstance, choosing att from attrs, and getOpcode and getParams
 * turn att (plus ids for bind or unbind) into a frame. Every non-empty frame starts with 0xAA, a
 * length byte and att, and ends with 0x55. parserRecData dispatches a reply on its command byte at
 * index 2 and fills a new bean. For a full status reply it also sets the caller's NodeInfo on/off
 * state. The alarm and fault tables are shared statics that the status decoding indexes by
 * position.
 */
package com.solrelin.wywl.dxy.mesh.socket;

import android.util.Log;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.Opcode;
import com.solrelin.wywl.dxy.bean.NewSocketBean;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.utils.ByteSolrelinUtils;
import com.solrelin.wywl.dxy.utils.CRC16;
import com.solrelin.wywl.dxy.utils.HexStringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSocketGetMessage extends MeshMessage {
    /**
     * Socket ids for the bind and unbind frames, each written as two bytes. If ids is null, those
     * frames come out empty.
     */
    public int[] ids;
    /**
     * Selects both the opcode and the frame that getParams builds; values outside attrs give an
     * empty payload.
     */
    private byte att;
    /**
     * The request kinds, by the att each sends: 0 full status (answered 0x89), 1 version (0x8d),
     * 2 fault readings (0x8e), 3 alarm readings (0x8f), 4 bind sockets (0x50, answered 0xd0),
     * 5 unbind sockets (0x51, answered 0xd1), 6 list the bound sockets (0x52, answered 0xd2).
     */
    public static final byte[] attrs = {0x09, 0x0d, 0x0e, 0x0f, 0x50, 0x51, 0x52};


    /**
     * Builds a request without ids. This is enough for every att except 0x50 and 0x51, which need
     * the overload below.
     */
    public static NewSocketGetMessage createInstance(int dis, byte att) {
        NewSocketGetMessage presenter = new NewSocketGetMessage();
        presenter.e = 0;
        presenter.h = dis;
        presenter.att = att;
        presenter.k = 0;
        return presenter;
    }


    /**
     * Stores the array as given, so changes made to it before sending change the frame.
     */
    public static NewSocketGetMessage createInstance(int dis, byte att, int[] data) {
        NewSocketGetMessage presenter = createInstance(dis, att);
        presenter.ids = data;
        return presenter;
    }

    /**
     * 状态
     */
    public static class StatusBean {
        /**
         * 1是一般预警
         * 2是故障报警
         */
        int type;
        /***
         *  预警内容
         */
        String tips;

        /**
         * 关键字
         */
        String keywords;

        public String getKeywords() {
            return keywords;
        }

        public String getTips() {
            return tips;
        }

        public int getType() {
            return type;
        }

        public StatusBean(int type, String tips, String keywords) {
            this.type = type;
            this.tips = tips;
            this.keywords = keywords;


        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Index j matches the alarm bit read as j in parserRecData, so the entry order is part of the
     * decoding. Double-brace initialisation makes an anonymous ArrayList subclass.
     */
    public static List<StatusBean> socketAlarmStaus1 = new ArrayList<StatusBean>() {{
        add(new StatusBean(1, "过压预警", "电压"));
        add(new StatusBean(1, "欠压预警", "电压"));
        add(new StatusBean(1, "过温预警", "温度"));
        add(new StatusBean(1, "过载预警", "功率"));
    }};

    /**
     * Indexed by the three-bit fault code minus one, so code 1 maps to the first entry.
     */
    public static List<StatusBean> socketFaultStaus2 = new ArrayList<StatusBean>() {{
        add(new StatusBean(2, "过压故障", "电压"));
        add(new StatusBean(2, "欠压故障", "电压"));
        add(new StatusBean(2, "过温故障", "温度"));
        add(new StatusBean(2, "过载故障", "功率"));
    }};


    /**
     * Reads fixed offsets up to index 16, so callers must pass at least 17 bytes. Power rate and
     * power come from bytes 8-11 and 12-15, handed to bytes2Int in reverse order. Temperature is
     * byte 16 taken as unsigned (0-255).
     */
    private static NewSocketBean parserBean(NewSocketBean newSocketBean, byte[] data) {

        int voltage = ByteSolrelinUtils.convertTwoBytesToUnInt2(data[4], data[5]);
        int electric = ByteSolrelinUtils.convertTwoBytesToUnInt2(data[6], data[7]);
        int powerrate = ByteSolrelinUtils.bytes2Int(new byte[]{data[11], data[10], data[9], data[8]});
        int power = ByteSolrelinUtils.bytes2Int(new byte[]{data[15], data[14], data[13], data[12]});
        int temp = data[16] & 0xFF;

        newSocketBean.setPower(power);
        newSocketBean.setElectric(electric);
        newSocketBean.setVoltage(voltage);
        newSocketBean.setPowerrate(powerrate);
        newSocketBean.setTemp(temp);

        return newSocketBean;

    }

    /**
     * Returns null for null, too-short or malformed input. Otherwise it returns a bean whose cmd
     * is always set and whose other fields depend on the command.
     */
    public static NewSocketBean parserRecData(NodeInfo info, byte[] bytes) {

        // The five-byte minimum also covers bytes[3], which the d0, d1 and d2 branches read
        // without a further check.
        if (bytes == null || bytes.length < 5) {
            return null;
        }

        Log.d("NewSocketGetMessage", "parserRecData :" + ByteSolrelinUtils.bytes2HexString(bytes));
        NewSocketBean newSocketBean = new NewSocketBean();

        byte action = bytes[1];
        byte cmd = bytes[2];
        newSocketBean.setCmd(cmd);

        // 0x89 is the full status reply.
        if (ByteSolrelinUtils.bytes2HexString(cmd).equals("89")) {

            // parserBean reads up to index 16.
            if (bytes.length < 17) {
                return null;
            }

            // status byte: bit 0 on/off, bits 1-4 alarms, bits 5-7 fault code
            String statusStr = Integer.toBinaryString(bytes[3] & 0xFF);
            // Left-pads to 8 digits, so 0x25 becomes 00100101.
            if (statusStr.length() != 8) {
                int cha = 8 - statusStr.length();
                for (int j = 0; j < cha; j++) {
                    statusStr = "0" + statusStr;
                }
            }
            // The last character is bit 0, the on/off state; for 0x25 it is 1, so the socket is
            // on.
            String lastStr = statusStr.charAt(statusStr.length() - 1) + "";
            int laststatus = lastStr.equals("1") ? 1 : 0;
            newSocketBean.setOnOff(laststatus);
            // Also updates the caller's NodeInfo, not only the returned bean.
            info.setOnOff(laststatus);

            // After dropping bit 0, the rightmost character is bit 1, so 0x25 leaves 0010010.
            statusStr = statusStr.substring(0, statusStr.length() - 1);

            List<StatusBean> statusBeans = new ArrayList<>();
            // Reads 4 characters from the right, which are bits 1-4, with j as the table index.
            // For 0x25 only j=1 (bit 2) is set, giving socketAlarmStaus1 entry 1.
            for (int j = 0; j < statusStr.length() - 3; j++) {
                int status = Integer.valueOf(statusStr.charAt(statusStr.length() - j - 1) + "");
                if (status != 0) {
                    statusBeans.add(socketAlarmStaus1.get(j));
                }
            }
            // The first 3 characters are bits 7-5 as a binary number; 0x25 gives 001, which is
            // fault 1, the first socketFaultStaus2 entry.
            int fault = Integer.parseInt(statusStr.substring(0, 3), 2);
            if (fault != 0)
                statusBeans.add(socketFaultStaus2.get(fault - 1));
            newSocketBean.setStatusBeans(statusBeans);
            newSocketBean = parserBean(newSocketBean, bytes);

        } else {

            // 0x8d is the version reply.
            if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("8d")) {

                if (bytes.length < 7) {
                    return null;
                }
                // Month and day are stored as raw signed bytes.
                int year = ByteSolrelinUtils.convertTwoBytesToUnInt2(bytes[3], bytes[4]);
                byte mon = bytes[5];
                byte day = bytes[6];

                newSocketBean.setVerYear(year);
                newSocketBean.setVerMon(mon);
                newSocketBean.setVerDay(day);

            } else if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("8e") ||
                    ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("8f")) {
                // Fault (0x8e) and alarm (0x8f) readings share the status reply's measurement
                // layout.
                if (bytes.length < 17) {
                    return null;
                }
                newSocketBean = parserBean(newSocketBean, bytes);
            } else if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d0")) {
                // The result is bytes[3] as a signed value, so 0xFF becomes -1; d1 below reads it
                // the same way.
                int result = bytes[3];
                newSocketBean.setResult(result);
            } else if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d1")) {
                int result = bytes[3];
                newSocketBean.setResult(result);
            } else if (ByteSolrelinUtils.bytes2HexString(cmd).toLowerCase().equals("d2")) {
                // The count is a signed byte, so values of 0x80 and above are negative and
                // rejected. Each id needs 2 bytes after index 3.
                int len = bytes[3];
                if (len < 0 || bytes.length < 4 + len * 2) {
                    return null;
                }
                int[] ids = new int[len];
                for (int j = 0; j < len; j++) {
                    // With len 2 the reply needs 8 bytes, and the ids come from bytes 4-5 and 6-7.
                    ids[j] = ByteSolrelinUtils.convertTwoBytesToUnInt2(bytes[4 + j * 2], bytes[5 + j * 2]);
                }
                newSocketBean.setIds(ids);
            }


        }


        // An unrecognised cmd still returns a bean holding only cmd.
        return newSocketBean;

    }


    @Override
    public int getOpcode() {

        // Bind and unbind use the new set opcode, and every other att uses the new get opcode; the
        // reply is VD_MESH_STATUS in both cases.
        if (att == (byte) 0x50 || att == (byte) 0x51) {
            return Opcode.VD_MESH_DATA_NEW_SET_ACK.value;
        }
        return Opcode.VD_MESH_DATA_NEW_GET_ACK.value;

    }

    @Override
    public byte[] getParams() {

        // Each fixed frame has the six-byte shape of a bind frame with no ids: 0xAA, length 6,
        // att, two fixed bytes in the slots where the bind frame puts its CRC, then 0x55.
        if (att == 0x09) {



            return new byte[]{(byte) 0xAA, 0x06, att, (byte) 0x92, 0x46, 0x55};
        }
        if (att == 0x0d) {
            return new byte[]{(byte) 0xAA, 0x06, att, (byte) 0x93, (byte) 0x85, 0x55};
        }
        if (att == 0x0e) {
            return new byte[]{(byte) 0xAA, 0x06, att, (byte) 0xd3, (byte) 0x84, 0x55};
        }
        if (att == 0x0f) {
            return new byte[]{(byte) 0xAA, 0x06, att, (byte) 0x12, (byte) 0x44, 0x55};
        }

        // Frame: 0xAA, total length, att, two bytes per id, a two-byte CRC, 0x55. The length byte
        // keeps only the low 8 bits.
        if (att == 0x50 || att == 0x51) {
            if (ids == null) return new byte[]{};
            else {

                // Two ids give len 10: header at 0-2, ids at 3-6, CRC at 7-8, 0x55 at 9.
                int len = 6 + (ids.length * 2);
                byte[] bytes = new byte[len];
                bytes[0] = (byte) 0xAA;
                bytes[1] = (byte) (len & 0xFF);
                bytes[2] = att;
                for (int i = 0; i < ids.length; i++) {
                    // Each id is sent as elements 3 then 2 of int2Bytes's result, so only those
                    // two bytes of the int are used.
                    byte[] seazIds = ByteSolrelinUtils.int2Bytes(ids[i]);
                    bytes[3 + (i * 2)] = seazIds[3];
                    bytes[3 + (i * 2) + 1] = seazIds[2];
                }
                // The CRC covers the first len-3 bytes (header and ids), so it must be computed
                // after the ids are written.
                byte[] crcData = new byte[len - 3];
                System.arraycopy(bytes, 0, crcData, 0, len - 3);
                //验证数据 CRC
                byte[] verificationResult = HexStringUtils.hexString2ByteArray(CRC16.getCRC3(crcData));
                // The first two bytes of the decoded CRC hex string fill the two slots before the
                // end byte.
                bytes[3 + (ids.length * 2)] = verificationResult[0];
                bytes[3 + (ids.length * 2) + 1] = verificationResult[1];

                bytes[3 + (ids.length * 2) + 2] = (byte) 0x55;

                return bytes;

            }
        }
        if (att == (byte) 0x52) {
            return new byte[]{(byte) 0xAA, 0x06, att, (byte) 0xd3, (byte) 0xbd, (byte) 0x55};
        }
        // An empty payload is the fallback for any att not handled above.
        return new byte[]{};


    }

    @Override
    public int getResponseOpcode() {
        return Opcode.VD_MESH_STATUS.value;
    }
}
