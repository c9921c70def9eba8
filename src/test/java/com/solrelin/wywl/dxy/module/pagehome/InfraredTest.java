package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.testsupport.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.solrelin.wywl.dxy.module.pagehome.DeviceControlSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A remote added to the infrared hub goes on to learn keys; a key learned shows on the remote; what
 * a key name must be; a catalogue model's keys, tried before saving, have the hub send its codes;
 * each kind of remote's keys reach the hub, and a learned key is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class InfraredTest {

    /** Hub (a name of its own per test: the tests share one backend) with a TV remote that has learned nothing; signs in and opens the remote's key grid. */
    private ActivityController<SwitchInfraredActivity> openRemote(StandInServer server, JsonObject[] remote, String hubName) {
        JsonObject hub = HomeDeviceFlow.device(server, "IR", hubName);
        remote[0] = HomeDeviceFlow.device(server, "IRDV", "电视");
        remote[0].addProperty("puid", hub.get("devNo").getAsString());
        // Remotes are listed on their hub, not in the home list.
        remote[0].addProperty("homeId", 0);
        InfraredActivity hubScreen = HomeDeviceFlow.open(hubName, InfraredActivity.class);
        DeviceControlSupport.tapRow(hubScreen, "电视(0个键)");
        return DeviceControlSupport.start(SwitchInfraredActivity.class);
    }

    private static void tapCell(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gv_gridview);
        ListAdapter adapter = grid.getAdapter();
        grid.performItemClick(adapter.getView(position, null, grid), position, position);
        AppDriver.idle();
    }

    @Test
    public void learnedKeyShowsOnTheRemote() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject[] remote = new JsonObject[1];
        ActivityController<SwitchInfraredActivity> keys = openRemote(server, remote, "红外主机");
        // The only cell is the one that adds a key.
        tapCell(keys.get(), 0);
        InfraredStudyActivity study = AppDriver.open(InfraredStudyActivity.class);
        ((EditText) study.findViewById(R.id.et_keyname)).setText("开机");

        AppDriver.click(study, R.id.bt_study);
        await(() -> study.getString(R.string.control_study_ok).equals(ShadowToast.getTextOfLatestToast()));
        study.finish();
        DeviceControlSupport.returnResult(keys.get(), study);

        // The learned key, then the add cell.
        GridView grid = keys.get().findViewById(R.id.gv_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("开机", ((com.solrelin.wywl.dxy.bean.IrKeyParams) grid.getAdapter().getItem(0)).getName());
        assertEquals("[{\"name\":\"开机\",\"keyInt\":1}]", remote[0].get("devParams2").getAsString());
    }

    @Test
    public void keyNeedsANameNotYetUsed() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject[] remote = new JsonObject[1];
        ActivityController<SwitchInfraredActivity> keys = openRemote(server, remote, "卧室红外主机");
        tapCell(keys.get(), 0);
        InfraredStudyActivity study = AppDriver.open(InfraredStudyActivity.class);

        AppDriver.click(study, R.id.bt_study);
        assertEquals(study.getString(R.string.control_name_key), ShadowToast.getTextOfLatestToast());

        ((EditText) study.findViewById(R.id.et_keyname)).setText("音量+");
        AppDriver.click(study, R.id.bt_study);
        await(() -> study.getString(R.string.control_study_ok).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) study.findViewById(R.id.et_keyname)).setText("音量+");
        AppDriver.click(study, R.id.bt_study);
        assertEquals(study.getString(R.string.control_key_exists), ShadowToast.getTextOfLatestToast());
        // Only the first name reached the hub.
        assertFalse(remote[0].get("devParams2").getAsString().contains("音量+\",\"keyInt\":2"));
    }

    @Test
    public void remoteAddedToTheHubGoesOnToLearnItsKeys() {
        StandInServer server = HomeDeviceFlow.backend();
        JsonObject hub = HomeDeviceFlow.device(server, "IR", "书房红外主机");
        InfraredActivity hubScreen = HomeDeviceFlow.open("书房红外主机", InfraredActivity.class);
        HomeDeviceFlow.tapRow(hubScreen, hubScreen.getString(R.string.control_add_remote));
        HomeDeviceFlow.tapRow(AppDriver.open(SelectDeviceTypeActivity.class), "风扇");
        AddInfraredActivity add = AppDriver.open(AddInfraredActivity.class);

        // The kind is changed on the add screen, then saved in the default room.
        AppDriver.click(add, R.id.lt_devtype);
        SelectDeviceTypeActivity kinds = AppDriver.open(SelectDeviceTypeActivity.class);
        org.robolectric.Shadows.shadowOf(kinds).setCallingActivity(add.getComponentName());
        HomeDeviceFlow.tapRow(kinds, "空调");
        DeviceControlSupport.returnResult(add, kinds);
        AppDriver.click(add, R.id.title_right);

        AppDriver.open(InfraredStudyActivity.class);
        assertEquals("空调", server.store().find("devices", "puid", hub.get("devNo").getAsString()).get("devName").getAsString());
    }

    @Test
    public void remoteFromTheCatalogueListsTheBrandsOfItsKind() throws Exception {
        JsonObject hub = new JsonObject();
        hub.addProperty("homeId", 1);
        hub.addProperty("category", "IR");
        hub.addProperty("devName", "玄关红外主机");
        hub.addProperty("devNo", "IR0000000001");
        HomeDeviceFlow.backend().store().insert("gateways", hub);
        AddNewDeviceActivity add = ProjectFlow.addNewDevice();
        ProjectFlow.tapItemWithText(add, "电视");
        ProjectFlow.tapPopupText("玄关红外主机");
        SelectInfraredBrandActivity brands = AppDriver.open(SelectInfraredBrandActivity.class);
        assertEquals("IRTV", brands.getIntent().getStringExtra("category"));
        HomeDeviceFlow.awaitRow(brands, "海尔");
        // A search by a brand not of TVs lists none.
        ((EditText) brands.findViewById(R.id.et_search)).setText("美的");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) brands.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        ProjectFlow.tapItemWithText(add, "DVD");
        ProjectFlow.tapPopupText("玄关红外主机");
        SelectInfraredBrandActivity dvdBrands = AppDriver.open(SelectInfraredBrandActivity.class);
        HomeDeviceFlow.awaitRow(dvdBrands, "先科");
        // A model tried before it is saved: each key has the hub send that model's code for it.
        DeviceControlSupport.tapRow(dvdBrands, "先科");
        DeviceControlSupport.tapRow(AppDriver.open(SelectInfraredTypeActivity.class), "SDV1");
        DVDActivity dvd = AppDriver.open(DVDActivity.class);
        java.util.List<String> sent = DeviceControlSupport.commands();
        await(() -> {
            dvd.findViewById(R.id.iv_switch).performClick();
            return codes(sent).size() == 1;
        });
        // Another key, another code.
        await(() -> {
            dvd.findViewById(R.id.iv_before1).performClick();
            return codes(sent).size() == 2;
        });
    }

    /** The infrared codes the hub IR0000000001 was told to send. */
    private static java.util.Set<String> codes(java.util.List<String> sent) {
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (String m : sent) {
            if (m.startsWith("execute/IR/IR0000000001 ")) {
                String data = com.google.gson.JsonParser.parseString(m.split(" ", 2)[1]).getAsJsonObject().get("data").getAsString();
                codes.add(com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(data)))
                        .getAsJsonObject().get("code").getAsString());
            }
        }
        return codes;
    }

    @Test
    public void remotesSendTheirKeysAndForgetOne() throws Exception {
        StandInServer server = HomeDeviceFlow.backend();
        DeviceControlSupport.devices(server, "IRTV", "客厅电视", "IRFAN", "落地扇", "IRDVD", "影碟机", "IRPJT", "投影仪", "IRSLR", "单反相机");
        JsonObject hub = HomeDeviceFlow.device(server, "IR", "客厅红外主机");
        JsonObject remote = HomeDeviceFlow.device(server, "IRDV", "机顶盒");
        remote.addProperty("puid", hub.get("devNo").getAsString());
        remote.addProperty("homeId", 0);
        remote.addProperty("devParams2", "[{\"name\":\"开机\",\"keyInt\":1}]");
        java.util.List<String> sent = DeviceControlSupport.commands();
        Activity project = DeviceControlSupport.project();

        // Each remote's power key (the fan's on/off, the camera's shutter) goes to the hub.
        TvControlActivity tv = DeviceControlSupport.open(project, "客厅电视", TvControlActivity.class);
        DeviceControlSupport.sends(sent, tv, R.id.iv_open, "TV_Power");
        // The number pad's keys too.
        AppDriver.click(tv, R.id.iv_123);
        DeviceControlSupport.sends(sent, tv, R.id.tv1, "TV_1");
        TvControlActivity fan = DeviceControlSupport.open(project, "落地扇", TvControlActivity.class);
        DeviceControlSupport.sends(sent, fan, R.id.iv_open, "FAN_On_Off");
        AppDriver.click(fan, R.id.iv_123);
        DeviceControlSupport.sends(sent, fan, R.id.iv1, "FAN_1");
        DVDActivity dvd = DeviceControlSupport.open(project, "影碟机", DVDActivity.class);
        DeviceControlSupport.sends(sent, dvd, R.id.iv_switch, "DVD_Power");
        ProjectorActivity projector = DeviceControlSupport.open(project, "投影仪", ProjectorActivity.class);
        DeviceControlSupport.sends(sent, projector, R.id.iv_switch, "PJT_On");
        CameraActivity camera = DeviceControlSupport.open(project, "单反相机", CameraActivity.class);
        DeviceControlSupport.sends(sent, camera, R.id.iv_camera, "SLR_TPIC");

        // A learned key held on the remote opens the keys to delete; the one deleted goes.
        InfraredActivity hubScreen = DeviceControlSupport.open(project, "客厅红外主机", InfraredActivity.class);
        DeviceControlSupport.tapRow(hubScreen, "机顶盒(1个键)");
        SwitchInfraredActivity keys = DeviceControlSupport.start(SwitchInfraredActivity.class).get();
        GridView grid = keys.findViewById(R.id.gv_gridview);
        // The hold is consumed: no key is sent as its tap.
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0));
        InfraredDeleteKeyActivity delete = AppDriver.open(InfraredDeleteKeyActivity.class);
        GridView deletable = delete.findViewById(R.id.gv_gridview);
        assertEquals(1, deletable.getAdapter().getCount());
        deletable.performItemClick(deletable.getAdapter().getView(0, null, deletable), 0, 0);
        AppDriver.click(delete, R.id.tv_right);
        await(() -> deletable.getAdapter().getCount() == 0);
        assertEquals("[]", remote.get("devParams2").getAsString());
    }
}
