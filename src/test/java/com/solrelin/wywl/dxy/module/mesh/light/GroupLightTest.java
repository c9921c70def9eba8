/*
 * Drives the light-group screens end to end under Robolectric against a local server and the mesh
 * service, checking two things: the messages MeshService has been handed and the rows in the
 * server's lightgroups and devices tables. Counts of both are read just before an action and
 * compared after, so traffic from adding and opening devices does not count. Which lights answer
 * is set with inReach and outOfReach before the tap that sends, and AppDriver.until polls for up
 * to the given milliseconds for screens that fill in later. The two creation tests share
 * twoLightsSettings, while the other two insert the group device and its lightgroups row by hand.
 */
package com.solrelin.wywl.dxy.module.mesh.light;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.BleGroupLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.control.fragment.MeshCWLightFragment;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.generic.OnOffSetMessage;
import com.solrelin.wywl.dxy.module.mesh.MeshDeviceFlow;
import com.solrelin.wywl.dxy.module.mesh.devsetting.CommonSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.devsetting.GroupLightSettingActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.GroupLightListActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.SingleLightActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupFailedActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.CreateLightGroupSuccessActivity;
import com.solrelin.wywl.dxy.module.mesh.light.group.LightManagerActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.HomeDeviceFlow;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.telink.ble.mesh.foundation.MeshService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Light groups: a group made from a light's settings (its group manager), whose lights the mesh
 * must subscribe to the group's address before the server keeps it: lights out of reach don't
 * answer and the failure screen offers to start over; lights in reach join, the server keeps the
 * group and the group manager lists it, and the group's screen switches both. A group's screen,
 * reached from the project's device list, gets the panel its lights share and, with a light in
 * reach, sends to the group's address over the mesh; from the group's settings a light leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLightTest {

    @Test
    public void aGroupOfLightsInReachIsCreatedAndKeptAfterAFailureOutOfReach() {
        StandInServer server = MeshDeviceFlow.backend();
        CommonSettingActivity settings = twoLightsSettings(server);
        LightManagerActivity groups = AppDriver.tap(settings, R.id.tv_lightgroup_manager, LightManagerActivity.class);
        CreateLightGroupActivity create = AppDriver.tap(groups, R.id.tv_create_group, CreateLightGroupActivity.class);
        RecyclerView lights = create.findViewById(R.id.rlv_light_list);
        // The list holds exactly the two lights twoLightsSettings added.
        assertEquals(2, lights.getAdapter().getItemCount());

        // the lights have moved out of reach: none joins the group, the failure screen starts over
        MeshDeviceFlow.outOfReach("A4C138000201");
        MeshDeviceFlow.outOfReach("A4C138000202");
        // Snapshots taken before the tap, so the checks below measure only what this attempt sent
        // and kept.
        int sent = MeshService.getInstance().handedOver().size();
        int kept = server.store().rows("lightgroups").size();
        AppDriver.click(create, R.id.add_light_group);
        CreateLightGroupFailedActivity failed = AppDriver.open(CreateLightGroupFailedActivity.class);
        // Messages went out to subscribe the lights, but with no light answering, no row is added
        // to lightgroups.
        assertTrue("nothing went to the mesh", MeshService.getInstance().handedOver().size() > sent);
        assertEquals(kept, server.store().rows("lightgroups").size());

        MeshDeviceFlow.inReach("A4C138000201");
        MeshDeviceFlow.inReach("A4C138000202");
        // Retry opens a fresh create screen and closes the failure screen, so the flow starts over
        // rather than stacking screens.
        CreateLightGroupActivity again = AppDriver.tap(failed, R.id.add_light_retry, CreateLightGroupActivity.class);
        assertTrue(failed.isFinishing());
        AppDriver.click(again, R.id.add_light_group);
        CreateLightGroupSuccessActivity done = AppDriver.open(CreateLightGroupSuccessActivity.class);
        // No name was typed, so this checks the name the creation flow gives a new group.
        assertEquals("灯组", ((TextView) done.findViewById(R.id.tv_group_light_name)).getText().toString());
        assertEquals(kept + 1, server.store().rows("lightgroups").size());
        // The new row is the one at the snapshot index, and it holds both lights' device numbers.
        JsonObject group = server.store().rows("lightgroups").get(kept);
        assertEquals(2, group.getAsJsonArray("lightDevNoList").size());

        // read back: the light's group manager lists the group
        LightManagerActivity later = AppDriver.tap(settings, R.id.tv_lightgroup_manager, LightManagerActivity.class);
        RecyclerView list = later.findViewById(R.id.rlv_lightgroup_manager);
        // Polls because the manager's list fills in after the screen opens, and it is expected to
        // show every kept group, kept + 1.
        assertTrue("the group is not listed", AppDriver.until(() -> list.getAdapter().getItemCount() == kept + 1, 15000));

        // the group, opened from the device list, switches both its lights on: each answers
        BleGroupLightActivity screen = MeshDeviceFlow.open("灯组", BleGroupLightActivity.class, "A4C138000201", "A4C138000202");
        // The control fragment is only looked up once it is in flContainer, hence the poll before
        // reaching into its view.
        assertTrue("no control panel", AppDriver.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flContainer) != null, 15000));
        screen.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView().findViewById(R.id.iv_switch).performClick();
        AppDriver.idle();
        // getDeviceByMecAddress takes the MAC with colons while the server rows use it without,
        // and getOnOff 1 means the node reports on.
        for (String mac : new String[]{"A4:C1:38:00:02:01", "A4:C1:38:00:02:02"}) {
            assertEquals(mac, 1, TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(mac).getOnOff());
        }
    }

    /** One light out of reach: the light in reach joins, and the group is kept with it alone. */
    @Test
    public void aGroupIsKeptWithTheLightThatJoinedWhenTheOtherIsOutOfReach() {
        StandInServer server = MeshDeviceFlow.backend();
        CommonSettingActivity settings = twoLightsSettings(server);
        LightManagerActivity groups = AppDriver.tap(settings, R.id.tv_lightgroup_manager, LightManagerActivity.class);
        CreateLightGroupActivity create = AppDriver.tap(groups, R.id.tv_create_group, CreateLightGroupActivity.class);

        MeshDeviceFlow.outOfReach("A4C138000201");
        int kept = server.store().rows("lightgroups").size();
        AppDriver.click(create, R.id.add_light_group);
        // With one light out of reach, the wait is for the add button to show again, as the offer
        // to keep the light that joined; the second click takes that offer.
        assertTrue("no offer to keep the light that joined", AppDriver.until(() -> create.findViewById(R.id.add_light_group).getVisibility() == View.VISIBLE, 15000));
        AppDriver.click(create, R.id.add_light_group);
        AppDriver.open(CreateLightGroupSuccessActivity.class);
        assertEquals(kept + 1, server.store().rows("lightgroups").size());
        JsonArray joined = server.store().rows("lightgroups").get(kept).getAsJsonArray("lightDevNoList");
        assertEquals(1, joined.size());
        // Only the light still in reach, A4C138000202, is in the kept list.
        assertEquals("A4C138000202", joined.get(0).getAsString());
    }

    @Test
    public void aGroupOfWhiteLightsInReachIsSwitchedOverTheMeshAndALightLeavesIt() {
        StandInServer server = MeshDeviceFlow.backend();
        JsonArray members = new JsonArray();
        // meshDevice returns the device's JSON, and its devNo is what lightDevNoList holds.
        members.add(MeshDeviceFlow.meshDevice(server, "DP2B", "客厅灯", "A4C138000211").get("devNo"));
        members.add(MeshDeviceFlow.meshDevice(server, "DP2B", "卧室灯", "A4C138000212").get("devNo"));
        // The group is a home device of category LGDP5B, and its devNo and the address in
        // devParams match the lightgroups row below, which ties that address to the member lights.
        JsonObject group = HomeDeviceFlow.device(server, "LGDP5B", "客厅灯组");
        group.addProperty("devNo", "LG49424");
        group.addProperty("devParams", "{\"address\":\"49424\"}");
        JsonObject row = new JsonObject();
        row.addProperty("address", "49424");
        row.addProperty("devNo", "LG49424");
        row.add("lightDevNoList", members);
        server.store().insert("lightgroups", row);

        // Only the first light is in reach, which is enough for the group screen to send over the
        // mesh.
        BleGroupLightActivity screen = MeshDeviceFlow.open("客厅灯组", BleGroupLightActivity.class, "A4C138000211");
        assertTrue("no control panel", AppDriver.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flContainer) != null, 15000));
        Fragment panel = screen.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A group of DP2B lights gets the white-light (CW) panel.
        assertEquals(MeshCWLightFragment.class, panel.getClass());

        panel.getView().findViewById(R.id.iv_switch).performClick();
        List<MeshMessage> sent = MeshService.getInstance().handedOver();
        // Only the last handed message is checked, so anything handed over while opening does not
        // matter.
        assertEquals(OnOffSetMessage.class, sent.get(sent.size() - 1).getClass());

        // a light leaves the group from the group's settings
        GroupLightSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, GroupLightSettingActivity.class);
        GroupLightListActivity lights = AppDriver.tap(settings, R.id.tv_lightgroup_manager, GroupLightListActivity.class);
        MeshDeviceFlow.tapInRow(lights, R.id.rlv_lights, "A4C138000211", R.id.itemGroupContainer);
        SingleLightActivity member = AppDriver.open(SingleLightActivity.class);
        AppDriver.click(member, R.id.tv_delete_light);
        // tv_right confirms the deletion asked for by tv_delete_light.
        AppDriver.click(member, R.id.tv_right);
        // Reads the same row object that was inserted, so it only passes if the removal on the
        // server changes that object in place.
        assertTrue("the light is still in the group", AppDriver.until(() -> row.getAsJsonArray("lightDevNoList").size() == 1, 15000));
        assertEquals("A4C138000212", row.getAsJsonArray("lightDevNoList").get(0).getAsString());
    }

    @Test
    public void aGroupRenamedInItsSettingsIsSavedAndShownWhenTheSettingsOpenAgain() {
        StandInServer server = MeshDeviceFlow.backend();
        // A one-member group built by hand as in the previous test, opened here with no device in
        // reach since only the name is exercised.
        JsonObject group = HomeDeviceFlow.device(server, "LGDP5B", "走廊灯组");
        group.addProperty("devNo", "LG49425");
        group.addProperty("devParams", "{\"address\":\"49425\"}");
        JsonObject row = new JsonObject();
        row.addProperty("address", "49425");
        row.addProperty("devNo", "LG49425");
        row.add("lightDevNoList", new JsonArray());
        row.getAsJsonArray("lightDevNoList").add(MeshDeviceFlow.meshDevice(server, "DP2B", "走廊灯", "A4C138000221").get("devNo"));
        server.store().insert("lightgroups", row);
        BleGroupLightActivity screen = MeshDeviceFlow.open("走廊灯组", BleGroupLightActivity.class);
        GroupLightSettingActivity settings = AppDriver.tap(screen, R.id.title_image_right, GroupLightSettingActivity.class);
        assertEquals("走廊灯组", ((TextView) settings.findViewById(R.id.meshSettingNameContent)).getText().toString());

        EditorRoomNameActivity editor = AppDriver.tap(settings, R.id.meshSettingNameTitle, EditorRoomNameActivity.class);
        ((TextView) editor.findViewById(R.id.et_name)).setText("过道灯组");
        AppDriver.click(editor, R.id.title_right);
        // Hands the editor's result to the settings screen; the name reaches the server only with
        // the settings' own save below.
        MeshDeviceFlow.returnResult(settings, editor);
        AppDriver.click(settings, R.id.title_right);
        // group is the device object given to the server, so this waits for the save to change its
        // devName.
        assertTrue("the server kept the old name", AppDriver.until(() -> "过道灯组".equals(group.get("devName").getAsString()), 15000));

        // Finishing and reopening from the group screen shows the name is read back, not just left
        // on the old screen.
        settings.finish();
        GroupLightSettingActivity again = AppDriver.tap(screen, R.id.title_image_right, GroupLightSettingActivity.class);
        assertEquals("过道灯组", ((TextView) again.findViewById(R.id.meshSettingNameContent)).getText().toString());
    }

    /** Two lights added in one search (the second's address follows the first's two elements); the first light's settings. */
    private static CommonSettingActivity twoLightsSettings(StandInServer server) {
        MeshDeviceFlow.meshDevices(server, "DP2B", "客厅灯", "A4C138000201", "DP2B", "卧室灯", "A4C138000202");
        // Both lights are put in reach as the screen opens, and tests that want a light absent
        // call outOfReach afterwards.
        BluetoothSingleLightActivity light = MeshDeviceFlow.open("客厅灯", BluetoothSingleLightActivity.class, "A4C138000201", "A4C138000202");
        return AppDriver.tap(light, R.id.title_image_right, CommonSettingActivity.class);
    }
}
