/*
 * Checks the app's mesh helpers against fixed inputs: brightness, temperature and level
 * conversions and the time-zone offset, socket frames and their CRC, BLE scan-record parsing,
 * nodes built from a product id's composition data, a mesh saved for a home and read back, and
 * group links between panel keys and lights. The node, link and device helpers build those inputs;
 * the last test sets the global mesh and MeshWebData's data and empties the latter when done.
 */
package com.solrelin.wywl.dxy.mesh;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.json.MeshStorage;
import com.solrelin.wywl.dxy.mesh.json.MeshStorageService;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.mesh.socket.NewSocketGetMessage;
import com.solrelin.wywl.dxy.mesh.switchpanel.SwitchPanelDevice;
import com.solrelin.wywl.dxy.mesh.utils.ScanRecordUtils;
import com.solrelin.wywl.dxy.utils.CRC16;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.util.Arrays;
import com.telink.ble.mesh.util.FileSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the mesh part rests on: unit conversion, frames and their CRC, scan records, nodes, the stored mesh, links. */
@RunWith(RobolectricTestRunner.class)
public class MeshRulesTest {

    @Test
    public void unitsConvertBetweenTheAppsScalesAndTheMeshs() {
        assertEquals(0, UnitConvert.lum2lightness(0));
        // Lum 100 is full lightness 65535, and a value above 100, such as 150, is held at the same
        // top.
        assertEquals(65535, UnitConvert.lum2lightness(100));
        assertEquals(65535, UnitConvert.lum2lightness(150));
        // Every lum from 0 to 100 survives the round trip both through lightness and through the
        // temperature scale, so neither conversion loses a step.
        for (int lum = 0; lum <= 100; lum++) {
            assertEquals(lum, UnitConvert.lightness2lum(UnitConvert.lum2lightness(lum)));
            assertEquals(lum, UnitConvert.tempToTemp100(UnitConvert.temp100ToTemp(lum)));
        }
        assertEquals(800, UnitConvert.temp100ToTemp(0));
        assertEquals(20000, UnitConvert.temp100ToTemp(100));
        // The whole signed short range maps onto 0 to 100, with level 0 in the middle at 50.
        assertEquals(0, UnitConvert.level2lum((short) -32768));
        assertEquals(100, UnitConvert.level2lum((short) 32767));
        assertEquals(50, UnitConvert.level2lum((short) 0));
        // The default zone is JVM-wide, so it is saved here and restored in finally, or later
        // tests would run in the changed zone.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+08:00"));
            assertEquals(96, UnitConvert.getZoneOffset());
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT-05:00"));
            assertEquals(44, UnitConvert.getZoneOffset());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void socketFramesCarryTheirCrcLowByteFirst() {
        // the frames the socket message writes out fixed
        assertEquals("1244", CRC16.getCRC3(new byte[]{(byte) 0xAA, 0x06, 0x0F}));
        assertEquals("D3BD", CRC16.getCRC3(new byte[]{(byte) 0xAA, 0x06, 0x52}));
        assertEquals("9246", CRC16.getCRC3(new byte[]{(byte) 0xAA, 0x06, 0x09}));
        // and one it builds: head, length, att, two bytes an id, CRC, tail
        byte[] frame = NewSocketGetMessage.createInstance(5, (byte) 0x50, new int[]{1, 2}).getParams();
        // The frame is ten bytes, matching its length byte 0A; the ids 1 and 2 appear as 0100 and
        // 0200, low byte first, and D130 is the CRC ahead of the 55 tail.
        assertEquals("AA0A5001000200D13055", Arrays.bytesToHexString(frame).toUpperCase());
        // With no ids there is no frame at all.
        assertEquals(0, NewSocketGetMessage.createInstance(5, (byte) 0x50).getParams().length);
    }

    @Test
    public void scanRecordsGiveTheProductOrNothing() {
        // flags, then the manufacturer data: company 5759, product 0401 (a breaker), 16 A
        byte[] record = {0x02, 0x01, 0x06, 0x06, (byte) 0xFF, 0x57, 0x59, 0x04, 0x01, 0x10, 0x00};
        // Structure lengths count the type byte, so 06 covers FF and the five data bytes after it;
        // the 0x10 there is the 16 read as the rating.
        assertEquals("5759", Arrays.bytesToHexString(ScanRecordUtils.getCid(record)));
        assertEquals("0401", Arrays.bytesToHexString(ScanRecordUtils.getPic(record)));
        assertEquals(16, ScanRecordUtils.getElectric(record));
        assertTrue(MeshProductUtils.isOurProduct(ScanRecordUtils.getCid(record), ScanRecordUtils.getPic(record)));
        assertEquals("W3智能漏电保护断路器1P+N-16A(蓝牙版)",
                MeshProductUtils.getDevName(Arrays.bytesToHexString(ScanRecordUtils.getPic(record)), ScanRecordUtils.getElectric(record)));

        // Only a 03 structure follows the flags, so there is no FF manufacturer data and each
        // getter gives its empty result.
        byte[] other = {0x02, 0x01, 0x06, 0x03, 0x03, 0x27, 0x18};
        assertEquals(0, ScanRecordUtils.getPic(other).length);
        assertEquals(0, ScanRecordUtils.getElectric(other));
        assertFalse(MeshProductUtils.isOurProduct(ScanRecordUtils.getCid(other), ScanRecordUtils.getPic(other)));
        // a structure running past the end is not read
        assertEquals(0, ScanRecordUtils.getCid(new byte[]{0x09, (byte) 0xFF, 0x57, 0x59}).length);
    }

    @Test
    public void aPanelHasOneKeyPerOnOffElementAndKeepsItsState() {
        NodeInfo panel = node(16, "0303");
        // Product 0303 yields three keys, one per on/off element, at consecutive addresses from
        // the node's own 16, so the third key is at 18.
        List<SwitchPanelDevice> keys = panel.getSwitchPanelList();
        assertEquals(3, keys.size());
        assertEquals(18, keys.get(2).getAddress());
        // A key holds -1 until a status is set.
        assertEquals(-1, keys.get(2).getOnOffStatus());
        keys.get(2).setOnOffStatus(1);
        // Setting the key's status is seen through the panel's element status list.
        assertEquals(1, panel.getOnOffEleStatus().get(2).getOnOffStatus());
        // The time server model sits on the primary element, at the node's own address.
        assertEquals(16, panel.getTargetEleAdr(MeshSigModel.SIG_MD_TIME_S.modelId));
        assertEquals("1.0.0", panel.getActualFirmVersion());

        NodeInfo light = node(20, "0121");
        // A 0121 light has a single lightness element at its own address, holding false, and its
        // colour temperature on the next element, 21.
        assertTrue(light.getLumEleInfo().get(20) == false && light.getLumEleInfo().size() == 1);
        assertEquals(21, light.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId));
        assertTrue(light.getSwitchPanelList().size() == 1);
        assertEquals(0, new NodeInfo().getSwitchPanelList().size());
    }

