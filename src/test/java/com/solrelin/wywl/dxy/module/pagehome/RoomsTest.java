package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.RoomTypeBean;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.region.ProjectSettingAcitvity;
import com.solrelin.wywl.dxy.testsupport.AppDriver;
import com.solrelin.wywl.dxy.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rooms of a project: add one, rename it, delete it; the name rules and the default room. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    private static ManageRoomsActivity rooms(ProjectSettingAcitvity settings) {
        ProjectFlow.tapText(settings, settings.getString(R.string.region_room_manage));
        return AppDriver.open(ManageRoomsActivity.class);
    }

    @Test
    public void addRenameAndDeleteARoom() {
        ProjectSettingAcitvity settings = ProjectFlow.projectSettings();
        Store store = TestServer.start().store();
        ManageRoomsActivity rooms = rooms(settings);
        AddRoomActivity add = AppDriver.tap(rooms, R.id.title_image_right, AddRoomActivity.class);
        ProjectFlow.type(add, R.id.et_name, "书房");
        AppDriver.click(add, R.id.tv_save);
        assertTrue(AppDriver.until(add::isFinishing, 10000));
        assertNotNull(store.find("rooms", "roomName", "书房"));

        rooms = rooms(settings);
        ManageRoomsActivity list = rooms;
        assertTrue(AppDriver.until(() -> ProjectFlow.rows(list.findViewById(R.id.listView)) == 2, 10000));
        ProjectFlow.tapRow(rooms, R.id.listView, 1);
        EditorRoomActivity editor = AppDriver.open(EditorRoomActivity.class);
        AddRoomActivity rename = AppDriver.tap(editor, R.id.lt_name, AddRoomActivity.class);
        ProjectFlow.type(rename, R.id.et_name, "客房");
        AppDriver.click(rename, R.id.tv_save);
        assertTrue(AppDriver.until(rename::isFinishing, 10000));
        assertNotNull(store.find("rooms", "roomName", "客房"));
        assertNull(store.find("rooms", "roomName", "书房"));

        AppDriver.click(editor, R.id.title_right);
        AppDriver.click(editor, R.id.tv_right);
        assertTrue(AppDriver.until(() -> store.find("rooms", "roomName", "客房") == null, 10000));
    }

    @Test
    public void nameRulesAndTheDefaultRoom() {
        ProjectSettingAcitvity settings = ProjectFlow.projectSettings();
        Store store = TestServer.start().store();
        int before = store.rows("rooms").size();
        ManageRoomsActivity rooms = rooms(settings);
        AddRoomActivity add = AppDriver.tap(rooms, R.id.title_image_right, AddRoomActivity.class);
        // More than ten characters, or more than five wide ones, is refused before any request.
        ProjectFlow.type(add, R.id.et_name, "一二三四五六");
        AppDriver.click(add, R.id.tv_save);
        ProjectFlow.awaitToast("请输入正确格式名称：一二三四五六");
        // A name the project already has: the server's message is shown and the screen stays.
        ProjectFlow.type(add, R.id.et_name, "默认房间");
        AppDriver.click(add, R.id.tv_save);
        ProjectFlow.awaitToast("房间名称已存在");
        assertEquals(before, store.rows("rooms").size());

        // The default room (the first row) offers no delete and cannot be renamed: the project knows
        // it once it has read its rooms.
        assertTrue(AppDriver.until(() -> store.rows("rooms").stream().anyMatch(room -> room.get("id").getAsInt() == ConstantData.DefaultRoomid
                && room.get("homeId").getAsInt() == ConstantData.HOOMID && "100".equals(room.get("category").getAsString())), 10000));
        ProjectFlow.tapRow(rooms, R.id.listView, 0);
        EditorRoomActivity editor = AppDriver.open(EditorRoomActivity.class);
        assertTrue(editor.findViewById(R.id.title_right).getVisibility() != android.view.View.VISIBLE);
        AppDriver.click(editor, R.id.lt_name);
        ProjectFlow.awaitToast("“默认”房间不能编辑");
    }

    /** The room icons (key 1, as the room list's hidden add button opens them) hand the picked type on to the new room. */
    @Test
    public void aPickedRoomIconGoesOnToTheNewRoom() {
        AppDriver.signIn();
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), EditorRoomIconActivity.class).putExtra("key", 1);
        EditorRoomIconActivity icons = Robolectric.buildActivity(EditorRoomIconActivity.class, pick).setup().get();
        ProjectFlow.tapItemWithText(icons, "卧室");
        AddRoomActivity add = AppDriver.open(AddRoomActivity.class);
        assertEquals("卧室", ((RoomTypeBean.DataBean) add.getIntent().getSerializableExtra("data")).getCategoryName());
        assertTrue(icons.isFinishing());
    }
}