    @Test
    public void theMeshIsStoredPerHomeAndUploadedWithTheNextVersion() {
        // Home 7 keys the stored file, which is read back below as STORAGE_NAME + 7.
        MeshInfo mesh = MeshInfo.createNewMesh(RuntimeEnvironment.getApplication(), 7,
                "00112233445566778899AABBCCDDEEFF", "FFEEDDCCBBAA99887766554433221100");
        NodeInfo panel = node(2, "0302");
        panel.macAddress = "A4:C1:38:00:00:01";
        panel.setPublishModel(new PublishModel(2, MeshSigModel.SIG_MD_TIME_S.modelId, 65535, 15000));
        panel.getSwitchPanelList().get(1).setOnOffStatus(0);
        mesh.insertDevice(panel);
        // Set to 4 here; the JSON built from the read-back mesh carries 5.
        mesh.versionCount = 4;
        mesh.saveOrUpdate(RuntimeEnvironment.getApplication());

        MeshInfo read = (MeshInfo) FileSystem.readAsObject(RuntimeEnvironment.getApplication(), MeshInfo.STORAGE_NAME + 7);
        assertNotNull(read);
        // The MAC is looked up in lower case against the upper-case one stored, so the lookup
        // ignores case.
        NodeInfo readPanel = read.getDeviceByMecAddress("a4:c1:38:00:00:01");
        assertEquals(0, readPanel.getSwitchPanelList().get(1).getOnOffStatus());
        assertEquals(15000, readPanel.getPublishModel().period);
        // Source 3 is the second element of the 0302 panel at address 2, and the lookup by element
        // address returns that same node object.
        assertTrue(read.getDeviceBySrc(3) == readPanel);
        assertArrayEquals(mesh.appKey, read.appKey);

        MeshStorage json = MeshStorageService.getInstance().meshToJson(read);
        assertEquals(5, json.versionCount);
        assertEquals("0002", json.nodes.get(0).unicastAddress);
        assertEquals(panel.cpsData, json.nodes.get(0).cps);
    }

    @Test
    public void linkedKeysAndLightsShareAGroupAddress() {
        MeshInfo mesh = new MeshInfo();
        NodeInfo panel = node(2, "0302");
        panel.macAddress = "A4:C1:38:00:00:01";
        NodeInfo light = node(10, "0120");
        light.macAddress = "A4:C1:38:00:00:02";
        light.setOnOff(1);
        mesh.insertDevice(panel);
        mesh.insertDevice(light);
        TelinkMeshApplication.getInstance().meshInfo = mesh;
        // Panel key 2 is linked to group 49153; the light's link carries no key index.
        DeviceDateBean panelBean = device("A4C138000001", "LN2B", link(49153, 2));
        DeviceDateBean lightBean = device("A4C138000002", "DP1B", link(49153, null));
        MeshWebData.getInstance().setWebWithMeshData(java.util.Arrays.asList(panelBean, lightBean));

        assertEquals(49153, MeshWebData.getInstance().checkHasLink("A4C138000001", 2));
        // Key 1 has no link, which reads as -1.
        assertEquals(-1, MeshWebData.getInstance().checkHasLink("A4C138000001", 1));
        assertEquals(49153, MeshWebData.getInstance().checkHasLink("A4C138000002", null));
        assertTrue(MeshWebData.getInstance().getSingleDevOnline("A4C138000002"));
        assertFalse(MeshWebData.getInstance().getSingleDevOnline("A4C138000001"));

        // key 2 reported off: the light on its group went off with it
        MeshWebData.getInstance().setPanelLinkLight("A4C138000001", 2);
        assertEquals(0, light.getOnOff());
        // Empties the singleton's data so later tests in the same JVM do not find these two
        // devices.
        MeshWebData.getInstance().setWebWithMeshData(Collections.emptyList());
    }

    /**
     * Builds a node as provisioning would leave it: the pid's composition data as hex, and that
     * hex parsed into compositionData.
     */
    private static NodeInfo node(int address, String pid) {
        NodeInfo node = new NodeInfo();
        node.meshAddress = address;
        node.pid = pid;
        node.cpsData = WyPrivateDevice.filterWithPid(pid).getCpsData();
        node.compositionData = CompositionData.from(Arrays.hexToBytes(node.cpsData));
        return node;
    }

    /**
     * linkData is a JSON array stored as a string inside the outer object, so devParams2 holds
     * JSON within JSON; a null keyIndex is written as a JSON null.
     */
    private static String link(int groupAddress, Integer keyIndex) {
        JsonObject link = new JsonObject();
        link.addProperty("groupAddress", groupAddress);
        link.addProperty("keyIndex", keyIndex);
        JsonArray links = new JsonArray();
        links.add(link);
        JsonObject params = new JsonObject();
        params.addProperty("linkData", links.toString());
        return params.toString();
    }

    /**
     * Sets only the device number, category and link parameters; everything else stays at its
     * default.
     */
    private static DeviceDateBean device(String devNo, String category, String devParams2) {
        DeviceDateBean bean = new DeviceDateBean();
        bean.setDevNo(devNo);
        bean.setCategory(category);
        bean.setDevParams2(devParams2);
        return bean;
    }
}
